// Stand-in for Language Tool's NamedElementNameProvider
package com.e1c.langtool.v8.dt.translator;

import com._1c.g5.v8.dt.mcore.McorePackage;
import com._1c.g5.v8.dt.mcore.NamedElement;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.v8.dt.settings.McoreFeatureSettings;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class NamedElementNameProvider
{
    public Collection<EClass> getSupportEClass()
    {
        return List.of(McorePackage.Literals.NAMED_ELEMENT);
    }

    public Collection<EClass> orderBeforeEClass()
    {
        return List.of();
    }

    public int order()
    {
        return 0;
    }

    public Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider)
    {
        String name = ((NamedElement)object).getName();
        String translation = translationProvider.getTranslation(object,
            new ContextTranslationKeyImpl(null, null, McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME, name),
            translationProvider.getProject().getDefaultLanguage());
        return translation == null ? null : new Pair<>(name, translation);
    }
}
