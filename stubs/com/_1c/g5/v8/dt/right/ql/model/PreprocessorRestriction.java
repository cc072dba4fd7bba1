// Stand-in for EDT's PreprocessorRestriction
package com._1c.g5.v8.dt.right.ql.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface PreprocessorRestriction
    extends Restriction
{
    default PreprocessorConditional getIfPart()
    {
        return (PreprocessorConditional)eGet(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION__IF_PART);
    }

    default void setIfPart(PreprocessorConditional ifPart)
    {
        eSet(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION__IF_PART, ifPart);
    }

    @SuppressWarnings("unchecked")
    default EList<PreprocessorConditional> getElsIfParts()
    {
        return (EList<PreprocessorConditional>)eGet(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION__ELS_IF_PARTS);
    }

    default Restriction getElseRestriction()
    {
        return (Restriction)eGet(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION__ELSE_RESTRICTION);
    }

    default void setElseRestriction(Restriction elseRestriction)
    {
        eSet(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION__ELSE_RESTRICTION, elseRestriction);
    }

    class Impl
        extends DynamicEObjectImpl
        implements PreprocessorRestriction
    {
    }
}
