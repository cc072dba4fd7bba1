// Stand-in for Language Tool's QlTextEditor
package com.e1c.langtool.v8.dt.ql.translator;

import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.MultiTextEditParseTreeVisitor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;

public abstract class QlTextEditor
{
    protected final EObject root;

    protected final IProjectTranslationProvider translationProvider;

    protected QlTextEditor(EObject root, IProjectTranslationProvider translationProvider, boolean option,
        Object context)
    {
        this.root = root;
        this.translationProvider = translationProvider;
    }

    public String translate(IProgressMonitor monitor) throws BadLocationException
    {
        ICompositeNode node = NodeModelUtils.getNode(root);
        MultiTextEdit edit = new MultiTextEdit();
        createTreeVisitor(edit, root, monitor).visit(node);
        Document document = new Document(node.getText());
        edit.apply(document);
        return document.get();
    }

    protected abstract MultiTextEditParseTreeVisitor createTreeVisitor(MultiTextEdit edit, EObject root,
        IProgressMonitor monitor);
}
