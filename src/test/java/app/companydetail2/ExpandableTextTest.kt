/*
 * Renders ExpandableText inside a 240dp-wide box, with Robolectric's native graphics, so that the
 * text is laid out into real lines. It then checks the collapsed text, the expanded text and the
 * click callback. show() fixes every argument except the text and the callback.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextTest {

    @get:Rule
    val compose = createComposeRule()

    private fun show(text: String, onClickMore: () -> Unit) = compose.setContent {
        Box(Modifier.width(240.dp)) {
            // The arguments, in order, are the modifier, the text, the ellipsis, the two link
            // labels, the color and the click callback.
            ExpandableText(Modifier, text, "...", "See more", "See less", Color.Black, onClickMore)
        }
    }

    @Test
    fun textLongerThanTwoLinesIsCutWithShowMoreAndOpensInFullOnClick() {
        // Sixty words, word1 to word60, run well past two lines at 240dp, so the last word is cut
        // off.
        val text = (1..60).joinToString(" ") { "word$it" }
        var clicks = 0
        show(text) { clicks++ }

        // Collapsed, the text ends with the ellipsis directly followed by "See more", and word60
        // appears in no text node.
        compose.onNodeWithText("...See more", substring = true).assertExists()
        compose.onNodeWithText("word60", substring = true).assertDoesNotExist()

        // onNode needs exactly one node with a click action; it fails if more than one match.
        compose.onNode(hasClickAction()).performClick()

        // Expanded, the full text is shown with "See less" appended with no space in between, and
        // the callback has run once.
        compose.onNodeWithText(text + "See less").assertExists()
        assertEquals(1, clicks)
    }

    @Test
    fun textOfTwoLinesOrLessIsShownAsIsAndIsNotClickable() {
        show("Short note") { }

        // A short text is marked as not enabled instead of offering the expand click.
        compose.onNodeWithText("Short note").assertIsNotEnabled()
    }
}
