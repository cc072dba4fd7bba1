// The stand-in host's parser of restriction texts, its IDependentModelProvider
package host;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.ql.model.QlPackage;
import com._1c.g5.v8.dt.ql.model.SinglePartQuerySchemaTable;
import com._1c.g5.v8.dt.right.ql.model.*;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.*;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.XtextFactory;
import org.eclipse.xtext.linking.lazy.LazyLinkingResource;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.impl.NodeModelBuilder;
import org.eclipse.xtext.service.OperationCanceledManager;
import org.eclipse.xtext.util.CancelIndicator;

/**
 * Parses the restriction text held in a feature of the base object into a Restriction tree, builds
 * a node model beside it with NodeModelBuilder, and adds the tree to a new LazyLinkingResource
 * under a platform:/resource URI. The base object and feature are kept for each returned model, so
 * getParent and getParentFeature report them, and they give null for any other model.
 */
public class Parser
    implements IDependentModelProvider
{
    /**
     * Only white space, line comments, quoted strings with doubled quotes, names that may start
     * with & or #, and the listed operators are tokens, so any other character makes the Reader
     * constructor throw.
     */
    private static final Pattern TOKEN =
        Pattern.compile("\\s+|//[^\\n]*|\"(\"\"|[^\"])*\"|[&#]?[\\p{L}_][\\p{L}\\p{N}_.]*|<>|<=|>=|[=<>(),]");

    private static final List<String> OPERATORS =
        List.of("=", "<>", "<", ">", "<=", ">=", "(", ")", "И", "ИЛИ", "НЕ", "AND", "OR", "NOT");

    private static final List<String> CONSTANTS = List.of("ИСТИНА", "ЛОЖЬ", "TRUE", "FALSE", "NULL");

    private final Map<EObject, Setting> parents = new HashMap<>();

    // Throws IllegalArgumentException with the offset of a text that it cannot read
    @Override
    public EObject getDependentModel(EObject baseObject, EStructuralFeature feature, IPath path, CancelIndicator cancel)
    {
        String text = (String)baseObject.eGet(feature);
        Restriction restriction = new Reader(text == null ? "" : text).read();
        LazyLinkingResource resource = new LazyLinkingResource()
        {
            {
                // XtextResource normally gets this field injected by Guice, so it is set here by
                // hand because this resource is not made by an injector.
                operationCanceledManager = new OperationCanceledManager();
            }
        };
        resource.setURI(URI.createURI("platform:/resource" + path));
        resource.getContents().add(restriction);
        parents.put(restriction, ((InternalEObject)baseObject).eSetting(feature));
        return restriction;
    }

    @Override
    public EObject getParent(EObject model)
    {
        return parents.containsKey(model) ? parents.get(model).getEObject() : null;
    }

    @Override
    public EStructuralFeature getParentFeature(EObject model)
    {
        return parents.containsKey(model) ? parents.get(model).getEStructuralFeature() : null;
    }

    private static final class Reader
    {
        private final NodeModelBuilder builder = new NodeModelBuilder();

        private final List<Integer> offsets = new ArrayList<>();

        private final String text;

        private int index;

        private ICompositeNode root;

        Reader(String text)
        {
            this.text = text;
            Matcher matcher = TOKEN.matcher(text);
            for (int offset = 0; offset < text.length(); offset = matcher.end())
            {
                if (!matcher.region(offset, text.length()).lookingAt())
                {
                    throw new IllegalArgumentException("Cannot read the text at offset " + offset);
                }
                offsets.add(offset);
            }
            // The closing offset lets token(i) end the last token, and loops stop at size() - 1;
            // for example "A = B" gives the offsets 0, 1, 2, 3, 4, 5.
            offsets.add(text.length());
        }

        Restriction read()
        {
            Restriction result = restriction(null);
            expect(root, "");
            return result;
        }

        private Restriction restriction(ICompositeNode parent)
        {
            if (!is("#ЕСЛИ", "#IF"))
            {
                return next().startsWith("#") ? template(parent) : ql(parent);
            }
            PreprocessorRestriction result = create(RightQlPackage.Literals.PREPROCESSOR_RESTRICTION, parent);
            ICompositeNode node = node(parent, result);
            leaf(node, true);
            result.setIfPart(conditional(node));
            while (is("#ИНАЧЕЕСЛИ", "#ELSIF"))
            {
                leaf(node, true);
                result.getElsIfParts().add(conditional(node));
            }
            if (is("#ИНАЧЕ", "#ELSE"))
            {
                leaf(node, true);
                result.setElseRestriction(restriction(node));
            }
            expect(node, "#КОНЕЦЕСЛИ", "#ENDIF");
            return result;
        }

        private PreprocessorConditional conditional(ICompositeNode parent)
        {
            PreprocessorConditional result = create(RightQlPackage.Literals.PREPROCESSOR_CONDITIONAL, parent);
            ICompositeNode node = node(parent, result);
            result.setPredicate(operand(node));
            expect(node, "#ТОГДА", "#THEN");
            result.setRestriction(restriction(node));
            return result;
        }

        private TemplateRestriction template(ICompositeNode parent)
        {
            TemplateRestriction result = create(RightQlPackage.Literals.TEMPLATE_RESTRICTION, parent);
            TemplateCall call = create(RightQlPackage.Literals.TEMPLATE_CALL, parent);
            result.setTemplate(call);
            ICompositeNode node = node(node(parent, result), call);
            call.setName(leaf(node, false).substring(1));
            while (is("(") && call.getParams().isEmpty() || is(",") && !call.getParams().isEmpty())
            {
                leaf(node, true);
                call.getParams().add(operand(node));
            }
            if (!call.getParams().isEmpty())
            {
                expect(node, ")");
            }
            return result;
        }

        private QlRestriction ql(ICompositeNode parent)
        {
            QlRestriction result = create(RightQlPackage.Literals.QL_RESTRICTION, parent);
            ICompositeNode node = node(parent, result);
            if (parent == null && next().isEmpty())
            {
                return result;
            }
            if (isName() && !is("ИЗ", "FROM", "ГДЕ", "WHERE"))
            {
                result.setRestrictTableName(leaf(node, false));
            }
            while (is("ИЗ", "FROM") && result.getSources().isEmpty() || is(",") && !result.getSources().isEmpty())
            {
                leaf(node, true);
                SinglePartQuerySchemaTable table = create(QlPackage.Literals.SINGLE_PART_QUERY_SCHEMA_TABLE, parent);
                result.getSources().add(table);
                ICompositeNode tableNode = node(node, table);
                table.setTableName(isName() ? leaf(tableNode, false) : expect(tableNode, "a name"));
            }
            expect(node, "ГДЕ", "WHERE");
            do
            {
                if (OPERATORS.contains(next()))
                {
                    leaf(node, true);
                }
                else
                {
                    result.getFilters().add(operand(node));
                }
            }
            while (!next().isEmpty() && !next().startsWith("#"));
            return result;
        }

        private EObject operand(ICompositeNode parent)
        {
            String word = next();
            EAttribute feature = word.startsWith("\"") ? QlPackage.Literals.STRING_LITERAL_EXPRESSION__VALUE
                : word.startsWith("&") ? QlPackage.Literals.PARAMETER_EXPRESSION__NAME
                : QlPackage.Literals.SINGLE_PART_COMMON_EXPRESSION__CONTENT;
            EObject result = create(feature.getEContainingClass(), parent);
            ICompositeNode node = node(parent, result);
            String value = isName() ? leaf(node, CONSTANTS.contains(word))
                : feature.getName().equals("content") ? expect(node, "an operand") : leaf(node, false);
            result.eSet(feature, word.startsWith("\"") ? value.substring(1, value.length() - 1).replace("\"\"", "\"")
                : word.startsWith("&") ? value.substring(1) : value);
            return result;
        }

        // The next token that is not white space or a comment, in upper case, or "" at the end
        private String next()
        {
            for (int i = index; i < offsets.size() - 1; i++)
            {
                if (!isHidden(i))
                {
                    return token(i).toUpperCase(Locale.ROOT);
                }
            }
            return "";
        }

        private boolean is(String... words)
        {
            return List.of(words).contains(next());
        }

        private boolean isName()
        {
            return !next().isEmpty() && (Character.isLetter(next().charAt(0)) || next().charAt(0) == '_');
        }

        private String expect(ICompositeNode parent, String... words)
        {
            if (!is(words))
            {
                flush(parent);
                throw new IllegalArgumentException("Cannot read the text at offset " + offsets.get(index));
            }
            return words[0].isEmpty() ? flush(parent) : leaf(parent, true);
        }

        // Adds white space and comments before the next token to the parent, as hidden leaves
        private String flush(ICompositeNode parent)
        {
            for (; index < offsets.size() - 1 && isHidden(index); index++)
            {
                builder.newLeafNode(offsets.get(index), token(index).length(), null, true, null, parent);
            }
            return "";
        }

        private String leaf(ICompositeNode parent, boolean keyword)
        {
            flush(parent);
            String token = token(index);
            Keyword grammarElement = keyword ? XtextFactory.eINSTANCE.createKeyword() : null;
            if (keyword)
            {
                grammarElement.setValue(token);
            }
            builder.newLeafNode(offsets.get(index++), token.length(), grammarElement, false, null, parent);
            return token;
        }

        private ICompositeNode node(ICompositeNode parent, EObject object)
        {
            ICompositeNode node = parent == null ? root = builder.newRootNode(text)
                : builder.newCompositeNode(null, 0, parent);
            builder.associateWithSemanticElement(node, object);
            return node;
        }

        private String token(int i)
        {
            return text.substring(offsets.get(i), offsets.get(i + 1));
        }

        private boolean isHidden(int i)
        {
            return token(i).isBlank() || token(i).startsWith("//");
        }

        @SuppressWarnings("unchecked")
        private <T extends EObject> T create(EClass eClass, ICompositeNode parent)
        {
            if (parent != null)
            {
                flush(parent);
            }
            return (T)EcoreUtil.create(eClass);
        }
    }
}
