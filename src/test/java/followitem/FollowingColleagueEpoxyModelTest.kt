/*
 * Inflates and binds FollowingColleagueEpoxyModel for a ColleagueItemProperty. The follow button's
 * label follows the item's boolean flag. Clicks on the button and on the row reach different
 * listener methods, and the listener records each in its own list.
 */
package followitem

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dalvivel.listeners.TallaDexItemClickListener
import app.department.follow.ColleagueItemProperty
import com.welrerio.R
import com.welrerio.domain.entity.UserId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowingColleagueEpoxyModelTest {

    private val opened = mutableListOf<ColleagueItemProperty>()
    private val toggled = mutableListOf<ColleagueItemProperty>()
    /**
     * Row clicks are recorded in opened and follow-button clicks in toggled.
     */
    private val listener = object : TallaDexItemClickListener {
        override fun onColleagueClick(item: ColleagueItemProperty) { opened += item }
        override fun onColleagueMenuClick(item: ColleagueItemProperty) { toggled += item }
    }

    @Test
    fun rowOpensTheColleagueAndItsButtonTogglesFollowing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.setTheme(R.style.AppTheme)
        // The fourth argument, true, marks the colleague as followed, so the button reads
        // common_following_text.
        val colleague = ColleagueItemProperty(UserId("u1"), "Aiko Sato", "Sales", true, null)
        val model = FollowingColleagueEpoxyModel().id(0).item(colleague).clickListener(listener)
        // The theme set above lets the layout's attributes resolve when it is inflated.
        val view = LayoutInflater.from(context).inflate(model.layout, null, false)

        model.bind(view)
        val button = view.findViewById<TextView>(R.id.followButton)
        assertEquals(context.getString(R.string.common_following_text), button.text.toString())
        assertEquals("Aiko Sato", view.findViewById<TextView>(R.id.name).text.toString())

        // Clicking the button first and then the row leaves exactly one item in each list, so a
        // button click does not also reach the row's listener.
        button.performClick()
        view.performClick()
        assertEquals(listOf(colleague), toggled)
        assertEquals(listOf(colleague), opened)
    }

    @Test
    fun notFollowedColleagueOffersFollow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.setTheme(R.style.AppTheme)
        // With the flag false, the button offers common_follow_text instead.
        val colleague = ColleagueItemProperty(UserId("u2"), "Ken Ito", "Legal", false, null)
        val model = FollowingColleagueEpoxyModel().id(1).item(colleague).clickListener(listener)
        val view = LayoutInflater.from(context).inflate(model.layout, null, false)

        model.bind(view)
        assertEquals(
            context.getString(R.string.common_follow_text),
            view.findViewById<TextView>(R.id.followButton).text.toString(),
        )
    }
}
