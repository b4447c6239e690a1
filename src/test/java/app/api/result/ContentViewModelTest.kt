/*
 * Calls ContentViewModel.onAction directly with ApiResult values, after seeding its state with
 * setState, and checks the CardListState that follows. The outcome depends on the current state: a
 * result that arrives while the state is still null leaves it null. Whether a loading result keeps
 * the shown list depends on isFastPage.
 */
package app.api.result

import app.cardlist.CardListState
import app.location.LocaleSetting
import com.welrerio.domain.entity.ApiError
import event.ApiClient
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** How the company's card list reacts to its fetch results. */
@RunWith(RobolectricTestRunner::class)
class ContentViewModelTest {
    private val scope = ScopeHolder.ActivityScope()
    private val store = ContentViewModel(Dispatcher(ApiClient(), scope), scope, ActionHolder(LocaleSetting))

    @Test
    fun aLaterPageKeepsTheShownCardsWhileTheFirstPageReplacesThem() {
        val shown = CardListState.ShowList(page = 0, bizCards = emptyList(), isLoading = false, hasNext = true)
        store.setState(shown)
        // A non-fast-page Loading copies the shown list with only isLoading set to true, so page,
        // cards and hasNext stay as they were.
        store.onAction(ApiResult.Loading(isFastPage = false))
        assertEquals(shown.copy(isLoading = true), store.state.value)

        // A fast-page Loading replaces the list with the single LoadingState object.
        store.onAction(ApiResult.Loading(isFastPage = true))
        assertSame(CardListState.LoadingState, store.state.value)
    }

    @Test
    fun anEmptyFirstPageIsEmptyAndResultsBeforeAnyStateAreDropped() {
        // The payload carries page 0 and an empty card list. Before setState the state is null and
        // stays null; from LoadingState it becomes EmptyState.
        val emptyFirst = ApiResult.Success2(CompanyDetailTelvaViaFetchListPayload(0, emptyList(), false, true))
        store.onAction(emptyFirst)
        assertEquals(null, store.state.value)

        store.setState(CardListState.LoadingState)
        store.onAction(emptyFirst)
        assertSame(CardListState.EmptyState, store.state.value)
    }

    @Test
    fun serverAndNetworkFailuresShowTheErrorWhileUnexpectedOnesReset() {
        store.setState(CardListState.LoadingState)
        store.onAction(ApiResult.NetworkError(IOException("offline")))
        assertSame(CardListState.ErrorState, store.state.value)

        // An unknown error falls back to InitialState, even from the ErrorState the network error
        // left. The not-found error then leads back to ErrorState.
        store.onAction(ApiResult.UnknownError(IllegalStateException("?")))
        assertSame(CardListState.InitialState, store.state.value)

        store.onAction(ApiResult.NotFoundError(ApiError(404)))
        assertSame(CardListState.ErrorState, store.state.value)
    }
}
