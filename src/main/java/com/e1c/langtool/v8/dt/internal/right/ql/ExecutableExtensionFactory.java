package com.e1c.langtool.v8.dt.internal.right.ql;

import com._1c.g5.wiring.AbstractGuiceAwareExecutableExtensionFactory;
import com.google.inject.Injector;

import org.osgi.framework.Bundle;

/**
 * The Class ExecutableExtensionFactory. This factory allows the Eclipse extension mechanism to create instances of the
 * Java classes contained in different plug-ins. In addition, the factory provides support for Google Guice dependency
 * injection mechanism.
 */
public class ExecutableExtensionFactory
    extends AbstractGuiceAwareExecutableExtensionFactory
{
    @Override
    protected Bundle getBundle()
    {
        return RightQlPlugin.getDefault().getBundle();
    }

    @Override
    protected Injector getInjector()
    {
        return RightQlPlugin.getDefault().getInjector();
    }
}
