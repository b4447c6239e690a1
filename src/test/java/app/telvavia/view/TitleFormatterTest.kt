/*
 * Checks that formatLabel writes an owner as the name plus the department in parentheses, drops a
 * department that is a single space, and with a null name gives just the parenthesized department.
 */
package app.telvavia.view

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleFormatterTest {

    @Test
    fun ownerLabelPutsTheDepartmentInParenthesesAndDropsABlankOne() {
        assertEquals(
            "Taro Yamada (Sales)",
            TelvaViaDetailViewProperty.TitleFormatter.formatLabel("Taro Yamada", "Sales")
        )
        assertEquals("Taro Yamada", TelvaViaDetailViewProperty.TitleFormatter.formatLabel("Taro Yamada", " "))
    }

    @Test
    fun anOwnerWithoutANameShowsOnlyTheDepartment() {
        assertEquals("(Sales)", TelvaViaDetailViewProperty.TitleFormatter.formatLabel(null, "Sales"))
    }
}
