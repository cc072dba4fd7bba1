// Stand-in for Language Tool's TranslationSource
package com.e1c.langtool;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public interface TranslationSource
{
    IProject getProject();

    IPath getProjectRelativePath();

    Object getSourceObject();

    String getId();
}
