// Stand-in for EDT's RestrictionTemplate
package com._1c.g5.v8.dt.rights.model;

import com._1c.g5.v8.dt.mcore.NamedElement;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface RestrictionTemplate
    extends NamedElement
{
    class Impl
        extends DynamicEObjectImpl
        implements RestrictionTemplate
    {
    }
}
