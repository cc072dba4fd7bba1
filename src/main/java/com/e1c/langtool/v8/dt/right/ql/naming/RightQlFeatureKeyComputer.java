/*
 * Builds hierarchical feature keys for access-restriction (right.ql) models, extending the
 * query-language key computer. computeFqn dispatches on the object's type and otherwise falls back
 * to the superclass. Nested objects take their key from their container. A restriction that has no
 * container is keyed from the parent object that the dependent model provider reports.
 * Restrictions, template calls and preprocessor blocks can then add their own segments after that
 * key.
 */
package com.e1c.langtool.v8.dt.right.ql.naming;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.ql.model.QlPackage;
import com._1c.g5.v8.dt.ql.model.QuerySchema;
import com._1c.g5.v8.dt.right.ql.model.PreprocessorConditional;
import com._1c.g5.v8.dt.right.ql.model.QlRestriction;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com._1c.g5.v8.dt.right.ql.model.TemplateCall;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.v8.dt.internal.right.ql.RightQlPlugin;
import com.e1c.langtool.v8.dt.ql.naming.QlFeatureKeyComputer;
import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.naming.IQualifiedNameConverter;

/**
 * Computes fully qualified names for right.ql models.
 */
public class RightQlFeatureKeyComputer
    extends QlFeatureKeyComputer
{

    /**
     * Segment appended to the parent key when the dependent model provider gives a parent but no
     * parent feature.
     */
    private static final String RIGHT_STRING = "Right";

    private final ITranslationFeatureKeyProvider featureKeyProvider;

    private final IDependentModelProvider dependentModelProvider;

    public static RightQlFeatureKeyComputer create()
    {
        return RightQlPlugin.getDefault()
            .getInjector()
            .getInstance(RightQlFeatureKeyComputer.class);
    }

    @Inject
    public RightQlFeatureKeyComputer(ITranslationFeatureKeyProvider featureKeyProvider,
        IQualifiedNameConverter qualifiedNameConverter, IDependentModelProvider dependentModelProvider)
    {
        super(featureKeyProvider, qualifiedNameConverter, null);
        // Kept here as well because the restriction overloads need the key provider directly for
        // the external parent.
        this.featureKeyProvider = featureKeyProvider;
        this.dependentModelProvider = dependentModelProvider;
    }

    @Override
    public boolean isSupported(EObject object)
    {
        if (object == null)
            return false;
        EPackage objectPackage = object.eClass().getEPackage();
        // Ql objects inside a resource are judged by the package of the resource's top object
        if (objectPackage.equals(QlPackage.eINSTANCE) && object.eResource() != null
            && !object.eResource().getContents().isEmpty())
        {
            // Safe to read the first element because the emptiness check above guarded it.
            objectPackage = object.eResource().getContents().get(0).eClass().getEPackage(); 
        }
        return objectPackage.equals(RightQlPackage.eINSTANCE);
    }

    @Override
    public FeatureKey computeFqn(EObject obj)
    {
        // QlRestriction is tested before Restriction because it is a Restriction subtype, so the
        // reverse order would lose its table-name segment.
        if (obj instanceof QlRestriction)
        {
            return _computeFqn((QlRestriction)obj);
        }
        else if (obj instanceof Restriction)
        {
            return _computeFqn((Restriction)obj);
        }
        else if (obj instanceof TemplateCall)
        {
            return _computeFqn((TemplateCall)obj);
        }
        else if (obj instanceof PreprocessorConditional)
        {
            return _computeFqn((PreprocessorConditional)obj);
        }
        return super.computeFqn(obj);
    }

    /**
     * A query schema adds no segment of its own and yields the empty key.
     */
    protected FeatureKey _computeFqn(QuerySchema obj)
    {
        return SegmentFeatureKey.EMPTY;
    }

    protected FeatureKey _computeFqn(Restriction obj)
    {
        // A nested restriction shares its container's key, so recursion climbs until it reaches an
        // object outside these overloads.
        EObject parent = obj.eContainer();
        if (parent != null)
            return computeFqn(parent);

        // A top-level restriction lives in its own model, so its owner comes from the dependent
        // model provider; with no owner or owner key the result is empty.
        parent = dependentModelProvider.getParent(obj);
        if (parent == null)
            return SegmentFeatureKey.EMPTY;
        FeatureKey result = featureKeyProvider.getKey(parent);
        if (result == null)
            return SegmentFeatureKey.EMPTY;
        EStructuralFeature feature = dependentModelProvider.getParentFeature(obj);
        // Names the segment after the owner's feature, capitalized: a feature named "condition"
        // gives owner key + "Condition"; a missing feature gives owner key + "Right".
        return feature != null
            ? result.append(toFeatureKey(StringUtils.capitalize(feature.getName())))
            : result.append(RIGHT_STRING);
    }

    protected FeatureKey _computeFqn(QlRestriction obj)
    {
        FeatureKey result = _computeFqn((Restriction)obj);
        String name = obj.getRestrictTableName();
        // An empty table name adds nothing, so the key equals the plain restriction key.
        if (StringUtils.isNotEmpty(name))
        {
            result = result.append(toFeatureKey(name));
        }
        return result;
    }

    protected FeatureKey _computeFqn(TemplateCall obj)
    {
        EObject parent = obj.eContainer();
        if (parent == null)
            return SegmentFeatureKey.EMPTY;
        // A named call extends the container key by two segments: a call "ByValues" gives
        // container key + "Template" + "ByValues"; an unnamed call keeps the container key.
        FeatureKey result = computeFqn(parent);

        String name = obj.getName();
        if (!StringUtils.isNullOrEmpty(name))
        {
            result = result.append(toFeatureKey("Template"));
            result = result.append(toFeatureKey(name));
        }
        return result;
    }

    protected FeatureKey _computeFqn(PreprocessorConditional obj)
    {
        EObject parent = obj.eContainer();
        if (parent == null)
            return SegmentFeatureKey.EMPTY;
        // Preprocessor conditionals are transparent and add no segment.
        return computeFqn(parent);
    }

    protected EObject getTopObject(EObject obj)
    {
        if (obj == null)
            return null;
        EPackage objectPackage = obj.eClass().getEPackage();
        // A query-language object nested in a QlRestriction resolves to that restriction; any
        // other object resolves to the first root of its resource.
        if (objectPackage.equals(QlPackage.eINSTANCE))
        {
            QlRestriction parent = EcoreUtil2.getContainerOfType(obj, QlRestriction.class);
            if (parent != null)
                return parent;
        }
        return obj.eResource()
            .getContents()
            .get(0);
    }
}
