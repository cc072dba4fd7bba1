// Stand-in for EDT's QlPackage
package com._1c.g5.v8.dt.ql.model;

import host.Models;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;

public final class QlPackage
{
    public static final EPackage eINSTANCE = Models.newPackage("ql");

    public interface Literals
    {
        EClass QUERY_SCHEMA = Models.newClass(eINSTANCE, QuerySchema.class);

        EClass QUERY_SCHEMA_EXPRESSION = Models.newClass(eINSTANCE, QuerySchemaExpression.class);

        EAttribute QUERY_SCHEMA_EXPRESSION__COMPUTE_ALIAS =
            Models.newAttribute(QUERY_SCHEMA_EXPRESSION, "computeAlias", EcorePackage.Literals.EBOOLEAN);

        EClass ABSTRACT_QUERY_SCHEMA_SOURCE = Models.newClass(eINSTANCE, AbstractQuerySchemaSource.class);

        EAttribute ABSTRACT_QUERY_SCHEMA_SOURCE__COMPUTE_ALIAS =
            Models.newAttribute(ABSTRACT_QUERY_SCHEMA_SOURCE, "computeAlias", EcorePackage.Literals.EBOOLEAN);

        EClass QUERY_SCHEMA_TOTAL_CONTROL_POINT = Models.newClass(eINSTANCE, QuerySchemaTotalControlPoint.class);

        EAttribute QUERY_SCHEMA_TOTAL_CONTROL_POINT__COMPUTE_COLUMN_NAME = Models.newAttribute(
            QUERY_SCHEMA_TOTAL_CONTROL_POINT, "computeColumnName", EcorePackage.Literals.EBOOLEAN);

        EClass SINGLE_PART_COMMON_EXPRESSION = Models.newClass(eINSTANCE, SinglePartCommonExpression.class);

        EAttribute SINGLE_PART_COMMON_EXPRESSION__CONTENT =
            Models.newAttribute(SINGLE_PART_COMMON_EXPRESSION, "content", EcorePackage.Literals.ESTRING);

        EClass SINGLE_PART_QUERY_SCHEMA_TABLE =
            Models.newClass(eINSTANCE, SinglePartQuerySchemaTable.class, ABSTRACT_QUERY_SCHEMA_SOURCE);

        EAttribute SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME =
            Models.newAttribute(SINGLE_PART_QUERY_SCHEMA_TABLE, "tableName", EcorePackage.Literals.ESTRING);

        EClass STRING_LITERAL_EXPRESSION = Models.newClass(eINSTANCE, StringLiteralExpression.class);

        EAttribute STRING_LITERAL_EXPRESSION__VALUE =
            Models.newAttribute(STRING_LITERAL_EXPRESSION, "value", EcorePackage.Literals.ESTRING);

        EClass PARAMETER_EXPRESSION = Models.newClass(eINSTANCE, ParameterExpression.class);

        EAttribute PARAMETER_EXPRESSION__NAME =
            Models.newAttribute(PARAMETER_EXPRESSION, "name", EcorePackage.Literals.ESTRING);
    }

    private QlPackage()
    {
    }
}
