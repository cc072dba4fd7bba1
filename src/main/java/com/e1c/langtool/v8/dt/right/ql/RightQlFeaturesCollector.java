/*
 * Collects translatable feature values from a right-ql model: the inherited processor walks the
 * object tree, and doProcess filters each visited node before handing it to FeaturesCollectorUtil.
 * The constructor does not inject dependencies, so instances are built with create, which fills
 * the fields from the plugin injector; after that process is called, and each visited node arrives
 * at doProcess. A CollectingContext is built on first need and reused for every node; it carries
 * the parameters, the services, the default language code, the add action and the resource file.
 * Comments of Restriction nodes are gathered with a set of processed nodes shared across calls.
 */
package com.e1c.langtool.v8.dt.right.ql;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.v8.dt.ql.model.AbstractQuerySchemaSource;
import com._1c.g5.v8.dt.ql.model.QuerySchemaExpression;
import com._1c.g5.v8.dt.ql.model.QuerySchemaTotalControlPoint;
import com._1c.g5.v8.dt.ql.model.SinglePartCommonExpression;
import com._1c.g5.v8.dt.ql.model.SinglePartQuerySchemaTable;
import com._1c.g5.v8.dt.ql.model.StringLiteralExpression;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.v8.dt.collector.CollectingContext;
import com.e1c.langtool.v8.dt.collector.FeaturesCollectorUtil;
import com.e1c.langtool.v8.dt.internal.right.ql.RightQlPlugin;
import com.e1c.langtool.v8.dt.ql.QlUtil;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;

/**
 * The features collector for ql queries. The collector must be used only on defined relevant Eobject.
 * 
 */
@SuppressWarnings("restriction")
public class RightQlFeaturesCollector
    extends RightQlProcessor
    implements FeatureValueCollector
{

    @Inject
    private IFeatureSettingsService settingsService;

    @Inject
    private ITranslationFeatureKeyProvider featureKeyProvider;
    
    @Inject
    private IComputedNameService computedNameService;
    
    @Inject
    private IFeatureValueCollectingService collectingService;
    
    @Inject
    private IV8ProjectManager v8ProjectManager;

    @Inject
    private IDependentModelProvider dependentModelProvider;

    private final ICollectingParameters parameters;
    
    private CollectingContext context;
    
    private final BiConsumer<Object, FeatureValue> addAction;

    private String defaultLanguageCode;

    /**
     * Passed to QlUtil.collectComments for every Restriction this collector visits, so its
     * contents carry over from one restriction to the next instead of being reset per node.
     */
    private final Set<Integer> processedNode = ConcurrentHashMap.newKeySet();

    /**
     * Cached by getResourceFile once a file has been found.
     */
    private IFile resourceFile;

    /**
     * Creates {@link RightQlFeaturesCollector}
     * 
     * @param object the object of restriction or template
     * @param parameters the collecting parameters
     * @param addAction the action for collected feature values
     * @return the {@link RightQlFeaturesCollector}
     */
    public static RightQlFeaturesCollector create(EObject object, ICollectingParameters parameters,
        BiConsumer<Object, FeatureValue> addAction)
    {
        Assert.isNotNull(object, "Object cannot be null"); //$NON-NLS-1$

        RightQlFeaturesCollector collector = new RightQlFeaturesCollector(object, parameters, addAction);

        RightQlPlugin plugin = RightQlPlugin.getDefault();
        // The constructor leaves every @Inject field null; injecting here through the plugin's
        // injector supplies these services and also those declared in RightQlProcessor, such as
        // resourceLookup.
        plugin.getInjector()
            .injectMembers(collector);

        return collector;
    }

    /**
     * Instantiates a new ql features collector for restriction and template.
     * 
     * @param object the object of restriction or template
     * @param parameters the collecting parameters
     * @param addAction the action for collected feature values
     */
    public RightQlFeaturesCollector(EObject object, ICollectingParameters parameters,
        BiConsumer<Object, FeatureValue> addAction)
    {
        super(object);

        // Parameters are required, while addAction is stored without a check.
        Assert.isLegal(parameters != null, "Parameters cannot be null."); //$NON-NLS-1$

        this.parameters = parameters;
        this.addAction = addAction;
    }

    @Override
    protected <T extends EObject> void doProcess(T object, Class<T> clazz)
    {
        if (object == null)
        {
            return;
        }

        // Nodes whose alias or column name is computed are skipped before any feature collection.
        if (object instanceof QuerySchemaExpression)
        {
            QuerySchemaExpression expression = (QuerySchemaExpression)object;
            if (expression.isComputeAlias())
            {
                return;
            }
        }
        if (object instanceof AbstractQuerySchemaSource)
        {
            AbstractQuerySchemaSource source = (AbstractQuerySchemaSource)object;
            if (source.isComputeAlias())
            {
                return;
            }

        }
        if (object instanceof QuerySchemaTotalControlPoint)
        {
            QuerySchemaTotalControlPoint point = (QuerySchemaTotalControlPoint)object;
            if (point.isComputeColumnName())
            {
                return;
            }
        }
        // A single-part expression or table is skipped when its name equals the text of a keyword
        // node inside its own node tree, treating it as that keyword. When nothing matches,
        // Iterables.find throws NoSuchElementException, which is caught so that processing
        // continues.
        if (object instanceof SinglePartCommonExpression || object instanceof SinglePartQuerySchemaTable)
        {
            String name = object instanceof SinglePartCommonExpression
                ? ((SinglePartCommonExpression)object).getContent()
                : ((SinglePartQuerySchemaTable)object).getTableName();

            ICompositeNode nodes = NodeModelUtils.getNode(object);
            try
            {
                INode foundNode = Iterables.find(nodes.getAsTreeIterable(),
                        n -> n.getGrammarElement() instanceof Keyword && n.getText()
                            .equals(name));
    
                if (foundNode != null)
                {
                    return;
                }
            }
            catch (NoSuchElementException e)
            {
                // Do nothing
            }
        }
        // The check uses the class token the caller dispatched with, not instanceof, so it applies
        // only when the node is processed as StringLiteralExpression. Literals with blank content,
        // such as one holding only spaces, are skipped.
        if (StringLiteralExpression.class.equals(clazz))
        {
            if (StringUtils.isBlank(QlUtil.getStringLiteralContent((StringLiteralExpression)object, true)))
            {
                return;
            }
        }

        // Every node that passes the filters has its features collected through the shared context
        // and the current monitor.
        FeaturesCollectorUtil.collectFeatures(object, getContext(), monitor);

        // Comments are collected only at Restriction nodes.
        if (object instanceof Restriction)
        {
            QlUtil.collectComments(object, getContext(), processedNode, monitor);
        }
    }
    
    /**
     * Gets the context.
     *
     * @return the context
     */
    private CollectingContext getContext()
    {
        // Built once on first use, so the language code and resource file computed then are kept
        // for the rest of the run.
        if (context == null)
        {
            context = new CollectingContext(parameters, collectingService, settingsService, featureKeyProvider,
                computedNameService, getDefaultLanguageCode(object), addAction, getResourceFile());
        }
        return context;
    }

    /**
     * Gets the default language code.
     *
     * @param context the context
     * @return the default language code
     */
    private String getDefaultLanguageCode(EObject context)
    {
        // Cached after the first lookup, so the argument given to later calls does not change the
        // result.
        if (this.defaultLanguageCode == null)
        {
            this.defaultLanguageCode = FeaturesCollectorUtil.getDefaultLanguageCode(context, v8ProjectManager);
        }
        
        return defaultLanguageCode;
    }
    
    private IFile getResourceFile()
    {
        if (resourceFile == null)
        {
            // Walks to the outermost owning object: it takes the root of the current resource and,
            // if that root has a dependent-model parent, continues from the parent's resource. For
            // a restriction stored as a dependent model of another object, this passes from the
            // restriction's root to that parent and ends at the first resource root that has no
            // parent.
            EObject context = object;
            
            // The walk also stops when the object has no resource or its resource is empty,
            // keeping the last object reached.
            while (context != null
                && context.eResource() != null
                && !context.eResource().getContents().isEmpty())
            {
                context = context.eResource().getContents().get(0);
                
                EObject parent = dependentModelProvider.getParent(context);
                if (parent == null)
                {
                    break;
                }
                
                context = parent;
            }
            
            // A null lookup result is not cached, so a later call walks again.
            resourceFile = resourceLookup.getPlatformResource(context);
        }
        
        return resourceFile;
    }
}
