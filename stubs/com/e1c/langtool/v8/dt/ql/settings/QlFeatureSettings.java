// Stand-in for Language Tool's QlFeatureSettings
package com.e1c.langtool.v8.dt.ql.settings;

import com._1c.g5.v8.dt.ql.model.QlPackage;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.settings.V8FeatureSettings;

import java.util.List;

public interface QlFeatureSettings
{
    interface Literals
    {
        EFeatureSettings PARAMETER_EXPRESSION__NAME =
            new V8FeatureSettings.Builder().setFeature(QlPackage.Literals.PARAMETER_EXPRESSION__NAME).build();

        EFeatureSettings STRING_LITERAL_EXPRESSION__VALUE =
            new V8FeatureSettings.Builder().setFeature(QlPackage.Literals.STRING_LITERAL_EXPRESSION__VALUE).build();

        EFeatureSettings SINGLE_PART_COMMON_EXPRESSION__CONTENT = new V8FeatureSettings.Builder()
            .setFeature(QlPackage.Literals.SINGLE_PART_COMMON_EXPRESSION__CONTENT)
            .build();

        EFeatureSettings SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME = new V8FeatureSettings.Builder()
            .setFeature(QlPackage.Literals.SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME)
            .build();
    }

    List<EFeatureSettings> ALL = List.of(Literals.PARAMETER_EXPRESSION__NAME, Literals.STRING_LITERAL_EXPRESSION__VALUE,
        Literals.SINGLE_PART_COMMON_EXPRESSION__CONTENT, Literals.SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME);
}
