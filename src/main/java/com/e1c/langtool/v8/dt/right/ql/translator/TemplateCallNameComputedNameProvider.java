/*
 * Marks a template call's name as a computed string when the call sits in a restriction model
 * whose owning role declares a matching template. The name counts as computed only when it equals
 * the key that TemplateUtil.getName returns for one of the role's template names. Every other
 * combination gives false.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.ql.model.TemplateCall;
import com._1c.g5.v8.dt.rights.model.RoleDescription;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.collector.IComputedStringFeatureProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.settings.McoreFeatureSettings;

import org.eclipse.emf.ecore.EObject;

/**
 * Add translation support for computed TemplateCall name attribute.
 */
public class TemplateCallNameComputedNameProvider
    implements IComputedStringFeatureProvider
{

    @Override
    public boolean isSupported(EObject object)
    {
        return object instanceof TemplateCall;
    }
    
    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature)
    {
        // Only the named-element name feature can be computed here; other features return false at
        // once.
        if (!McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME.equals(stringFeature))
            return false;

        String name = ((TemplateCall)object).getName();
        // Template membership is decided from the resource root, which must be a Restriction for
        // the name to count.
        EObject top = object.eResource().getContents().get(0);
        if (top instanceof Restriction)
        {
            if (StringUtils.isNotEmpty(name))
            {
                // A restriction without an owning role cannot have matching templates, so the
                // result is false.
                RoleDescription role = ((Restriction)top).getOwner();
                if (role != null)
                {
                    return role.getTemplates()
                        .stream()
                        .anyMatch(t -> TemplateUtil.getName(t.getName())
                            .getKey()
                            .equals(name));
                }
            }
            return false;
        }
        return false;
    }

}
