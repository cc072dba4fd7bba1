// Stand-in for EDT's PreprocessorConditional
package com._1c.g5.v8.dt.right.ql.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface PreprocessorConditional
    extends EObject
{
    default EObject getPredicate()
    {
        return (EObject)eGet(RightQlPackage.Literals.PREPROCESSOR_CONDITIONAL__PREDICATE);
    }

    default void setPredicate(EObject predicate)
    {
        eSet(RightQlPackage.Literals.PREPROCESSOR_CONDITIONAL__PREDICATE, predicate);
    }

    default Restriction getRestriction()
    {
        return (Restriction)eGet(RightQlPackage.Literals.PREPROCESSOR_CONDITIONAL__RESTRICTION);
    }

    default void setRestriction(Restriction restriction)
    {
        eSet(RightQlPackage.Literals.PREPROCESSOR_CONDITIONAL__RESTRICTION, restriction);
    }

    class Impl
        extends DynamicEObjectImpl
        implements PreprocessorConditional
    {
    }
}
