/*
 * Recognizes query ParameterExpression objects whose resource's top object is a Restriction. For
 * such objects it currently reports no feature as a computed string, and computeTranslatedString
 * returns null. Other parameter expressions are left to other providers through isSupported.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.ql.model.ParameterExpression;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.ql.settings.QlFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IComputedStringFeatureTranslationProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * Computed string translation provider for ParameterExpression names in restrictions.
 */
public class RightQlParameterComputedNameTranslationProvider
    implements IComputedStringFeatureTranslationProvider
{

    @Override
    public boolean isSupported(EObject object)
    {
        // A parameter without a resource is unsupported, because ownership by a restriction can
        // only be seen from the resource root.
        if (object instanceof ParameterExpression && object.eResource() != null)
        {
            EObject top = object.eResource().getContents().get(0);
            return top instanceof Restriction;
        }
        return false;
    }

    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature)
    {
        // Only the parameter-name feature is considered; any other feature is rejected before the
        // final result.
        if (!QlFeatureSettings.Literals.PARAMETER_EXPRESSION__NAME.equals(stringFeature))
            return false;

        return false;
    }

    @Override
    public String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
        IProjectTranslationProvider translationProvider, TranslateLanguage language)
    {
        return null;
    }

}
