// Stand-in for Language Tool's QlTextProcessor
package com.e1c.langtool.v8.dt.ql.translator;

import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.ql.model.ParameterExpression;
import com._1c.g5.v8.dt.ql.model.StringLiteralExpression;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.ql.settings.QlFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IComputedNameTranslationService;
import com.e1c.langtool.v8.dt.translator.INamedEObjectNameProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.MultiTextEditParseTreeVisitor;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.util.CancelIndicator;

public abstract class QlTextProcessor
    extends MultiTextEditParseTreeVisitor
{
    protected final EObject root;

    protected final Map<EObject, String> translationCache = new HashMap<>();

    @Inject
    protected IResourceLookup resourceLookup;

    @Inject
    private ITranslationFeatureKeyProvider featureKeyProvider;

    @Inject
    private IComputedNameTranslationService computedNameTranslationService;

    @Inject
    private INamedEObjectNameProvider namedEObjectNameProvider;

    private final IProjectTranslationProvider translationProvider;

    protected QlTextProcessor(MultiTextEdit edit, String text, EObject root, boolean option,
        IProjectTranslationProvider translationProvider, CancelIndicator cancelIndicator, IResourceServiceProvider rsp,
        Object context)
    {
        super(edit, cancelIndicator);
        this.root = root;
        this.translationProvider = translationProvider;
    }

    protected abstract IFile getResourceFile();

    @Override
    protected String getReplaceText(EObject object)
    {
        if (!translationCache.containsKey(object))
        {
            translationCache.put(object, translate(object));
        }
        return translationCache.get(object);
    }

    protected String getTranslation(EObject object, EFeatureSettings settings)
    {
        TranslateLanguage language = translationProvider.getProject().getDefaultLanguage();
        String translation = computedNameTranslationService.computeTranslatedString(object, settings,
            translationProvider, language);
        if (translation != null)
        {
            return translation;
        }
        return translationProvider.getTranslation(object, new ContextTranslationKeyImpl(getResourceFile(),
            featureKeyProvider.getFeatureKey(object, settings), settings, (String)object.eGet(settings.getFeature())),
            language);
    }

    private String translate(EObject object)
    {
        String quote = object instanceof StringLiteralExpression ? "\"" : "";
        for (EFeatureSettings settings : QlFeatureSettings.ALL)
        {
            if (settings.getFeature().getEContainingClass().isInstance(object))
            {
                String translation = getTranslation(object, settings);
                return translation == null ? null
                    : (object instanceof ParameterExpression ? "&" : quote) + translation + quote;
            }
        }
        Pair<String, String> name = namedEObjectNameProvider.getTranslatedName(object, translationProvider);
        return name == null ? null : name.getValue();
    }
}
