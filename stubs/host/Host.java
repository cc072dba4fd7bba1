// The stand-in host program: starts the plug-in as EDT would and runs its jobs on a role file
package host;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.rights.model.*;
import com.e1c.langtool.TranslationSource;
import com.e1c.langtool.v8.dt.internal.right.ql.RightQlPlugin;
import com.e1c.langtool.v8.dt.right.ql.RightQlUtil;
import com.e1c.langtool.v8.dt.right.ql.translator.RightQlTextEditor;
import com.e1c.langtool.v8.dt.translator.V8ObjectIdProviderDelegate;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.eclipse.core.internal.runtime.AdapterManager;
import org.eclipse.core.runtime.*;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

@SuppressWarnings("restriction")
public final class Host
{
    private static Host instance;

    public final Services services = new Services();

    public final Parser parser = new Parser();

    public static void main(String[] args) throws Exception
    {
        start().run(args[0], args.length > 1 ? args[1] : null, System.out);
    }

    public static synchronized Host start() throws Exception
    {
        if (instance != null)
        {
            return instance;
        }
        Host host = new Host();
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
            Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("host").toString(),
                "osgi.framework.activeThreadType", "daemon"));
        framework.init();
        BundleContext context = framework.getBundleContext();
        new RightQlPlugin().start(context);
        for (Class<?> type : Services.class.getInterfaces())
        {
            context.registerService(type.getName(), host.services, null);
        }
        context.registerService(IDependentModelProvider.class, host.parser, null);

        IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), host, null);
        for (String file : new String[] { "stubs/plugin.xml", "plugin.xml" })
        {
            try (InputStream input = Files.newInputStream(Path.of(file)))
            {
                registry.addContribution(input, ContributorFactorySimple.createContributor(file), false, file, null,
                    host);
            }
        }
        for (IExtensionPoint point : registry.getExtensionPoints())
        {
            for (IConfigurationElement element : point.getConfigurationElements())
            {
                host.services.extensions.add(element.createExecutableExtension("class"));
            }
        }
        for (IAdapterFactory factory : host.services.extensions(IAdapterFactory.class))
        {
            AdapterManager.getDefault().registerAdapters(factory, Restriction.class);
        }
        instance = host;
        return host;
    }

    public RoleDescription readRole(String file) throws IOException
    {
        Path path = Path.of("").toAbsolutePath().relativize(Path.of(file).toAbsolutePath());
        RoleDescription role = (RoleDescription)EcoreUtil.create(RightsPackage.Literals.ROLE_DESCRIPTION);
        new ResourceImpl(URI.createURI("platform:/resource/" + IPath.fromFile(path.toFile()).toPortableString()))
            .getContents()
            .add(role);
        Properties properties = load(file);
        for (String key : new TreeSet<>(properties.stringPropertyNames()))
        {
            if (key.startsWith("template."))
            {
                RestrictionTemplate template = (RestrictionTemplate)EcoreUtil.create(
                    RightsPackage.Literals.RESTRICTION_TEMPLATE);
                template.setName(properties.getProperty(key));
                role.getTemplates().add(template);
            }
            else if (key.startsWith("restriction."))
            {
                RestrictionByCondition holder = (RestrictionByCondition)EcoreUtil.create(
                    RightsPackage.Literals.RESTRICTION_BY_CONDITION);
                holder.setName(key.substring("restriction.".length()));
                holder.setCondition(properties.getProperty(key));
                role.getRestrictions().add(holder);
            }
        }
        return role;
    }

    public Restriction getRestriction(RestrictionByCondition holder)
    {
        IPath path = IPath.fromPortableString(holder.eResource().getURI().toPlatformString(true))
            .append(holder.getName() + "." + RightQlUtil.QLRIGHTS_FILE_EXT);
        return RightQlUtil.getRestriction(parser, holder, RightsPackage.Literals.RESTRICTION_BY_CONDITION__CONDITION,
            path, null);
    }

    public void run(String roleFile, String dictionaryFile, PrintStream out) throws Exception
    {
        Dictionary dictionary = dictionaryFile == null ? null : new Dictionary(load(dictionaryFile));
        V8ObjectIdProviderDelegate delegate = services.extensions(V8ObjectIdProviderDelegate.class).get(0);
        for (RestrictionByCondition holder : readRole(roleFile).getRestrictions())
        {
            out.println(holder.getName() + ": " + holder.eGet(RightsPackage.Literals.RESTRICTION_BY_CONDITION__CONDITION));
            Restriction restriction;
            try
            {
                restriction = getRestriction(holder);
            }
            catch (IllegalArgumentException e)
            {
                out.println("  " + e.getMessage());
                continue;
            }
            if (restriction == null)
            {
                continue; // RightQlUtil logged why
            }
            EObject parent = delegate.getParent(restriction);
            out.println("  restriction: " + restriction.eClass().getName());
            out.println("  parent: " + parent.eClass().getName() + " " + EcoreUtil.getURI(parent)
                + ", feature: " + delegate.getContainingFeature(restriction).getName());
            TranslationSource source = Adapters.adapt(restriction, TranslationSource.class);
            out.println("  source: project " + source.getProject().getName() + ", path "
                + source.getProjectRelativePath() + ", id " + source.getId());
            services.collect(restriction, (object, value) -> out.println("  " + value.key() + " = " + value.value()),
                new NullProgressMonitor());
            if (dictionary != null)
            {
                out.println("  translated: "
                    + RightQlTextEditor.create(dictionary, restriction).translate(new NullProgressMonitor()));
            }
        }
    }

    public static Properties load(String file) throws IOException
    {
        Properties properties = new Properties();
        properties.load(Files.newBufferedReader(Path.of(file)));
        return properties;
    }
}
