// Stand-in for EDT's NamedElement
package com._1c.g5.v8.dt.mcore;

import org.eclipse.emf.ecore.EObject;

public interface NamedElement
    extends EObject
{
    default String getName()
    {
        return (String)eGet(McorePackage.Literals.NAMED_ELEMENT__NAME);
    }

    default void setName(String name)
    {
        eSet(McorePackage.Literals.NAMED_ELEMENT__NAME, name);
    }
}
