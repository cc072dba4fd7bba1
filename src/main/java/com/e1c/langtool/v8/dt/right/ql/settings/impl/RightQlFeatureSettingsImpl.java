/*
 * Default implementation of the right.ql settings interface. It builds the setting for the
 * QlRestriction table-name attribute.
 */
package com.e1c.langtool.v8.dt.right.ql.settings.impl;

import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.right.ql.settings.RightQlFeatureSettings;
import com.e1c.langtool.v8.dt.settings.V8FeatureSettings;

public class RightQlFeatureSettingsImpl
    implements RightQlFeatureSettings
{
    
    public static RightQlFeatureSettingsImpl init()
    {
        return new RightQlFeatureSettingsImpl();
    }

    @Override
    public EFeatureSettings getQlRestriction_RestrictTableName()
    {
        // Each call builds a new settings object, so callers that need one shared value use the
        // constant in Literals.
        return new V8FeatureSettings.Builder().setFeature(RightQlPackage.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME)
            .setId()
            .setCamelCase()
            .setModel()
            .build();
    }

}
