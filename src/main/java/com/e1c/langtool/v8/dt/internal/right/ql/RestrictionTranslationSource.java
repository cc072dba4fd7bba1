/*
 * Adapts a right-ql Restriction to the TranslationSource contract, reporting its project, its
 * project-relative path, the restriction itself and an id built from the restriction's EMF URI.
 * The backing file is found lazily through the dependent-model parent and the resource lookup,
 * then cached in a field, so setRestriction has to be called before the getters.
 */
package com.e1c.langtool.v8.dt.internal.right.ql;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.TranslationSource;
import com.google.inject.Inject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jdt.annotation.Nullable;

public class RestrictionTranslationSource implements TranslationSource
{
    @Inject
    private IResourceLookup resourceLookup;
    @Inject
    private IDependentModelProvider dependentModelProvider;
    
    /**
     * Cached result of getFile; while no file is found it stays null and is looked up again on
     * each call.
     */
    private IFile file;
    
    private Restriction restriction;

    @Override
    public IProject getProject()
    {
        if (file == null)
        {
            file = getFile();
        }
        if (file == null)
        {
            return null;
        }
        
        return file.getProject();
    }

    @Override
    public @Nullable IPath getProjectRelativePath()
    {
        if (file == null)
        {
            file = getFile();
        }
        if (file == null)
        {
            // Without a file the path is the empty path rather than null.
            return Path.EMPTY;
        }
        
        return file.getProjectRelativePath();
    }

    @Override
    public Object getSourceObject()
    {
        return restriction;
    }

    @Override
    public String getId()
    {
        // The id is the string form of the restriction's EMF URI, so two sources for the same
        // restriction produce the same id.
        URI uri = EcoreUtil.getURI(getRestriction());
        return uri.toString();
    }

    public Restriction getRestriction()
    {
        return restriction;
    }

    public void setRestriction(Restriction restriction)
    {
        this.restriction = restriction;
    }
    
    private IFile getFile()
    {
        if (restriction != null)
        {
            // A restriction stored as a dependent model belongs to another object; when that
            // parent exists its file is used, otherwise the restriction's own resource is looked
            // up.
            EObject parent = dependentModelProvider.getParent(restriction);
            if (parent != null)
            {
                return resourceLookup.getPlatformResource(parent);
            }
            else
            {
                return resourceLookup.getPlatformResource(restriction);
            }
        }
        return null;
    }
    
}
