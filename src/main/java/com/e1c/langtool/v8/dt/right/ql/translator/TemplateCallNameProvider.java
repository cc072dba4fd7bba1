/*
 * Translates the names of template calls inside rights restriction code. getTranslatedName looks
 * up the translation in a cache keyed by the call's URI, and builds it with getReplaceText when
 * needed. If the built text is null or empty, the original name is used instead. getReplaceText
 * first tries to reuse the translated name of the owning role's matching restriction template.
 * Otherwise it looks the name up under a context key for the root model's file, in the project's
 * default language.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.mcore.McorePackage;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com._1c.g5.v8.dt.right.ql.model.TemplateCall;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.RoleDescription;
import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.settings.McoreFeatureSettings;
import com.e1c.langtool.v8.dt.translator.INamedEObjectNameProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.translator.ModelNameTranslationCache;
import com.e1c.langtool.v8.dt.translator.NamedElementNameProvider;
import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Провайдер для перевода имён вызовов шаблонов TemplateCall
 */
public class TemplateCallNameProvider extends NamedElementNameProvider
{
	@Inject
	private IResourceLookup resourceLookup;
	@Inject
	private ITranslationFeatureKeyProvider featureKeyProvider;
	@Inject
	private INamedEObjectNameProvider namedEObjectNameProvider;
	@Inject
	private IDependentModelProvider dependentModelProvider;

	@Override
	public Collection<EClass> getSupportEClass() {
		return List.of(RightQlPackage.Literals.TEMPLATE_CALL);
	}

	@Override
	public Collection<EClass> orderBeforeEClass() {
		// Ordered ahead of providers for NamedElement, so template calls get this handling instead
		// of the general one.
		return List.of(McorePackage.Literals.NAMED_ELEMENT);
	}

	@Override
	public int order() {
		return 1000;
	}

	@Override
	public Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider) {
		if (object instanceof TemplateCall templateCall)
		{
			String name = templateCall.getName();
			// Handed to the cache rather than called here; a null or empty result falls back to
			// the call's own name.
			Provider<String> provider = () -> {
				String translation = getReplaceText(templateCall, translationProvider);
				if (StringUtils.isNullOrEmpty(translation) ) {
					translation = name;
				}
				return translation;
			};
			ModelNameTranslationCache cache = translationProvider.getCache(ModelNameTranslationCache.class);
			URI objectUri = EcoreUtil.getURI(templateCall);
			String translation = cache.getTranslation(objectUri, provider);
			return new Pair<>(name, translation);
		}
		// Any object that is not a TemplateCall gets null.
		return null;
	}

	private String getReplaceText(TemplateCall templateCall, IProjectTranslationProvider translationProvider) {
		String name = templateCall.getName();
		// Only the resource's first root object decides whether the call belongs to a Restriction
		// with an owning role.
		EObject top = templateCall.eResource().getContents().get(0);
		if (top instanceof Restriction && StringUtils.isNotEmpty(name)) {
			RoleDescription role = ((Restriction) top).getOwner();
			if (role != null) {
				// Template names may carry a leading # and a parameter list, so both sides are
				// compared by bare name: "#Access(x)" yields key "Access" and matches a call named
				// "Access".
				Optional<RestrictionTemplate> template = role.getTemplates().stream()
						.filter(t -> TemplateUtil.getName(t.getName()).getKey().equals(name)).findAny();
				if (template.isPresent()) {
					Pair<String, String> translation = namedEObjectNameProvider
							.getTranslatedName(template.get(), translationProvider);
					if (translation != null) {
						// The translated template name is stripped the same way, so the call
						// receives only the bare translated name.
						return TemplateUtil.getName(translation.getValue()).getKey();
					}
				}
			}
		}

		// Fallback when no matching template, role or template translation exists: the name is
		// looked up as the call's own NamedElement name feature.
		TranslateLanguage language = translationProvider.getProject().getDefaultLanguage();
		IFile file = getResourceFile(templateCall);
		FeatureKey featureKey = featureKeyProvider.getFeatureKey(templateCall, McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME);
		ContextTranslationKey key = new ContextTranslationKeyImpl(file, featureKey,
				McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME, name);
		return translationProvider.getTranslation(templateCall, key, language);
	}

	private IFile getResourceFile(EObject object) {
		// Поднимаемся по зависимым моделям до корневой модели
		EObject root = object;
		// Climbs from each resource root to its parent model until no parent is returned. It also
		// stops on a null object, a missing resource or an empty resource.
		while (root != null && root.eResource() != null && !root.eResource().getContents().isEmpty()) {
			root = root.eResource().getContents().get(0);
			EObject parent = dependentModelProvider.getParent(root);
			if (parent == null) {
				break;
			}
			root = parent;
		}
		return resourceLookup.getPlatformResource(root);
	}

}
