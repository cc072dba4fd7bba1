/*
 * Configures the Guice bindings the right-ql language tooling takes from outside its own module.
 * These are two named string constants describing the language, a set of platform and
 * language-tool interfaces bound through the base module's toService, a directly bound parse
 * helper, and the predefined-value provider registered under the ql key. All of them are declared
 * in doConfigure.
 */
package com.e1c.langtool.v8.dt.internal.right.ql;

import com._1c.g5.modeling.xtext.scoping.IIndexSlicePredicateService;
import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.filesystem.IProjectFileSystemSupportProvider;
import com._1c.g5.v8.dt.core.platform.IBmModelManager;
import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.v8.dt.lcore.parser.helper.IParseHelper;
import com._1c.g5.v8.dt.lcore.parser.helper.ParseHelper;
import com._1c.g5.v8.dt.platform.version.IRuntimeVersionSupport;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.v8.dt.ql.QlPredefinedValueProvider;
import com.e1c.langtool.v8.dt.right.ql.RightQlUtil;
import com.e1c.langtool.v8.dt.translator.IComputedNameTranslationService;
import com.e1c.langtool.v8.dt.translator.INamedEObjectNameProvider;
import com.e1c.langtool.v8.dt.xtext.AbstractRspModule;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.xtext.naming.IQualifiedNameProvider;

/**
 * The Guice module for configuring the external dependencies.
 *
 */
class ExternalDependenciesModule
    extends AbstractRspModule
{
    /**
     * Key passed to bindToRspService so that the predefined-value provider is registered for the
     * ql language.
     */
    private static final String QL = "ql"; //$NON-NLS-1$

    public ExternalDependenciesModule(Plugin plugin)
    {
        super(plugin);
    }

    @Override
    protected void doConfigure()
    {
        // Supplied wherever a String named languageName is injected; the value is the right-ql
        // language's fully qualified name.
        bind(String.class)
            .annotatedWith(Names.named("languageName")) //$NON-NLS-1$
            .toInstance("com._1c.g5.v8.dt.right.ql.RightQl"); //$NON-NLS-1$
        // The file.extensions name receives the qlrights extension defined in RightQlUtil.
        bind(String.class)
            .annotatedWith(Names.named("file.extensions")) //$NON-NLS-1$
            .toInstance(RightQlUtil.QLRIGHTS_FILE_EXT);
        bind(IFeatureSettingsService.class).toService();
        bind(IFeatureValueCollectingService.class).toService();
        bind(ITranslationFeatureKeyProvider.class).toService();
        bind(IComputedNameService.class).toService();
        bind(IResourceLookup.class).toService();
        bind(IDerivedDataManagerProvider.class).toService();
        bind(IQualifiedNameProvider.class).toService();
        bind(IV8ProjectManager.class).toService();
        bind(IProjectFileSystemSupportProvider.class).toService();
        
        // Unlike the surrounding interfaces, the parse helper is bound straight to the ParseHelper
        // class, and the Singleton scope keeps one instance per injector.
        bind(IParseHelper.class).to(ParseHelper.class).in(Singleton.class);
        bind(IIndexSlicePredicateService.class).toService();
        
        bind(IRuntimeVersionSupport.class).toService();
        bind(IBmModelManager.class).toService();
        bind(IDependentModelProvider.class).toService();
        bind(IComputedNameTranslationService.class).toService();
        bind(INamedEObjectNameProvider.class).toService();
        // QlPredefinedValueProvider goes through the base module's helper with the ql key instead
        // of toService like the rest.
        bindToRspService(QlPredefinedValueProvider.class, QL);
    }
}
