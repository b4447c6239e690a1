/*
 * Turns the view model's current state into a screen of company executives, or into a loading,
 * error or not-found view. DalnoLorRoute reads the state, converts it with calculateViewProperty
 * into a MessageActions value, builds the click, retry and paging callbacks, and passes all of it
 * to DalnoLorContent. DalnoLorContent always shows a title bar and picks its body by the
 * MessageActions subtype. On success the body is a note with a tappable link, followed by the
 * executive table. calculateViewProperty turns each MiriVelState into one MessageActions and, on
 * success, builds one row per list item plus an optional footer.
 */
package contact.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.analytics.event.Tracker
import app.companydetail2.OrganizationEventHandler
import app.mirivel.MiriVelState
import app.ui.common.ErrorCode2
import app.feed.ui.Divider
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.UnknownErrorContent
import app.message3.MessageUserHandler
import app.model2.CompanyName
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.clickabletext.ClickableText
import app.ui.effect.loadingEffect
import app.util2.ComposeUtils
import com.welrerio.R
import com.welrerio.domain.entity.WelrerioOrganizationCode
import companydetail.dalnolor.flux.ContactDeps
import companydetail.dalnolor.flux.ContactStore
import companydetail.dalnolor.flux.ContactViewModel
import dalnolor.DalnoLorItem
import dalnolor.DalnoLorItem.ExecutiveItem.ContactPerson
import dalnolor.DalnoLorItem.ExecutiveItem.NoContactPerson
import dalnolor.DalnoLorItem.PagingErrorItem
import dalnolor.DalnoLorItem.PagingLoadingItem
import dalnolor.MessageActions
import dalnolor.MessageActions.ContentShown
import dalnolor.MessageActions.Loading
import dalnolor.MessageActions.NetworkError
import dalnolor.MessageActions.NotFoundError
import dalnolor.MessageActions.UnknownError
import dalnolor.ThreadActions
import java.time.ZoneId
import kotlinx.collections.immutable.toImmutableList
import java.time.ZonedDateTime

/**
 * Each callback is built inside remember, keyed on the values it captures, so the same instance is
 * reused across recompositions until one of those inputs changes.
 */
@Composable
fun DalnoLorRoute(
    modifier: Modifier,
    viewModel: ContactViewModel,
    soc: WelrerioOrganizationCode,
    companyName: CompanyName,
    tracker: Tracker,
    store: ContactStore,
    pagingLoadingDalnoLorActionCreator: ContactDeps,
    viewPropertyFactory: ThreadActions,
    onClickNavigationBack: () -> Unit,
    openTermsOfUse: () -> Unit,
    openPersonDetail: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val uiState = viewModel.uiState.value
    // A fresh date-time in the Asia/Tokyo zone is taken on every composition and passed to each
    // row mapping in calculateViewProperty.
    val today = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
    // The display model is recomputed from the state on each composition rather than cached.
    val viewProperty = calculateViewProperty(uiState, viewPropertyFactory, today)

    DalnoLorContent(
        modifier = modifier,
        companyName = companyName,
        viewProperty = viewProperty,
        onClickNavigationBack = onClickNavigationBack,
        onClickTermsOfUseLink = remember(tracker, soc, openTermsOfUse) {
            TermsOfUseLinkClickAction(soc, openTermsOfUse, tracker)
        },
        onClickFullNameLink = remember(openPersonDetail, tracker, soc) {
            // The wrapper calls the handler and returns Unit, discarding any result, so it matches
            // the (String) -> Unit parameter.
            OrganizationEventHandler(soc, openPersonDetail, tracker).let { handler ->
                { fullName: String -> handler(fullName); Unit }
            }
        },
        onClickRetryInitialLoadExecutive = remember(coroutineScope, store, soc) {
            // Used as the retry action on both the NetworkError and UnknownError screens.
            LaunchOrganizationCodeEffect(coroutineScope, store, soc)
        },
        onClickRetryPagingLoadExecutive = remember(viewModel, coroutineScope, pagingLoadingDalnoLorActionCreator, soc) {
            // Handed to executiveTable for the paging error footer.
            ObserveReplyStateAction(viewModel, coroutineScope, pagingLoadingDalnoLorActionCreator, soc)
        },
        onReachedToLastItem = remember(viewModel, coroutineScope, pagingLoadingDalnoLorActionCreator, soc) {
            // Handed to executiveTable, which calls it when the last item is reached.
            ObserveLoadedReplyAction(viewModel, coroutineScope, pagingLoadingDalnoLorActionCreator, soc)
        }
    )
}

/**
 * The top bar is present in every state. Each body branch applies the Scaffold padding so its
 * content starts below that bar.
 */
@Composable
fun DalnoLorContent(
    modifier: Modifier,
    companyName: CompanyName,
    viewProperty: MessageActions,
    onClickNavigationBack: () -> Unit,
    onClickTermsOfUseLink: () -> Unit,
    onClickFullNameLink: (String) -> Unit,
    onClickRetryInitialLoadExecutive: () -> Unit,
    onClickRetryPagingLoadExecutive: () -> Unit,
    onReachedToLastItem: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            contact.detail.compose.DalnoLorTitleContent(
                companyName = companyName,
                onClickNavigationBack = onClickNavigationBack
            )
        }
    ) { padding ->
        when (viewProperty) {
            is ContentShown -> {
                Column(
                    modifier = Modifier.padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The note box spans the full width above the table on a color11 background.
                    Box(
                        modifier = Modifier
                            .background(ColorPalette.color11, RectangleShape)
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val textStyle = TextStyles.style09.toSpanStyle().copy(
                            color = ColorPalette.color06
                        )
                        val termsTextStyle = TextStyles.style09.toSpanStyle().copy(
                            color = ColorPalette.color01
                        )
                        val bodyText = ComposeUtils.getStringRes(R.string.company_detail_executive_list_note_prohibiting_resale_text_body)
                        val seeHereText = ComposeUtils.getStringRes(R.string.company_detail_executive_list_note_prohibiting_resale_text_see_here)
                        val periodText = ComposeUtils.getStringRes(R.string.company_detail_executive_list_note_prohibiting_resale_text_period)
                        // The note is built from three styled runs. The body and period runs use
                        // color06 and the "see here" run uses color01. Only the middle run is
                        // given a string annotation, with its own text as both the tag and the
                        // value.
                        val textToDisplay = AnnotatedString.Builder().apply {
                            withStyle(textStyle) {
                                append(bodyText)
                            }
                            withStyle(termsTextStyle) {
                                pushStringAnnotation(seeHereText, seeHereText)
                                append(seeHereText)
                            }
                            withStyle(textStyle) {
                                append(periodText)
                            }
                        }.toAnnotatedString()
                        // ClickableText reports the offset of the tapped character, which goes to
                        // MessageUserHandler together with the built text, the value 2 and the
                        // terms-of-use callback.
                        ClickableText(
                            text = textToDisplay,
                            onClick = remember(textToDisplay, onClickTermsOfUseLink) {
                                MessageUserHandler(textToDisplay, 2, onClickTermsOfUseLink).let { handler ->
                                    { offset: Int -> handler(offset); Unit }
                                }
                            }
                        )
                    }
                    // The table receives the rows together with any footer entry added by
                    // calculateViewProperty.
                    executiveTable(
                        tableItems = viewProperty.tableItemList,
                        onClickFullNameLink = onClickFullNameLink,
                        onClickRetryPagingLoadExecutive = onClickRetryPagingLoadExecutive,
                        onReachedToLastItem = onReachedToLastItem
                    )
                }
            }
            is Loading -> {
                // While loading, a Divider with loadingEffect fills the whole body area.
                Divider(
                    modifier = Modifier.fillMaxSize().padding(padding).loadingEffect()
                )
            }
            is NetworkError -> {
                // Both failure screens retry through the initial-load callback, not the paging
                // one.
                ErrorRetrieveContent(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    onRetry = onClickRetryInitialLoadExecutive
                )
            }
            is UnknownError -> {
                UnknownErrorContent(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    onRetry = onClickRetryInitialLoadExecutive
                )
            }
            is NotFoundError -> {
                // The not-found screen shows only an icon and a title and offers no retry.
                ErrorContent(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    icon = R.drawable.designkit_ic_warning,
                    title = R.string.common_not_found_error_title
                )
            }
        }
    }
}

/**
 * Each MiriVelState case maps to exactly one MessageActions case. Loading maps to Loading, Idle to
 * UnknownError, Refreshing to NetworkError, Error to NotFoundError, and Success to ContentShown.
 * Only the Success branch uses threadActions and today.
 */
private fun calculateViewProperty(
    uiState: MiriVelState,
    threadActions: ThreadActions,
    today: ZonedDateTime
): MessageActions {
    return when (uiState) {
        is MiriVelState.Loading -> Loading
        is MiriVelState.Idle -> UnknownError
        is MiriVelState.Refreshing -> NetworkError
        is MiriVelState.Error -> NotFoundError
        is MiriVelState.Success -> {
            val mutableList = buildList<DalnoLorItem> {
                // Rows keep the order of the source items. Each item is mapped through
                // threadActions with the same today value.
                addAll(uiState.miriVelList.items.map { historyItem ->
                    val personId = historyItem.personId
                    // A null, empty or whitespace-only personId, such as "" or "  ", gives a
                    // NoContactPerson row with no id to open. Any other value gives a
                    // ContactPerson carrying that id.
                    if (personId.isNullOrBlank()) {
                        NoContactPerson(threadActions.map(historyItem, today))
                    } else {
                        ContactPerson(personId, threadActions.map(historyItem, today))
                    }
                })
                // At most one footer item follows the rows. For example, with 3 rows, NONE and
                // hasNext true there are 4 entries; with hasNext false there are 3 and nothing
                // more is requested from the footer.
                when (uiState.pagingState) {
                    ErrorCode2.NONE -> if (uiState.miriVelList.hasNext) {
                        add(PagingLoadingItem)
                    }
                    // PAGING adds the loading footer even when hasNext is false, while ERROR
                    // replaces it with the error footer.
                    ErrorCode2.PAGING -> add(PagingLoadingItem)
                    ErrorCode2.ERROR -> add(PagingErrorItem)
                }
            }
            // The built list is copied into an immutable list for ContentShown.
            ContentShown(mutableList.toImmutableList())
        }
    }
}
