// Stand-in for Language Tool's QlUtil
package com.e1c.langtool.v8.dt.ql;

import com._1c.g5.v8.dt.ql.model.StringLiteralExpression;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.v8.dt.collector.CollectingContext;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;

public final class QlUtil
{
    private static final String COMMENT = "//";

    public static String getStringLiteralContent(StringLiteralExpression literal, boolean withoutQuotes)
    {
        return literal.getValue();
    }

    public static void collectComments(EObject object, CollectingContext context, Set<Integer> processed,
        IProgressMonitor monitor)
    {
        for (ILeafNode leaf : NodeModelUtils.getNode(object).getLeafNodes())
        {
            String comment = leaf.getText().startsWith(COMMENT) ? leaf.getText().substring(2).trim() : "";
            if (leaf.isHidden() && !comment.isEmpty() && processed.add(leaf.getOffset()))
            {
                context.addAction().accept(object, new FeatureValue(
                    context.featureKeyProvider().getKey(object).append("Comment"), comment,
                    context.languageCode(), context.file()));
            }
        }
    }

    private QlUtil()
    {
    }
}
