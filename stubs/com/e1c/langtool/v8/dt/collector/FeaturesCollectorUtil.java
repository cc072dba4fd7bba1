// Stand-in for Language Tool's FeaturesCollectorUtil
package com.e1c.langtool.v8.dt.collector;

import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public final class FeaturesCollectorUtil
{
    public static void collectFeatures(EObject object, CollectingContext context, IProgressMonitor monitor)
    {
        for (EFeatureSettings settings : context.settingsService().getSettings(object))
        {
            Object value = object.eGet(settings.getFeature());
            if (value instanceof String text && StringUtils.isNotEmpty(text)
                && !context.computedNameService().isComputedString(object, settings))
            {
                context.addAction().accept(object, new FeatureValue(
                    context.featureKeyProvider().getFeatureKey(object, settings), text, context.languageCode(),
                    context.file()));
            }
        }
    }

    public static String getDefaultLanguageCode(EObject context, IV8ProjectManager v8ProjectManager)
    {
        return v8ProjectManager.getDefaultLanguageCode(context);
    }

    private FeaturesCollectorUtil()
    {
    }
}
