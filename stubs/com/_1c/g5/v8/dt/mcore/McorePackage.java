// Stand-in for EDT's McorePackage
package com._1c.g5.v8.dt.mcore;

import host.Models;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;

public final class McorePackage
{
    public static final EPackage eINSTANCE = Models.newPackage("mcore");

    public interface Literals
    {
        EClass NAMED_ELEMENT = Models.newClass(eINSTANCE, NamedElement.class);

        EAttribute NAMED_ELEMENT__NAME = Models.newAttribute(NAMED_ELEMENT, "name", EcorePackage.Literals.ESTRING);
    }

    private McorePackage()
    {
    }
}
