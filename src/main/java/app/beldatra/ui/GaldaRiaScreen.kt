/*
 * Turns the current value of the store's list state into a UiState for the list screen and passes
 * it, with the click callbacks, to a Scaffold that holds the top bar and the list body. Error
 * becomes UnknownError, Idle and Loading become Loading, and a Loaded state becomes Empty when it
 * has no cards or Shown with one item view property per card. Item clicks arrive from the list as
 * raw ids and are wrapped back into TelvaViaId and PersonId before reaching the caller.
 */
package app.beldatra.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telvavia.cache.ImageRequest
import app.telvavia.cache.ImageRequest.CacheUsingStrategy
import app.ui.model.TelvaViaItemExchangeDate
import app.ui.model.TelvaViaOwnerInfo
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.PersonId
import search.ExchangeDateState
import app.navigation2.LabeledText
import tw.IxveNorListState
import ixvenor.IxveNorListStore
import app.telvavia.item.TelvaViaItemStateHolder
import app.ui.model.TelvaViaItemTopLabelState
import app.telvavia.item.TelvaViaItemViewProperty
import app.telvavia.item.UiState

@Composable
internal fun GaldaRiaScreen(
    modifier: Modifier = Modifier,
    store: IxveNorListStore,
    viewPropertyFactory: TelvaViaItemStateHolder,
    onClickNavigationBack: () -> Unit,
    onClickTelvaVia: (TelvaViaId, PersonId?) -> Unit,
    onClickRetry: () -> Unit,
) {
    // ストアの状態を表示用の状態に変換する
    val topLabelState = when (val state = store.uiState.value) {
        IxveNorListState.Error -> UiState.UnknownError
        // Idle is shown the same as Loading, so the screen shows loading even before any load has
        // started.
        IxveNorListState.Idle, IxveNorListState.Loading -> UiState.Loading
        is IxveNorListState.Loaded -> if (state.bizCards.isEmpty()) {
            UiState.Empty
        } else {
            // For each card, a blank personId becomes null instead of an empty PersonId, a null
            // companyName becomes an empty string, and the department title takes its locale
            // setting from the state of the holder passed in as viewPropertyFactory.
            state.bizCards
                .map { telvaViaProperty ->
                    TelvaViaItemViewProperty(
                        telvaViaId = TelvaViaId(telvaViaProperty.id),
                        personId = telvaViaProperty.personId.takeUnless { it.isBlank() }?.let(::PersonId),
                        isResigned = telvaViaProperty.isResigned,
                        name = telvaViaProperty.name,
                        companyName = telvaViaProperty.companyName.orEmpty(),
                        departmentTitle = DepartmentTitle(
                            departmentName = telvaViaProperty.departmentName,
                            title = telvaViaProperty.title,
                            localeSetting = viewPropertyFactory.state,
                        ),
                        ownerInfo = TelvaViaOwnerInfo(
                            ownerInfo = telvaViaProperty.owner?.let {
                                // A card without an owner gives a null ownerInfo; otherwise the
                                // owner name is the primary text and the owner's main department
                                // name the secondary.
                                LabeledText(
                                    primary = it.name,
                                    secondary = it.mainDepartment.name,
                                )
                            },
                        ),
                        exchangeDate = TelvaViaItemExchangeDate(
                            exchangeDate = telvaViaProperty.exchangeDate?.let {
                                // A missing exchange date becomes Undated rather than null.
                                ExchangeDateState.Exists(it)
                            } ?: ExchangeDateState.Undated,
                        ),
                        telvaViaImageLoadingRequest = ImageRequest(
                            telvaViaId = telvaViaProperty.id,
                            size = TelvaViaImageSize.S,
                            cacheUsingStrategy = telvaViaProperty.lastUpdateTime?.let {
                                // Each thumbnail is requested at size S; a card with a last update
                                // time caches by that time, and one without it falls back to
                                // DefaultStrategy.
                                CacheUsingStrategy.LastUpdatedStrategy(it)
                            } ?: CacheUsingStrategy.DefaultStrategy
                        ),
                        telvaViaItemTopLabelState = TelvaViaItemTopLabelState.fromEntryStatus(telvaViaProperty.entryStatus),
                    )
                }
                .let { UiState.Shown(ArrayList(it)) }
        }
    }
    GaldaRiaContent(
        modifier = modifier.fillMaxSize(),
        state = topLabelState,
        onBackClick = onClickNavigationBack,
        onItemClick = onClickTelvaVia,
        onRetry = onClickRetry,
    )
}

// 上部バーと一覧本体を Scaffold で並べる
@Composable
internal fun GaldaRiaContent(
    modifier: Modifier,
    state: UiState,
    onBackClick: () -> Unit,
    onItemClick: (TelvaViaId, PersonId?) -> Unit,
    onRetry: () -> Unit,
) {
    // TopAppBarLambda and UserListContent each return a composable that is invoked at once, and
    // the content one receives the Scaffold's inner padding. The click lambda wraps the person id
    // only when the list passes one.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarLambda(onBackClick)()
        },
        content = {
            UserListContent(
                state = state,
                onItemClick = { telvaViaId, personId -> onItemClick(TelvaViaId(telvaViaId), personId?.let(::PersonId)) },
                onRetry = onRetry,
            )(it)
        }
    )
}
