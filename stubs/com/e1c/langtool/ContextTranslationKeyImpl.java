// Stand-in for Language Tool's ContextTranslationKeyImpl
package com.e1c.langtool;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.core.resources.IFile;

public class ContextTranslationKeyImpl
    implements ContextTranslationKey
{
    private final String source;

    public ContextTranslationKeyImpl(IFile file, FeatureKey key, EFeatureSettings settings, String source)
    {
        this.source = source;
    }

    @Override
    public String getSource()
    {
        return source;
    }
}
