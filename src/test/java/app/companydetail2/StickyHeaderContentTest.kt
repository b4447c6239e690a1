/*
 * Renders the group header for one group key at a time under date and name sorts, then checks the
 * text it shows. Unknown titles are compared with the app's own string resources, while month and
 * name keys are expected to appear as they are.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.companydetail.ui.ListItem
import app.ui.callbacks2.GroupKey
import android.content.Context
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The group header of the company's card list: date groups show their month, the "other" group
 * the unknown title of its kind, name groups their key.
 */
@RunWith(RobolectricTestRunner::class)
class StickyHeaderContentTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Resolves the expected unknown titles from resources rather than hard-coding their text.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * StickyHeaderContent returns a function of the item scope, so it is called inside a
     * LazyColumn item with that scope as its argument; each test calls show once because a compose
     * rule accepts setContent only once.
     */
    private fun show(key: String, sort: TelvaViaSort) = compose.setContent {
        LazyColumn {
            item { StickyHeaderContent(ListItem.HeaderItem(GroupKey(key, sort)))(this) }
        }
    }

    @Test
    fun aDateGroupShowsItsMonth() {
        show("2024/05", TelvaViaSort.EXCHANGE_DATE_DESC)

        compose.onNodeWithText("2024/05").assertExists()
    }

    @Test
    fun theOtherDateGroupShowsTheUnknownDateTitle() {
        show("other", TelvaViaSort.EXCHANGE_DATE_ASC)

        compose.onNodeWithText(context.getString(R.string.user_detail_telvavia_exchange_date_unknown_text)).assertExists()
    }

    @Test
    fun aDateGroupWhoseKeyIsNoMonthShowsTheUnknownDateTitle() {
        // Under a date sort, a key that does not read as a month is treated like other and gets
        // the unknown date title.
        show("soon", TelvaViaSort.EXCHANGE_DATE_DESC)

        compose.onNodeWithText(context.getString(R.string.user_detail_telvavia_exchange_date_unknown_text)).assertExists()
    }

    @Test
    fun aNameGroupShowsItsKey() {
        show("A", TelvaViaSort.FULLNAME_AIUEO_ASC)

        compose.onNodeWithText("A").assertExists()
    }

    @Test
    fun theOtherNameGroupShowsTheUnknownReadingTitle() {
        // The reading title, not the date title, is expected here because the sort is by name,
        // even though the key is the same as in the date test.
        show("other", TelvaViaSort.COMPANYNAME_AIUEO_ASC)

        compose.onNodeWithText(context.getString(R.string.user_detail_telvavia_reading_unknown_text)).assertExists()
    }
}
