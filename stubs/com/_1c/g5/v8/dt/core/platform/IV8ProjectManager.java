// Stand-in for EDT's IV8ProjectManager
package com._1c.g5.v8.dt.core.platform;

import org.eclipse.emf.ecore.EObject;

public interface IV8ProjectManager
{
    String getDefaultLanguageCode(EObject object);
}
