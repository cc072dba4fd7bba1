// Stand-in for Language Tool's FeatureSettingsContributor
package com.e1c.langtool.settings;

import java.util.List;

public interface FeatureSettingsContributor
{
    List<FeatureSettings> getFeatureSettings();
}
