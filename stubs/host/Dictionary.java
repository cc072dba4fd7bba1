// The stand-in host's project translations: a dictionary file
package host;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.translator.ModelNameTranslationCache;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

public class Dictionary
    implements IProjectTranslationProvider
{
    private final Properties translations;

    private final TranslateLanguage language = new TranslateLanguage();

    private final Map<Class<?>, Object> caches = new HashMap<>();

    public Dictionary(Properties translations)
    {
        this.translations = translations;
    }

    @Override
    public String getTranslation(EObject object, ContextTranslationKey key, TranslateLanguage language)
    {
        return translations.getProperty(key.getSource());
    }

    @Override
    public Project getProject()
    {
        return () -> language;
    }

    @Override
    public <T> T getCache(Class<T> type)
    {
        // the host keeps Language Tool's one cache, of translated model names
        return type.cast(caches.computeIfAbsent(type, key -> new ModelNameTranslationCache()));
    }
}
