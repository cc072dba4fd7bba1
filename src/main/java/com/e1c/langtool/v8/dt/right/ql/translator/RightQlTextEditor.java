/*
 * Builds text edits that translate a restriction's condition text. It reuses the query-language
 * editor, but create first requires the restriction to have an owner in the dependent model.
 * createTreeVisitor then gives a right.ql text processor the node-model text and a resource
 * service provider. Both the editor and the processor get their injected members from the plugin
 * injector after construction.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.v8.dt.internal.right.ql.RightQlPlugin;
import com.e1c.langtool.v8.dt.ql.translator.QlTextEditor;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.MonitorBasedCancelIndicator;
import com.e1c.langtool.v8.dt.xtext.MultiTextEditParseTreeVisitor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.resource.XtextResource;

public class RightQlTextEditor
    extends QlTextEditor
{

    private final IDependentModelProvider dependentModelProvider;

    public static RightQlTextEditor create(IProjectTranslationProvider translationProvider, Restriction object)
    {
        // Rejects a null restriction and one without a dependent-model owner before building
        // anything.
        if (object == null)
            throw new IllegalArgumentException("Restriction cannot be empty"); //$NON-NLS-1$

        IDependentModelProvider dependentModelProvider = RightQlPlugin.getDefault()
            .getInjector()
            .getInstance(IDependentModelProvider.class);

        EObject parent = dependentModelProvider.getParent(object);
        if (parent == null)
            throw new IllegalArgumentException("Restriction created without parent object"); //$NON-NLS-1$

        // Construction goes through the protected constructor, so @Inject fields are filled here
        // explicitly rather than by the injector creating the object.
        RightQlTextEditor editor = new RightQlTextEditor(object, translationProvider, dependentModelProvider);
        RightQlPlugin.getDefault()
            .getInjector()
            .injectMembers(editor);
        return editor;
    }

    protected RightQlTextEditor(EObject root, IProjectTranslationProvider translationProvider,
        IDependentModelProvider dependentModelProvider)
    {
        super(root, translationProvider, false, null);
        this.dependentModelProvider = dependentModelProvider;
    }

    @Override
    protected MultiTextEditParseTreeVisitor createTreeVisitor(MultiTextEdit edit, EObject root,
        IProgressMonitor monitor)
    {
        // The edits are computed against the source text that the parse-tree node of the root
        // holds.
        ICompositeNode tree = NodeModelUtils.getNode(root);

        Resource resource = root.eResource();
        IResourceServiceProvider rsp;
        // A restriction loaded as an XtextResource uses its own service provider; otherwise the
        // provider registered for the "*.ql" URI pattern is used.
        if (resource instanceof XtextResource)
        {
            rsp = ((XtextResource)resource).getResourceServiceProvider();
        }
        else
        {
            rsp = IResourceServiceProvider.Registry.INSTANCE.getResourceServiceProvider(URI.createURI("*.ql")); //$NON-NLS-1$
        }

        // create always passes a Restriction as the root, which makes this cast hold for editors
        // built there.
        RightQlTextProcessor processor = new RightQlTextProcessor(edit, tree.getText(), (Restriction)root,
            translationProvider, new MonitorBasedCancelIndicator(monitor), rsp, dependentModelProvider);
        RightQlPlugin.getDefault()
            .getInjector()
            .injectMembers(processor);
        return processor;
    }

}
