// Stand-in for EDT's RightsPackage
package com._1c.g5.v8.dt.rights.model;

import com._1c.g5.v8.dt.mcore.McorePackage;
import host.Models;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

public final class RightsPackage
{
    public static final EPackage eINSTANCE = Models.newPackage("rights");

    public interface Literals
    {
        EClass RESTRICTION_TEMPLATE =
            Models.newClass(eINSTANCE, RestrictionTemplate.class, McorePackage.Literals.NAMED_ELEMENT);

        EClass RESTRICTION_BY_CONDITION =
            Models.newClass(eINSTANCE, RestrictionByCondition.class, McorePackage.Literals.NAMED_ELEMENT);

        EAttribute RESTRICTION_BY_CONDITION__CONDITION =
            Models.newAttribute(RESTRICTION_BY_CONDITION, "condition", EcorePackage.Literals.ESTRING);

        EClass ROLE_DESCRIPTION = Models.newClass(eINSTANCE, RoleDescription.class);

        EReference ROLE_DESCRIPTION__TEMPLATES =
            Models.newReference(ROLE_DESCRIPTION, "templates", RESTRICTION_TEMPLATE, true, true);

        EReference ROLE_DESCRIPTION__RESTRICTIONS =
            Models.newReference(ROLE_DESCRIPTION, "restrictions", RESTRICTION_BY_CONDITION, true, true);
    }

    private RightsPackage()
    {
    }
}
