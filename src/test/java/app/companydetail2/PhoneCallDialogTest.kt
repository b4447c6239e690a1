/*
 * Renders the phone call dialog with a prefixed and a plain number, then checks through one shared
 * log which callbacks each tap fires and in which order.
 */
package app.companydetail2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneCallDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun eachRowHandsOverItsNumberAndDismissesWhileCancelOnlyDismisses() {
        // Every callback appends a tagged entry here, so one list records both the numbers handed
        // over and where they fall relative to each dismiss.
        val calls = mutableListOf<String>()
        compose.setContent {
            PhoneCallDialog(
                phoneNumberWithPrefix = "184-03-1234-5678",
                phoneNumber = "03-1234-5678",
                onClickPhoneNumberWithPrefix = { calls += "prefix:$it" },
                onClickPhoneNumber = { calls += "plain:$it" },
                dismiss = { calls += "dismiss" },
            )
        }

        compose.onNodeWithText("Call with prefix").assertExists()
        compose.onNodeWithText("184-03-1234-5678").performClick()
        compose.onNodeWithText("03-1234-5678").performClick()
        compose.onNodeWithText("Cancel").performClick()

        // The prefixed row reports its number before dismissing, the plain row dismisses first and
        // then reports its number, and Cancel only dismisses, so three taps give five entries.
        assertEquals(
            listOf("prefix:184-03-1234-5678", "dismiss", "dismiss", "plain:03-1234-5678", "dismiss"),
            calls,
        )
    }
}
