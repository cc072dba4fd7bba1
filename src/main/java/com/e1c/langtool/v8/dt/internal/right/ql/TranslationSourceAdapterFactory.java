/*
 * Eclipse adapter factory that turns a right-ql Restriction into a TranslationSource. Each
 * RestrictionTranslationSource comes from a Guice provider, so its injected fields are filled
 * before the restriction is set.
 */
package com.e1c.langtool.v8.dt.internal.right.ql;

import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.TranslationSource;
import com.google.inject.Inject;
import com.google.inject.Provider;

import org.eclipse.core.runtime.IAdapterFactory;

public class TranslationSourceAdapterFactory implements IAdapterFactory
{
    @Inject
    private Provider<RestrictionTranslationSource> provider;
    
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType)
    {
        // Any adapter type other than TranslationSource, or any object that is not a Restriction,
        // gets null.
        if (!TranslationSource.class.equals(adapterType)) {
            return null;
        }
        if (adaptableObject instanceof Restriction)
        {
            RestrictionTranslationSource translationSource = getTranslationSource();
            translationSource.setRestriction((Restriction)adaptableObject);
            return adapterType.cast(translationSource);
        }
        return null;
    }
    
    @Override
    public Class<?>[] getAdapterList()
    {
        // TranslationSource is the only adapter type this factory declares.
        return new Class<?>[] {TranslationSource.class};
    }
    
    private RestrictionTranslationSource getTranslationSource()
    {
        return provider.get();
    }
    
}
