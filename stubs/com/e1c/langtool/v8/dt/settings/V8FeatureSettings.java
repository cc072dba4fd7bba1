// Stand-in for Language Tool's V8FeatureSettings
package com.e1c.langtool.v8.dt.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EStructuralFeature;

public class V8FeatureSettings
    implements EFeatureSettings
{
    private final EStructuralFeature feature;

    private V8FeatureSettings(EStructuralFeature feature)
    {
        this.feature = feature;
    }

    @Override
    public EStructuralFeature getFeature()
    {
        return feature;
    }

    public static class Builder
    {
        private EStructuralFeature feature;

        public Builder setFeature(EStructuralFeature feature)
        {
            this.feature = feature;
            return this;
        }

        // the id, camel case and model kinds steer Language Tool's own checks, which the stand-in host lacks
        public Builder setId()
        {
            return this;
        }

        public Builder setCamelCase()
        {
            return this;
        }

        public Builder setModel()
        {
            return this;
        }

        public V8FeatureSettings build()
        {
            return new V8FeatureSettings(feature);
        }
    }
}
