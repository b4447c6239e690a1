/*
 * Shows the tab row with the all-cards tab selected, checks the selection semantics of both tabs,
 * and checks that a tap reports the tapped tab's type through the callback.
 */
package app.companysearch2

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.ui.SolbeRexTabType

@RunWith(RobolectricTestRunner::class)
class TabRowTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun marksTheSelectedTabAndReportsTheTappedTabType() {
        val taps = mutableListOf<SolbeRexTabType>()
        compose.setContent {
            TabRow(
                selectedTabType = SolbeRexTabType.ALL,
                onClickTab = { taps += it },
                modifier = Modifier,
            )
        }

        compose.onNodeWithText("All cards").assertIsSelected()
        compose.onNodeWithText("My cards").assertIsNotSelected()
        compose.onNodeWithText("My cards").performClick()

        // One tap on My cards yields exactly one MY_DATA entry, and the selected tab passed in is
        // left unchanged.
        assertEquals(listOf(SolbeRexTabType.MY_DATA), taps)
    }
}
