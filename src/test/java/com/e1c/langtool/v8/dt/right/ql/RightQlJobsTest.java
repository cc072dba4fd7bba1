/*
 * Exercises the plug-in's services on one shared example role. The host, the role and the
 * dictionary are set up once in start and held in static fields, so every test reads the same
 * model. The helpers build on each other: read turns one condition of the role, picked by index,
 * into a restriction model through the host. collect sends that model through the collecting
 * service and flattens each value to "key = value" in the order the callback gets it. translate
 * runs the text editor over the same model with the dictionary.
 */
package com.e1c.langtool.v8.dt.right.ql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.g5.v8.dt.right.ql.model.PreprocessorRestriction;
import com._1c.g5.v8.dt.right.ql.model.QlRestriction;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.ql.model.TemplateRestriction;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com._1c.g5.v8.dt.rights.model.RoleDescription;
import com.e1c.langtool.TranslationSource;
import com.e1c.langtool.v8.dt.right.ql.settings.RightQlFeatureSettings;
import com.e1c.langtool.v8.dt.right.ql.translator.RightQlParameterComputedNameTranslationProvider;
import com.e1c.langtool.v8.dt.right.ql.translator.RightQlTextEditor;
import com.e1c.langtool.v8.dt.settings.McoreFeatureSettings;
import com.e1c.langtool.v8.dt.translator.V8ObjectIdProviderDelegate;
import host.Dictionary;
import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The jobs of the plug-in in the stand-in host, on the example role (restrictions 0: preprocessor, 1: ql, 2: template)
class RightQlJobsTest
{
    /**
     * Shared by all tests; its services and parser are called directly as well as through the
     * helpers.
     */
    private static Host host;

    /**
     * Holds the example role; the order of its restriction list fixes which index each test passes
     * to read.
     */
    private static RoleDescription role;

    private static Dictionary dictionary;

    @BeforeAll
    static void start() throws Exception
    {
        host = Host.start();
        role = host.readRole("example/role.properties");
        dictionary = new Dictionary(Host.load("example/dictionary.properties"));
    }

    private static Restriction read(int index)
    {
        // Hands the index-th condition holder of the role to the host, which returns the
        // restriction model built from it.
        return host.getRestriction(role.getRestrictions().get(index));
    }

    private static List<String> collect(int index)
    {
        List<String> values = new ArrayList<>();
        // No progress monitor is passed. The list keeps callback order, and the tests compare it
        // with List.of, so a change in the order of the emitted values fails them.
        host.services.collect(read(index), (object, value) -> values.add(value.key() + " = " + value.value()), null);
        return values;
    }

    private static String translate(int index) throws Exception
    {
        // Passes null to translate and returns the whole translated text of the restriction.
        return RightQlTextEditor.create(dictionary, read(index)).translate(null);
    }

    @Test
    void pluginStartsWithItsExtensionsInjected()
    {
        // Counts every extension the host registered, so adding or removing a contribution changes
        // the expected 9.
        assertEquals(9, host.services.extensions(Object.class).size());
        // The parent of the ql restriction is the condition holder it was read from.
        assertEquals(role.getRestrictions().get(1),
            host.services.extensions(V8ObjectIdProviderDelegate.class).get(0).getParent(read(1)));
    }

    @Test
    void restrictionIsReadWithTheRoleAsOwnerInEveryBranch()
    {
        PreprocessorRestriction restriction = (PreprocessorRestriction)read(0);
        // The owner must be the role on the outer restriction and also on the restrictions nested
        // in the if, the first elsif and the else branches.
        assertEquals(List.of(role, role, role, role), List.of(restriction.getOwner(),
            restriction.getIfPart().getRestriction().getOwner(),
            restriction.getElsIfParts().get(0).getRestriction().getOwner(), restriction.getElseRestriction().getOwner()));
        // With the last lambda answering true, the util gives null instead of a restriction.
        assertNull(RightQlUtil.getRestriction(host.parser, role.getRestrictions().get(0),
            RightsPackage.Literals.RESTRICTION_BY_CONDITION__CONDITION, null, () -> true));
    }

    @Test
    void parentIsTheHolderAndItsCondition()
    {
        V8ObjectIdProviderDelegate delegate = host.services.extensions(V8ObjectIdProviderDelegate.class).get(0);
        assertEquals(role.getRestrictions().get(2), delegate.getParent(read(2)));
        assertEquals(RightsPackage.Literals.RESTRICTION_BY_CONDITION__CONDITION, delegate.getContainingFeature(read(2)));
    }

    @Test
    void restrictionIsATranslationSource()
    {
        Restriction restriction = read(2);
        TranslationSource source = Adapters.adapt(restriction, TranslationSource.class);
        // The source names the role's file, project name plus relative path, rather than a file of
        // its own.
        assertEquals("example/role.properties", source.getProject().getName() + "/" + source.getProjectRelativePath());
        // The id is the EMF URI of the restriction.
        assertEquals(EcoreUtil.getURI(restriction).toString(), source.getId());
    }

    @Test
    void collectsEachStringWithItsKey()
    {
        String key = "RoleDescription.Справочник.Товары.Condition.Товары.";
        // The table name being restricted comes first, then the comment, then the names and
        // literals of the filters in order, and the source table name last; each value shares one
        // key prefix.
        assertEquals(List.of(key + "restrictTableName = Товары", key + "Comment = только свои",
            key + "content = Владелец", key + "name = Пользователь", key + "content = Вид", key + "value = Услуга",
            key + "content = Общий", key + "tableName = Склады"), collect(1));
    }

    @Test
    void collectorSkipsKeywordsBlankLiteralsAndComputedTemplateNames()
    {
        String key = "RoleDescription.Справочник.Цены.Condition.value = ";
        // Only two literals are left. The call name is computed (see the test below), and the
        // blank first argument, shown as "" in the translation test, is skipped.
        assertEquals(List.of(key + "Чтение", key + "Склад"), collect(2));
        // Keyword constants of the preprocessor restriction are never collected.
        assertFalse(collect(0).stream().anyMatch(value -> value.endsWith("ИСТИНА")));
    }

    @Test
    void settingsOfAQlRestrictionHoldItsTableName()
    {
        assertTrue(host.services.getSettings(read(1))
            .contains(RightQlFeatureSettings.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME));
    }

    @Test
    void templateCallsAndBranchesAreKeyedUnderTheirParents()
    {
        PreprocessorRestriction restriction = (PreprocessorRestriction)read(0);
        EObject call = ((TemplateRestriction)restriction.getElsIfParts().get(0).getRestriction()).getTemplate();
        String key = "RoleDescription.Документ.Заказ.Condition";
        assertEquals(key + ".Заказ", host.services.getKey(restriction.getIfPart().getRestriction()).toString());
        assertEquals(key + ".Template.ТолькоСвои", host.services.getKey(call).toString());
        // A call in a preprocessor branch keeps a plain name, unlike the call in restriction 2,
        // which is computed.
        assertFalse(host.services.isComputedString(call, McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME));
    }

    @Test
    void templateCallNamesOfRoleTemplatesAreComputed()
    {
        assertTrue(host.services.isComputedString(((TemplateRestriction)read(2)).getTemplate(),
            McoreFeatureSettings.Literals.NAMED_ELEMENT__NAME));
    }

    @Test
    void restrictionIsTranslatedWordByWord() throws Exception
    {
        // Identifiers and the parameter name are translated. Query keywords, the constant and the
        // comment stay as written, and the line break is kept.
        assertEquals("Goods ИЗ Warehouses ГДЕ Owner = &User И Kind <> \"Service\" // только свои\nИЛИ Common = ИСТИНА",
            translate(1));
        // EcoreUtil.copy gives an object with no container, so the editor gets no holder to start
        // from and rejects it.
        Restriction parentless = EcoreUtil.copy(read(1));
        assertThrows(IllegalArgumentException.class, () -> RightQlTextEditor.create(dictionary, parentless));
    }

    @Test
    void templateCallIsTranslatedThroughItsRoleTemplateElseItsName() throws Exception
    {
        // Each argument of the call is translated on its own; the blank one stays "".
        assertEquals("#ByValues(\"\", \"Read\", \"Warehouse\")", translate(2));
        assertTrue(translate(0).contains("#OwnOnly(Author)"));
    }

    @Test
    void parameterNamesAreAskedAboutThenTranslated() throws Exception
    {
        EObject parameter = ((QlRestriction)read(1)).getFilters().get(1);
        assertTrue(host.services.extensions(RightQlParameterComputedNameTranslationProvider.class)
            .get(0)
            .isSupported(parameter));
        // Although the provider supports the parameter, this call returns null here. The
        // translated name shows up only in the editor output checked next.
        assertNull(host.services.computeTranslatedString(parameter, null, dictionary, null));
        assertTrue(translate(1).contains("&User"));
    }
}
