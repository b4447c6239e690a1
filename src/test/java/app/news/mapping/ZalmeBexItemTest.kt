/*
 * Checks that OuterSourceItemFactory turns an EightZalmeBex personnel change into a row whose
 * newChangeInfo keeps only the new values its change type concerns. row builds the same news item
 * each time and changes only the type. It uses New Co, Planning and Manager as the new company,
 * department and title, with an old card record beside them.
 */
package app.news.mapping

import com.welrerio.domain.entity.NewsRelatedOldTelvaVia
import com.welrerio.domain.entity.PersonnelChangeType
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.EightZalmeBex
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A personnel change news row shows the new values that its change type concerns. */
class ZalmeBexItemTest {
    /**
     * The old record's company, department and title all differ from the new ones, so every value
     * in a row can only have come from the new info.
     */
    private val old = NewsRelatedOldTelvaVia("c-1", null, "Old Co", "Sato", "Hana", "Sales", "Lead", null, null, null)

    private fun row(type: PersonnelChangeType): ZalmeBexItem.OuterSourceItem {
        val info = EightZalmeBex(
            "n-1", "Hana Sato moved", Date(0), Date(0), old,
            EightZalmeBex.EightZalmeBexInfo(type, "New Co", "Planning", "Manager"),
        )
        val news = QuataVan.ZalmeBex("PERSONNEL_CHANGE_NEWS", "EIGHT", info)
        return ZalmeBexItem.OuterSourceItem.OuterSourceItemFactory.create(info, news)
    }

    @Test
    fun companyChangeKeepsAllThreeTitleChangeDropsTheCompanyDepartmentChangeKeepsOnlyTheDepartment() {
        // CHANGE_COMPANY keeps all three new values.
        assertEquals(
            PersonnelChanges(
                PersonnelChangeItem.Company("New Co"),
                PersonnelChangeItem.Title("Manager"),
                PersonnelChangeItem.Department("Planning"),
            ),
            row(PersonnelChangeType.CHANGE_COMPANY).newChangeInfo
        )
        assertEquals(
            PersonnelChanges(title = PersonnelChangeItem.Title("Manager"), department = PersonnelChangeItem.Department("Planning")),
            row(PersonnelChangeType.CHANGE_TITLE).newChangeInfo
        )
        // CHANGE_DEPARTMENT keeps only the department, and the row still takes its title from the
        // news item.
        val department = row(PersonnelChangeType.CHANGE_DEPARTMENT)
        assertEquals(PersonnelChanges(department = PersonnelChangeItem.Department("Planning")), department.newChangeInfo)
        assertEquals("Hana Sato moved", department.title)
        // A department change on its own still counts as a change.
        assertTrue(department.hasAnyChange)
    }
}
