// Stand-in for Language Tool's FeatureValue
package com.e1c.langtool.collector;

import org.eclipse.core.resources.IFile;

public record FeatureValue(FeatureKey key, String value, String languageCode, IFile file)
{
}
