/*
 * Renders ExecutiveContent in a Compose test rule, passing a DalnoLorState and three callbacks by
 * position. The first callback receives a person id when a name is opened, and the last is the
 * retry. The first test shows a list with one ContactPerson that has a position and one
 * NoContactPerson with an absent position. The second swaps a mutableStateOf between Error and
 * NotFound, so one composition covers both answers.
 */
package companydetail.executives

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.welrerio.R
import domain.state.ContactPersonState
import domain.state.DalnoLorState
import option.AbsentValue
import option.OptionalSome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The executive section of the company information (SOC) screen: each executive's position above
 * the name; a known person's name opens that person; a failed load offers the retry; the not-found
 * answer shows its message without retry.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExecutiveContentTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Because this is a getter, each read fetches the application context. It is used to resolve
     * the string resources the content is expected to show.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun executivesShowPositionAndNameAndAKnownPersonOpens() {
        val opened = mutableListOf<String>()
        val executives = arrayListOf<ContactPersonState>(
            ContactPersonState.ContactPerson("person-1", OptionalSome("President"), "Ann Lee"),
            ContactPersonState.NoContactPerson(AbsentValue, "Bob Stone"),
        )
        compose.setContent {
            ExecutiveContent(Modifier, DalnoLorState.ContentShown(executives), { opened += it }, {}, {})
        }

        compose.onNodeWithText("President").assertExists()
        // Bob Stone is a NoContactPerson with no id, so his name carries no click action. Only Ann
        // Lee's name opens, and it hands over person-1.
        compose.onNodeWithText("Bob Stone").assertHasNoClickAction()
        compose.onNodeWithText("Ann Lee").performClick()

        assertEquals(listOf("person-1"), opened)
    }

    @Test
    fun failedLoadRetriesAndNotFoundOnlyTells() {
        var retries = 0
        // The state is held in Compose state, so assigning it below recomposes the existing
        // content instead of calling setContent a second time.
        val state = mutableStateOf<DalnoLorState>(DalnoLorState.Error)
        compose.setContent { ExecutiveContent(Modifier, state.value, {}, {}, { retries++ }) }

        // Error offers the retry text as a clickable node, and one click calls the last lambda
        // exactly once.
        compose.onNodeWithText(context.getString(R.string.error_retry_text)).performClick()
        assertEquals(1, retries)

        // After NotFound the not-found message appears and the retry text is gone, so the retry
        // count cannot grow from here.
        state.value = DalnoLorState.NotFound
        compose.onNodeWithText(context.getString(R.string.error_api_not_found_error_text)).assertExists()
        compose.onNodeWithText(context.getString(R.string.error_retry_text)).assertDoesNotExist()
    }
}
