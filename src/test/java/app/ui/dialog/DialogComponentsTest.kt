/*
 * Renders the Compose error dialog for the API_OTHER type under a Compose test rule. It checks
 * that the network message is shown and that pressing OK calls onClickOkButton exactly once.
 */
package app.ui.dialog

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogComponentsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun errorDialogShowsTheMessageOfItsTypeAndOkRunsTheCallback() {
        // Counts the callback runs so a single click can be asserted.
        var oks = 0
        compose.setContent { showErrorDialog(type = ErrorType.API_OTHER, onClickOkButton = { oks++ }) }

        compose.onNodeWithText("Could not connect. Check your network and try again.").assertExists()
        compose.onNodeWithText("OK").performClick()
        assertEquals(1, oks)
    }
}
