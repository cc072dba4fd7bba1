// Stand-in for Language Tool's ModelNameTranslationCache
package com.e1c.langtool.v8.dt.translator;

import com.google.inject.Provider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public class ModelNameTranslationCache
{
    private final Map<URI, String> translations = new HashMap<>();

    public String getTranslation(URI uri, Provider<String> provider)
    {
        return translations.computeIfAbsent(uri, key -> provider.get());
    }
}
