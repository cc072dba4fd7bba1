/*
 * Declares the translatable-feature settings for right.ql models, currently only the restriction
 * table name, and contributes them through getFeatureSettings. The shared INSTANCE supplies the
 * constant held in Literals.
 */
package com.e1c.langtool.v8.dt.right.ql.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.settings.FeatureSettings;
import com.e1c.langtool.settings.FeatureSettingsContributor;
import com.e1c.langtool.v8.dt.right.ql.settings.impl.RightQlFeatureSettingsImpl;

import java.util.List;

public interface RightQlFeatureSettings
    extends FeatureSettingsContributor
{

    interface Literals
    {
        /**
         * Reading INSTANCE here forces the outer interface to initialize first, so this constant
         * is built once from the shared instance.
         */
        EFeatureSettings QL_RESTRICTION__RESTRICT_TABLE_NAME = INSTANCE.getQlRestriction_RestrictTableName(); 
    }

    RightQlFeatureSettings INSTANCE = RightQlFeatureSettingsImpl.init();

    EFeatureSettings getQlRestriction_RestrictTableName();

    @Override
    default List<FeatureSettings> getFeatureSettings()
    {
        // Returns only the restriction table name setting.
        return List.of(Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME);
    }
}
