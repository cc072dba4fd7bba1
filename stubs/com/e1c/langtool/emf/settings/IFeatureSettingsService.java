// Stand-in for Language Tool's IFeatureSettingsService
package com.e1c.langtool.emf.settings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IFeatureSettingsService
{
    List<EFeatureSettings> getSettings(EObject object);
}
