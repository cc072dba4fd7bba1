// Stand-in for EDT's QuerySchema
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;

public interface QuerySchema
    extends EObject
{
}
