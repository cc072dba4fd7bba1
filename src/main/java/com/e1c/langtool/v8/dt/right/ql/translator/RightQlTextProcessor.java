/*
 * Produces replacement text while right.ql condition text is rewritten into another language,
 * extending the query-language text processor. QlRestriction table names are translated through
 * their own feature setting. Template call names get a leading "#". Results go into the inherited
 * translationCache. The source file is found by walking from the restriction's resource up through
 * dependent-model owners.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.QlRestriction;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.ql.model.TemplateCall;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.v8.dt.ql.translator.QlTextProcessor;
import com.e1c.langtool.v8.dt.right.ql.settings.RightQlFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.util.CancelIndicator;

public class RightQlTextProcessor
    extends QlTextProcessor
{

    private final IDependentModelProvider dependentModelProvider;
    /**
     * Resolved lazily on the first getResourceFile call and reused afterwards.
     */
    private IFile resourceFile;

    protected RightQlTextProcessor(MultiTextEdit edit, String conditionText, Restriction restriction,
        IProjectTranslationProvider translationProvider, CancelIndicator cancelIndicator, IResourceServiceProvider rsp,
        IDependentModelProvider dependentModelProvider)
    {
        super(edit, conditionText, restriction, false, translationProvider, cancelIndicator, rsp, null);
        this.dependentModelProvider = dependentModelProvider;
    }

    @Override
    protected IFile getResourceFile()
    {
        if (resourceFile == null)
        {
            EObject current = root;
            // Each pass jumps to the top object of the current resource and then to its
            // dependent-model owner; it stops at a top object with no owner, so a restriction
            // resolves to the file of the outermost owner it can reach.
            while (current != null && current.eResource() != null
                && !current.eResource().getContents().isEmpty())
            {
                current = current.eResource().getContents().get(0);
                EObject parent = dependentModelProvider.getParent(current);
                if (parent == null)
                    break;
                current = parent;
            }
            resourceFile = resourceLookup.getPlatformResource(current);
        }
        return resourceFile;
    }
    
    @Override
    protected String getReplaceText(EObject object)
    {
        if (object == null)
            return null;

        // A cached value returns early, and is returned even when a QlRestriction would otherwise
        // be recomputed.
        if (translationCache.containsKey(object))
            return translationCache.get(object);

        // A restriction's replacement comes only from its table-name translation, never from the
        // superclass logic.
        if (object instanceof QlRestriction)
            return getReplaceText((QlRestriction)object);

        String replace = super.getReplaceText(object);
        if (object instanceof TemplateCall)
        {
            // Template calls are written with a leading "#", so "ByValues" becomes "#ByValues";
            // text that already starts with "#" is not prefixed again.
            if (StringUtils.isNotEmpty(replace) && !replace.startsWith("#")) //$NON-NLS-1$
                replace = "#" + replace; //$NON-NLS-1$
        }
        return replace;
    }

    private String getReplaceText(QlRestriction object)
    {
        String replace = getTranslation(object, RightQlFeatureSettings.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME);
        // Only non-empty translations are cached, so a missing translation is looked up again on
        // the next call.
        if (StringUtils.isNotEmpty(replace))
        {
            translationCache.put(object, replace);
            return replace;
        }
        return null;
    }
}
