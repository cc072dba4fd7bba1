/*
 * Keeps the running plug-in instance in a static field between start and stop, logs statuses
 * through it, and builds one Guice injector from ExternalDependenciesModule on the first
 * getInjector call. Stop clears both fields, so a getInjector call after a restart builds a new
 * injector.
 */
package com.e1c.langtool.v8.dt.internal.right.ql;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator of the plug-in.
 */
public class RightQlPlugin
    extends Plugin
{
    public static final String PLUGIN_ID = "com.e1c.langtool.v8.dt.right.ql"; //$NON-NLS-1$

    private static RightQlPlugin plugin;

    private Injector injector;

    public static RightQlPlugin getDefault()
    {
        return plugin;
    }

    public static void log(IStatus status)
    {
        // Relies on the instance that start sets: before start or after stop, plugin is null and
        // this call throws NullPointerException.
        plugin.getLog().log(status);
    }

    public static IStatus createErrorStatus(String message, Throwable throwable)
    {
        return new Status(IStatus.ERROR, PLUGIN_ID, 0, message, throwable);
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception
    {
        super.start(bundleContext);
        plugin = this;
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception
    {
        plugin = null;
        injector = null;
        super.stop(bundleContext);
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build their own
     * injector.
     */
    public synchronized Injector getInjector()
    {
        if (injector == null)
        {
            injector = Guice.createInjector(new ExternalDependenciesModule(this));
        }
        return injector;
    }
}
