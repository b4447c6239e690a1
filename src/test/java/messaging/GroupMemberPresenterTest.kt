package messaging

import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.entity.MessageUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The list of users a message goes to: paging adds rows under a footer that shows one state at a
 * time, and checking a user marks every row of that user.
 */
@RunWith(RobolectricTestRunner::class)
class GroupMemberPresenterTest {

    private fun user(id: String) = MessageUserModel(MessageUser(id, "Name $id", "Sales"), true, false, false)

    @Test
    fun footerShowsOneStateAfterTheUsers() {
        val adapter = GroupMemberPresenter()
        adapter.showLoading()
        adapter.addUsers(listOf(user("u1"), user("u2")))
        assertEquals(3, adapter.itemCount)

        adapter.removeLoading()
        assertEquals(2, adapter.itemCount)

        var retried = false
        adapter.showRetry { retried = true }
        adapter.showEmpty(0, android.R.string.ok)
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.footer is GroupMemberPresenter.Footer.Empty)
        assertFalse(retried)

        adapter.reset()
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun checkingAUserMarksOnlyThatUser() {
        val adapter = GroupMemberPresenter()
        adapter.setItems(listOf(user("u1"), user("u2")))

        adapter.updateSelection("u2", true)

        assertEquals(listOf(false, true), adapter.items.map { it.checked })
    }
}
