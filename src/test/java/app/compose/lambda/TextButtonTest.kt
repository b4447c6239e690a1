/*
 * Renders the text button with a label and a click counter, then checks that the label is on
 * screen and that one click raises the counter to exactly one.
 */
package app.compose.lambda

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextButtonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rendersItsTextAndReportsClicks() {
        var clicks = 0
        compose.setContent { TextButton(onClick = { clicks++ }, text = "Save draft") }

        compose.onNodeWithText("Save draft").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }
}
