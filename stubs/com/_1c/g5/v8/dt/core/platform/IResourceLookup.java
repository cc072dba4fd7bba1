// Stand-in for EDT's IResourceLookup
package com._1c.g5.v8.dt.core.platform;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

public interface IResourceLookup
{
    IFile getPlatformResource(EObject object);
}
