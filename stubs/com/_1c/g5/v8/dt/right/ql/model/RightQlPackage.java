// Stand-in for EDT's RightQlPackage
package com._1c.g5.v8.dt.right.ql.model;

import com._1c.g5.v8.dt.mcore.McorePackage;
import com._1c.g5.v8.dt.ql.model.QlPackage;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import host.Models;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

public final class RightQlPackage
{
    public static final EPackage eINSTANCE = Models.newPackage("rightql");

    public interface Literals
    {
        EClass RESTRICTION = Models.newClass(eINSTANCE, Restriction.class);

        EReference RESTRICTION__OWNER =
            Models.newReference(RESTRICTION, "owner", RightsPackage.Literals.ROLE_DESCRIPTION, false, false);

        EClass QL_RESTRICTION = Models.newClass(eINSTANCE, QlRestriction.class, RESTRICTION);

        EAttribute QL_RESTRICTION__RESTRICT_TABLE_NAME =
            Models.newAttribute(QL_RESTRICTION, "restrictTableName", EcorePackage.Literals.ESTRING);

        EReference QL_RESTRICTION__FILTERS =
            Models.newReference(QL_RESTRICTION, "filters", EcorePackage.Literals.EOBJECT, true, true);

        EReference QL_RESTRICTION__SOURCES = Models.newReference(QL_RESTRICTION, "sources",
            QlPackage.Literals.ABSTRACT_QUERY_SCHEMA_SOURCE, true, true);

        EClass TEMPLATE_CALL = Models.newClass(eINSTANCE, TemplateCall.class, McorePackage.Literals.NAMED_ELEMENT);

        EReference TEMPLATE_CALL__PARAMS =
            Models.newReference(TEMPLATE_CALL, "params", EcorePackage.Literals.EOBJECT, true, true);

        EClass TEMPLATE_RESTRICTION = Models.newClass(eINSTANCE, TemplateRestriction.class, RESTRICTION);

        EReference TEMPLATE_RESTRICTION__TEMPLATE =
            Models.newReference(TEMPLATE_RESTRICTION, "template", TEMPLATE_CALL, true, false);

        EClass PREPROCESSOR_CONDITIONAL = Models.newClass(eINSTANCE, PreprocessorConditional.class);

        EReference PREPROCESSOR_CONDITIONAL__PREDICATE = Models.newReference(PREPROCESSOR_CONDITIONAL, "predicate",
            EcorePackage.Literals.EOBJECT, true, false);

        EReference PREPROCESSOR_CONDITIONAL__RESTRICTION =
            Models.newReference(PREPROCESSOR_CONDITIONAL, "restriction", RESTRICTION, true, false);

        EClass PREPROCESSOR_RESTRICTION = Models.newClass(eINSTANCE, PreprocessorRestriction.class, RESTRICTION);

        EReference PREPROCESSOR_RESTRICTION__IF_PART = Models.newReference(PREPROCESSOR_RESTRICTION, "ifPart",
            PREPROCESSOR_CONDITIONAL, true, false);

        EReference PREPROCESSOR_RESTRICTION__ELS_IF_PARTS = Models.newReference(PREPROCESSOR_RESTRICTION,
            "elsIfParts", PREPROCESSOR_CONDITIONAL, true, true);

        EReference PREPROCESSOR_RESTRICTION__ELSE_RESTRICTION = Models.newReference(PREPROCESSOR_RESTRICTION,
            "elseRestriction", RESTRICTION, true, false);
    }

    private RightQlPackage()
    {
    }
}
