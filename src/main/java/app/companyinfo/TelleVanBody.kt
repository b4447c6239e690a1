/*
 * Renders the company screen body from one ViewProperty value, which selects one of five
 * whole-screen states. In the content state it stacks six section slots in a scrolling column;
 * each slot decides from its own state whether to draw. It then overlays at most one dialog,
 * chosen by dialogViewProperty. Every user event goes out through the constructor callbacks.
 * uiState is a constructor val, so a new ViewProperty needs a new instance.
 */
package app.companyinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import company.detail.CompanyState
import app.company.detail.ui.CompanyContent
import app.company.detail.CompanyDetailState
import app.company.detail2.ViewProperty
import shareholder.ShareholderContentState
import app.company.shareholder.ui.ShareholderContent
import app.companycontact.CompanyContactSection
import app.companydetail.CompanyInformation
import app.companydetail2.DataSourceInfo
import app.companydetail2.PhoneCallDialog
import app.companyinfo.state.CompanyInfoState
import app.state5.ContentState as CompanyNewsState
import app.companynews.ui.CompanyNewsContent
import app.feed.ui.UnknownErrorContent as ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent
import app.feed.ui.ErrorContent as MessageContent
import app.util4.ComposeUtils.Companion.SourceInfoDialog as InformationDialog
import app.analytics.event.ClipboardItemType
import app.ui.effect.loadingEffect
import com.welrerio.R
import dialogstate.DialogEvent

/**
 * uiState picks what is drawn, and each lambda is forwarded unchanged to the composable that
 * raises that event. The exception is onSelectionChange, which reaches the prefix dialog wrapped
 * with a fixed Boolean.
 */
internal class TelleVanBody(
    private val uiState: ViewProperty,
    private val onSelectionChange: (String, Boolean) -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val onErrorRetry: () -> Unit,
    private val onItemClick: (DataSourceInfo) -> Unit,
    private val onPhoneClick: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onAction: (ClipboardItemType, String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) {

    /**
     * The invoke operator lets an instance be called like a composable, as body(padding).
     * innerPadding is applied in every branch, so each state is inset by the same amount.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the ContentShown branch can show a dialog; the loading, error, hidden and empty
        // screens never do.
        when (uiState) {
            is ViewProperty.ContentShown -> {
                // verticalScroll comes before padding, so the inner padding sits inside the
                // scrolled content and scrolls with it. rememberScrollState(0) starts at the top
                // and keeps its position across recompositions.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState(0))
                        .padding(innerPadding)
                ) {
                    // A section whose state is the hidden or empty object emits nothing, so the
                    // column closes up around it. The order of these blocks is the top-to-bottom
                    // order on screen.
                    when (val companyInfo = uiState.basicInformationSectionViewProperty) {
                        is CompanyInfoState.ContentShown -> CompanyInformation(
                            Modifier.fillMaxWidth(),
                            companyInfo,
                            onItemClick,
                            onPhoneClick,
                            onUrlClick,
                            onAction
                        )

                        CompanyInfoState.CompanyInfoHidden -> Unit
                    }

                    when (val shareholder = uiState.stockSectionViewProperty) {
                        is ShareholderContentState.ContentShown -> ShareholderContent(
                            null,
                            shareholder,
                            onItemClick,
                            onAction
                        )

                        ShareholderContentState.Empty -> Unit
                    }

                    // Unlike the other sections, the executive section has no hidden case checked
                    // here. CompanyContactSection always composes and receives the executive state
                    // as it is.
                    CompanyContactSection(
                        Modifier.fillMaxWidth(),
                        uiState.executiveSectionViewProperty,
                        onLinkClick,
                        onEditClick,
                        onDeleteClick
                    )

                    when (val companyState = uiState.otherSectionViewProperty) {
                        is CompanyState.ContentShown -> CompanyContent(
                            companyState,
                            Modifier.fillMaxWidth(),
                            onItemClick,
                            onAction
                        )

                        CompanyState.Hidden -> Unit
                    }

                    // This call passes a CompanyDetailState with the modifier third. Kotlin
                    // therefore resolves it to a different CompanyInformation overload from the
                    // basic-information call above.
                    when (val companyDetail = uiState.recruitmentSectionViewProperty) {
                        is CompanyDetailState.ContentShown -> CompanyInformation(
                            companyDetail,
                            onItemClick,
                            Modifier.fillMaxWidth(),
                            onAction
                        )

                        CompanyDetailState.Empty -> Unit
                    }

                    // CompanyNewsState is app.state5.ContentState under an alias; only its
                    // ScreenStateHolder case draws anything.
                    when (val news = uiState.businessPartnerSectionViewProperty) {
                        is CompanyNewsState.ScreenStateHolder -> CompanyNewsContent(
                            Modifier.fillMaxWidth(),
                            news,
                            onItemClick,
                            onAction
                        )

                        CompanyNewsState.ContentHidden -> Unit
                    }
                }

                // Dialogs are shown on top of the content column
                when (val dialogEvent = uiState.dialogViewProperty) {
                    is DialogEvent.PrefixConfirmDialogShown -> {
                        // remember keyed on onSelectionChange keeps the same lambda across
                        // recompositions and builds a new one only when that callback changes.
                        // Whatever number the dialog passes is forwarded with true here and with
                        // false below, so one callback can tell the two choices apart.
                        val onCallWithPrefix = remember(onSelectionChange) {
                            { number: String -> onSelectionChange(number, true) }
                        }
                        val onCallWithoutPrefix = remember(onSelectionChange) {
                            { number: String -> onSelectionChange(number, false) }
                        }
                        // The arguments are positional, and both numbers are Strings and both
                        // handlers share one type. Swapping either pair would still compile, so
                        // the order must follow PhoneCallDialog's parameters.
                        PhoneCallDialog(
                            dialogEvent.prefixedPhoneNumber,
                            dialogEvent.phoneNumber,
                            onCallWithPrefix,
                            onCallWithoutPrefix,
                            onClose
                        )
                    }

                    is DialogEvent.InformationIconDialogShown -> {
                        // InformationDialog is ComposeUtils.SourceInfoDialog under an alias. It
                        // receives onRetry, whereas onErrorRetry is used only by the full-screen
                        // error states.
                        InformationDialog(dialogEvent.properties, onRetry)
                    }

                    DialogEvent.NoDialogEvent -> Unit
                }
            }

            // The loading view fills the screen, and the inner padding comes after loadingEffect
            // in the modifier chain.
            ViewProperty.ContentLoading -> {
                LoadingContent(
                    Modifier
                        .fillMaxSize()
                        .loadingEffect()
                        .padding(innerPadding)
                )
            }

            ViewProperty.ContentError -> {
                // ContentError and ContentHidden both retry through onErrorRetry, but each draws a
                // different view.
                ErrorRetrieveContent(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    onErrorRetry
                )
            }

            ViewProperty.ContentHidden -> {
                // ErrorContent here is the alias for UnknownErrorContent, not
                // app.feed.ui.ErrorContent, which is imported as MessageContent.
                ErrorContent(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    onErrorRetry
                )
            }

            ViewProperty.ContentEmpty -> {
                // ContentEmpty is the only screen state without a retry; it shows a fixed warning
                // icon and the common not-found title.
                MessageContent(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    R.drawable.designkit_ic_warning,
                    R.string.common_not_found_error_title
                )
            }
        }
    }
}
