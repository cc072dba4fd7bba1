/*
 * Reports which right.ql features of a model object carry translatable text. Only QlRestriction
 * contributes model settings, and no object contributes interface settings.
 */
package com.e1c.langtool.v8.dt.right.ql.settings.impl;

import com._1c.g5.v8.dt.right.ql.model.QlRestriction;
import com.e1c.langtool.emf.settings.AbstractFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.right.ql.settings.RightQlFeatureSettings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class RightQlSettingsProvider
    extends AbstractFeatureSettingsProvider
{

    @Override
    protected void doComputeModelSettings(List<EFeatureSettings> settings, EObject object)
    {
        // Adds the shared restrict-table-name constant, so its identity matches the setting that
        // the text processor looks up.
        if (object instanceof QlRestriction)
        {
            settings.add(RightQlFeatureSettings.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME);
        }
    }

    /**
     * Right.ql objects contribute nothing at the interface level.
     */
    @Override
    protected void doComputeInterfaceSettings(List<EFeatureSettings> settings, EObject object)
    {
        // do nothing
    }

}
