// Stand-in for Language Tool's MultiTextEditParseTreeVisitor
package com.e1c.langtool.v8.dt.xtext;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.util.CancelIndicator;

public abstract class MultiTextEditParseTreeVisitor
{
    private final MultiTextEdit edit;

    private final CancelIndicator cancelIndicator;

    protected MultiTextEditParseTreeVisitor(MultiTextEdit edit, CancelIndicator cancelIndicator)
    {
        this.edit = edit;
        this.cancelIndicator = cancelIndicator;
    }

    public void visit(ICompositeNode node)
    {
        for (ILeafNode leaf : node.getLeafNodes())
        {
            if (cancelIndicator.isCanceled())
            {
                return;
            }
            if (!leaf.isHidden() && !(leaf.getGrammarElement() instanceof Keyword))
            {
                String replace = getReplaceText(leaf.getSemanticElement());
                if (replace != null && !replace.equals(leaf.getText()))
                {
                    edit.addChild(new ReplaceEdit(leaf.getOffset(), leaf.getLength(), replace));
                }
            }
        }
    }

    protected abstract String getReplaceText(EObject object);
}
