// The stand-in host's services, over the extensions of the loaded plugin.xml files
package host;

import com._1c.g5.v8.dt.core.platform.*;
import com._1c.g5.v8.dt.mcore.NamedElement;
import com.e1c.langtool.collector.*;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.collector.IComputedStringFeatureProvider;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.*;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.settings.FeatureSettings;
import com.e1c.langtool.settings.FeatureSettingsContributor;
import com.e1c.langtool.v8.dt.ql.naming.QlFeatureKeyComputer;
import com.e1c.langtool.v8.dt.ql.settings.QlFeatureSettings;
import com.e1c.langtool.v8.dt.settings.McoreFeatureSettings;
import com.e1c.langtool.v8.dt.translator.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public class Services
    implements IFeatureSettingsService, IFeatureValueCollectingService, ITranslationFeatureKeyProvider,
    IComputedNameService, IComputedNameTranslationService, INamedEObjectNameProvider, IResourceLookup,
    IDerivedDataManagerProvider, IV8ProjectManager
{
    private static final ICollectingParameters PARAMETERS = new ICollectingParameters()
    {
    };

    final List<Object> extensions = new ArrayList<>();

    public <T> List<T> extensions(Class<T> type)
    {
        return extensions.stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Override
    public List<EFeatureSettings> getSettings(EObject object)
    {
        List<FeatureSettings> declared = extensions(FeatureSettingsContributor.class).stream()
            .flatMap(contributor -> contributor.getFeatureSettings().stream())
            .toList();
        List<EFeatureSettings> result = new ArrayList<>();
        Stream.concat(Stream.of(McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME), QlFeatureSettings.ALL.stream())
            .filter(settings -> settings.getFeature().getEContainingClass().isInstance(object))
            .forEach(result::add);
        for (AbstractFeatureSettingsProvider provider : extensions(AbstractFeatureSettingsProvider.class))
        {
            provider.computeSettings(object).stream().filter(declared::contains).forEach(result::add);
        }
        return result;
    }

    @Override
    public void collect(EObject object, BiConsumer<Object, FeatureValue> addAction, IProgressMonitor monitor)
    {
        for (FeatureCollectorFactory factory : extensions(FeatureCollectorFactory.class))
        {
            if (factory.isSupport(object))
            {
                for (FeatureValueCollector collector : factory.createCollectors(object, PARAMETERS, addAction))
                {
                    collector.process(monitor);
                }
            }
        }
    }

    @Override
    public FeatureKey getKey(EObject object)
    {
        for (QlFeatureKeyComputer computer : extensions(QlFeatureKeyComputer.class))
        {
            if (computer.isSupported(object))
            {
                return computer.computeFqn(object);
            }
        }
        FeatureKey key = object.eContainer() == null ? SegmentFeatureKey.EMPTY : getKey(object.eContainer());
        return key.append(object instanceof NamedElement named && named.getName() != null ? named.getName()
            : object.eClass().getName());
    }

    @Override
    public FeatureKey getFeatureKey(EObject object, EFeatureSettings settings)
    {
        return getKey(object).append(settings.getFeature().getName());
    }

    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature)
    {
        return extensions(IComputedStringFeatureProvider.class).stream()
            .anyMatch(provider -> provider.isSupported(object) && provider.isComputedString(object, stringFeature));
    }

    @Override
    public String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
        IProjectTranslationProvider translationProvider, TranslateLanguage language)
    {
        for (IComputedStringFeatureTranslationProvider provider : extensions(
            IComputedStringFeatureTranslationProvider.class))
        {
            if (provider.isSupported(object) && provider.isComputedString(object, stringFeature))
            {
                return provider.computeTranslatedString(object, stringFeature, translationProvider, language);
            }
        }
        return null;
    }

    @Override
    public Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider)
    {
        List<NamedElementNameProvider> providers = new ArrayList<>(extensions(NamedElementNameProvider.class));
        providers.add(new NamedElementNameProvider());
        providers.sort(Comparator.comparing(provider -> provider.orderBeforeEClass().isEmpty()));
        for (NamedElementNameProvider provider : providers)
        {
            if (provider.getSupportEClass().stream().anyMatch(eClass -> eClass.isInstance(object)))
            {
                Pair<String, String> name = provider.getTranslatedName(object, translationProvider);
                if (name != null)
                {
                    return name;
                }
            }
        }
        return null;
    }

    @Override
    public IFile getPlatformResource(EObject object)
    {
        return handle(IFile.class, IPath.fromPortableString(object.eResource().getURI().toPlatformString(true)));
    }

    // the language of the host's project is a setting
    @Override
    public String getDefaultLanguageCode(EObject object)
    {
        return System.getProperty("language", "ru");
    }

    private static <T> T handle(Class<T> type, IPath path)
    {
        // The proxy answers only getName, getFullPath, getProjectRelativePath and getProject,
        // working from the path alone, and throws UnsupportedOperationException for any other
        // call, unlike an Eclipse workspace IFile or IProject handle, which implements the whole
        // interface.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (proxy, method, args) -> switch (method.getName())
            {
                case "getName" -> path.lastSegment();
                case "getFullPath" -> path;
                case "getProjectRelativePath" -> path.removeFirstSegments(1);
                case "getProject" -> handle(IProject.class, path.uptoSegment(1));
                default -> throw new UnsupportedOperationException(method.getName());
            }));
    }
}
