// Stand-in for Language Tool's FeatureSettings
package com.e1c.langtool.settings;

public interface FeatureSettings
{
}
