// Stand-in for Language Tool's AbstractRspModule
package com.e1c.langtool.v8.dt.xtext;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.binder.AnnotatedBindingBuilder;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public abstract class AbstractRspModule
    extends AbstractModule
{
    private final Plugin plugin;

    protected AbstractRspModule(Plugin plugin)
    {
        this.plugin = plugin;
    }

    @Override
    protected final void configure()
    {
        doConfigure();
    }

    protected abstract void doConfigure();

    @Override
    @SuppressWarnings("unchecked")
    protected <T> ServiceBindingBuilder<T> bind(Class<T> type)
    {
        AnnotatedBindingBuilder<T> builder = super.bind(type);
        return (ServiceBindingBuilder<T>)Proxy.newProxyInstance(ServiceBindingBuilder.class.getClassLoader(),
            new Class<?>[] { ServiceBindingBuilder.class }, (proxy, method, args) -> {
                if (!method.getName().equals("toService"))
                {
                    return method.invoke(builder, args);
                }
                builder.toProvider((Provider<T>)() -> getService(type));
                return null;
            });
    }

    protected <T> void bindToRspService(Class<T> type, String extension)
    {
        super.bind(type)
            .toProvider((Provider<T>)() -> IResourceServiceProvider.Registry.INSTANCE
                .getResourceServiceProvider(URI.createURI("*." + extension))
                .get(type));
    }

    private <T> T getService(Class<T> type)
    {
        BundleContext context = plugin.getBundle().getBundleContext();
        ServiceReference<T> reference = context.getServiceReference(type);
        return reference == null ? null : context.getService(reference);
    }

    public interface ServiceBindingBuilder<T>
        extends AnnotatedBindingBuilder<T>
    {
        void toService();
    }
}
