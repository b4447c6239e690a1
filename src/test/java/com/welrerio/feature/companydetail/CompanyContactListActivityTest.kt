/*
 * Checks that CompanyContactListActivity, started from the intent its IntentFactory builds, lists
 * the contacts handed to it. It also checks that the screen keeps the handed-over cursor for
 * fetching the next page.
 */
package com.welrerio.feature.companydetail

import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyContactOwner
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Contact
import com.welrerio.start.StartRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A company's contacts: the company information tab hands the page it loaded to the list screen,
 * which shows those contacts without loading page one again.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyContactListActivityTest {

    /**
     * Builds a contact with the first value of each enum and a fixed owner; only id, title and
     * caption vary between calls.
     */
    private fun contact(id: String, title: String?, caption: String?) = CompanyContact(
        id, ContactType.values().first(), CompanyContactOwner("u1", "Owner", "Sales", null),
        Date(), null, caption, title, null,
        CompanyContact.Reaction(Contact.Reaction.Type.values().first(), emptyList()), false, 0,
    )

    @Test
    fun showsTheContactsHandedOverFromTheCompanyTab() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = CompanyContactListActivity.IntentFactory.createIntent(
            context, CompanyId("c1"), "cursor-2",
            listOf(contact("k1", "Kickoff meeting", null), contact("k2", null, "Phone call")),
        )

        // follow() runs the intent and the starts it leads to, and the last activity reached is
        // taken as the list screen.
        val activity = StartRunner.follow(intent).last() as CompanyContactListActivity

        val list = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Each row's item is its contact's title, or the caption when the title is null, as the
        // second contact shows.
        assertEquals(listOf("Kickoff meeting", "Phone call"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals("cursor-2", activity.nextCursor)
    }
}
