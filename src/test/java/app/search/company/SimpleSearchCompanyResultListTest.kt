/*
 * Renders SimpleSearchCompanyResultList with Compose on Robolectric and drives it through visible
 * text. The list takes the shown content, a modifier, a click callback that gets the company and
 * its index, and two further callbacks; the last of these is the retry. The trailing item of the
 * content decides which footer appears.
 */
package app.search.company

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welrerio.domain.entity.WelrerioOrganizationCode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qrcode.content.ContentItemEvent
import qrcode.content.ContentShownState

/**
 * The simple search's company results: each company is a row with its name; a tap reports the
 * company and its position; after a failed page the footer offers the retry of that page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleSearchCompanyResultListTest {

    @get:Rule
    val compose = createComposeRule()

    private val acme = ContentItemEvent.ContentItem(WelrerioOrganizationCode("soc-acme"), "Acme Trading")
    private val globex = ContentItemEvent.ContentItem(WelrerioOrganizationCode("soc-globex"), "Globex Works")

    @Test
    fun tappingACompanyReportsItWithItsPosition() {
        val clicked = mutableListOf<Pair<String, Int>>()
        compose.setContent {
            // A trailing ContentLoading item gives no retry footer, as the assertion below checks.
            SimpleSearchCompanyResultList(
                ContentShownState.ContentShown(listOf(acme, globex, ContentItemEvent.ContentLoading)),
                Modifier,
                { company, index -> clicked += company.name to index },
                {},
                {},
            )
        }

        compose.onNodeWithText("Acme Trading").assertExists()
        compose.onNodeWithText("Tap to try again").assertDoesNotExist()
        compose.onNodeWithText("Globex Works").performClick()

        // Globex is the second item, so the reported index is 1, and only the tapped row is
        // reported.
        assertEquals(listOf("Globex Works" to 1), clicked)
    }

    @Test
    fun failedPageFooterRetriesThePage() {
        var retries = 0
        compose.setContent {
            // ContentError as the last item is what brings up the "Tap to try again" footer.
            SimpleSearchCompanyResultList(
                ContentShownState.ContentShown(listOf(acme, ContentItemEvent.ContentError)),
                Modifier,
                { _, _ -> },
                {},
                { retries++ },
            )
        }

        compose.onNodeWithText("Tap to try again").performClick()

        assertEquals(1, retries)
    }
}
