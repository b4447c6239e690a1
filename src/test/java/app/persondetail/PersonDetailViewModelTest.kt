/*
 * Checks how PersonDetailViewModel's state follows fetch actions dispatched for its screen.
 * dispatch sends an action through the dispatcher bound to screen and idles the main looper, which
 * is when the view model sees it. The tests cover the error screen for each failed person fetch
 * and the contacts section on success, failure and reset. A third test checks that an action
 * dispatched for another screen id leaves the state untouched.
 */
package app.persondetail

import android.os.Looper
import app.personDetail.FetchAction
import app.personDetail.PersonDetailViewModel
import app.state.ContactsState
import app.state.PersonResult
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** How the person detail screen's state follows the fetch results dispatched for its screen. */
@RunWith(RobolectricTestRunner::class)
class PersonDetailViewModelTest {
    /**
     * Each anonymous object is a new identity, so the other-screen test can make a second,
     * distinct id.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val viewModel = PersonDetailViewModel(dispatcher, screen, PersonDetailReducer())

    private fun dispatch(action: event.Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFailedPersonFetchShowsItsErrorScreenAndASignOutChangesNothing() {
        val expected = mapOf(
            PersonResult.NotFound to PersonDetailState.DetailState.NOT_FOUND_ERROR,
            PersonResult.Forbidden to PersonDetailState.DetailState.FORBIDDEN_ERROR,
            PersonResult.NetworkError to PersonDetailState.DetailState.NETWORK_ERROR,
            PersonResult.ServerError to PersonDetailState.DetailState.UNKNOWN_ERROR,
            PersonResult.Maintenance to PersonDetailState.DetailState.UNKNOWN_ERROR,
        )
        // Results are dispatched one after another on the same view model, each replacing
        // detailState; server errors and maintenance both show UNKNOWN_ERROR.
        expected.forEach { (result, detailState) ->
            dispatch(FetchAction.QuinaryFetch.FetchFinished(result))
            assertEquals(result.toString(), detailState, viewModel.state.value.detailState)
        }
        // The idle action is sent first and the state is captured after it, so the Unauthorized
        // result is compared against that state and must change nothing.
        dispatch(FetchAction.QuinaryFetch.QuinaryFetchIdle)
        val before = viewModel.state.value
        dispatch(FetchAction.QuinaryFetch.FetchFinished(PersonResult.Unauthorized))
        assertEquals(before, viewModel.state.value)
    }

    @Test
    fun contactsAreShownOnSuccessLeftEmptyOnFailureAndHiddenOnReset() {
        dispatch(FetchAction.SecondaryFetch.FetchFinished(ContactsState.Success(emptyList())))
        // An empty success still shows the section, with an empty list.
        assertEquals(SectionContent.SectionContentShown<Any>(emptyList()), viewModel.state.value.contacts)
        dispatch(FetchAction.SecondaryFetch.FetchFinished(ContactsState.ContactsOffline))
        // Offline does not hide the section; it leaves the section shown as empty.
        assertTrue(viewModel.state.value.contacts is SectionContent.EmptySectionContent)
        dispatch(FetchAction.SecondaryFetch.SecondaryFetchReset)
        assertTrue(viewModel.state.value.contacts is SectionContent.HiddenSectionContent)
    }

    @Test
    fun actionsForAnotherScreenAreIgnored() {
        // Reuses the same underlying dispatcher but tags the action with a new screen id, so the
        // view model must filter it out.
        Dispatcher(dispatcher.dispatcher, object : ScreenInstanceId {})
            .dispatch(FetchAction.QuinaryFetch.FetchFinished(PersonResult.NotFound))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.state.value.detailState)
    }
}
