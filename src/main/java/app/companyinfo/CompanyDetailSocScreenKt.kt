/*
 * Builds the company detail screen for one organization code. CompanyDetailSocScreen turns its
 * injected view model, mapper, stores, dispatchers and navigation lambdas into plain callbacks,
 * and CompanyDetailSocScaffold lays those callbacks out under a title bar. Each callback is a
 * handler object or function created inside remember and keyed on the values it captures, so it
 * keeps its identity across recompositions and is rebuilt only when one of those inputs changes.
 * Data flows one way: the view model's current ui state is mapped to a ViewProperty and passed
 * down, while user events travel back up through the callbacks.
 */
@file:JvmName("CompanySocScreenKt")

package app.companyinfo

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.analytics.event.ActionDispatcher
import app.company.detail2.CompanyDetailUiMapper
import app.company.detail2.ViewProperty
import app.model2.CompanyName
import companydetail.dalnolor.flux.ContactStore
import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.companydetail2.DataSourceInfo
import app.analytics.event.ClipboardItemType
import companydetails.flux.ConfirmInformationNavigation
import companydetails.flux.ConfirmInformationViewModel
import companydetails.flux.ConfirmPrefixDispatcher
import companydetails.flux.CompanyInfoDispatcher
import companydetails.flux.FetchCompanyV2ActionCreator
import companydetails.flux.FetchCompanyV2Dispatcher
import settings.prefix.CallSettingsRepository

/**
 * Wires the dependencies; apart from the coroutine scope and the remembered handlers it keeps no
 * state of its own.
 */
@Composable
fun CompanyDetailSocScreen(
    modifier: Modifier,
    soc: WelrerioOrganizationCode,
    companyName: CompanyName,
    viewModel: ConfirmInformationViewModel,
    tracker: ActionDispatcher,
    viewPropertyFactory: CompanyDetailUiMapper,
    fetchCompanyActionCreator: FetchCompanyV2ActionCreator,
    contactStore: ContactStore,
    confirmInformationDataSourceActionCreator: ConfirmInformationNavigation,
    confirmPrefixActionCreator: FetchCompanyV2Dispatcher,
    finishPrefixConfirmationActionCreator: CompanyInfoDispatcher,
    finishInformationDataSourceConfirmationActionCreator: ConfirmPrefixDispatcher,
    settingsUseCase: CallSettingsRepository,
    onClickNavigationBack: () -> Unit,
    navigateToMapApp: (String) -> Unit,
    openPhoneApp: (String) -> Unit,
    navigateToPersonDetailAsExecutive: (String) -> Unit,
    navigateToDalnoLor: () -> Unit,
    copyToClipboard: (String) -> Unit,
) {
    // The scope belongs to this composition, so work launched through it by the handlers that
    // receive it is cancelled when the screen leaves composition. It is also a remember key for
    // those handlers.
    val coroutineScope = rememberCoroutineScope()
    // The ui state is read and mapped again on every recomposition rather than remembered, so the
    // scaffold always gets a mapping of the latest value.
    CompanyDetailSocScaffold(
        modifier = modifier,
        companyName = companyName,
        onClickNavigationBack = onClickNavigationBack,
        viewProperty = viewPropertyFactory.toViewModel(viewModel.uiState.value),
        onClickAddressSubmitAction = remember(
            coroutineScope,
            viewModel,
            fetchCompanyActionCreator,
            soc,
            contactStore,
        ) {
            // Captures the scope, view model, fetch creator, organization code and contact store,
            // and all five are keys above. A new code or store therefore yields a fresh handler
            // instead of one still bound to the old values.
            CompanyScreenAction(
                coroutineScope,
                viewModel,
                fetchCompanyActionCreator,
                soc,
                contactStore,
            )
        },
        onClickInformationDataSource = remember(
            confirmInformationDataSourceActionCreator,
        ) {
            // The bound method reference is remembered, so the body gets the same function
            // instance until the creator itself changes.
            confirmInformationDataSourceActionCreator::execute
        },
        finishPrefixConfirmationAction = remember(
            finishPrefixConfirmationActionCreator,
        ) {
            { finishPrefixConfirmationActionCreator.execute() }
        },
        finishInformationDataSourceConfirmationAction = remember(
            finishInformationDataSourceConfirmationActionCreator,
        ) {
            { finishInformationDataSourceConfirmationActionCreator.execute() }
        },
        onClickMapAppNavigateAction = remember(
            key1 = tracker,
            key2 = soc,
            key3 = navigateToMapApp,
        ) {
            // Rebuilt whenever the tracker, the code or the map lambda changes. A caller that
            // passes a new lambda on each recomposition would therefore rebuild this handler every
            // time.
            MapAppNavigateHandler(
                soc,
                navigateToMapApp,
                tracker,
            )
        },
        onClickPhoneNumberSubmitAction = remember(
            coroutineScope,
            tracker,
            soc,
            settingsUseCase,
            confirmPrefixActionCreator,
            openPhoneApp,
        ) {
            // Receives the coroutine scope together with the settings repository, the prefix
            // dispatcher and the phone lambda. All six captured values are keys, so replacing any
            // one of them rebuilds the handler.
            PhoneNumberSubmitHandler(
                coroutineScope,
                tracker,
                soc,
                settingsUseCase,
                confirmPrefixActionCreator,
                openPhoneApp,
            )
        },
        onClickExecutiveAction = remember(
            key1 = navigateToPersonDetailAsExecutive,
            key2 = tracker,
            key3 = soc,
        ) {
            // Keyed on the three captured values only; the constant type argument is not a key
            // because it cannot change between recompositions.
            MultiActionHandler0(
                action1 = navigateToPersonDetailAsExecutive,
                dispatcher = tracker,
                soc = soc,
                type = 0,
            )
        },
        onClickDalnoLorAction = remember(
            key1 = tracker,
            key2 = soc,
            key3 = navigateToDalnoLor,
        ) {
            SendOrganizationEventAction(
                soc,
                navigateToDalnoLor,
                tracker,
            )
        },
        dispatchAction = remember(
            key1 = coroutineScope,
            key2 = contactStore,
            key3 = soc,
        ) {
            // As with the executive handler, the constant last argument is left out of the keys,
            // and only the scope, store and code trigger a rebuild.
            DispatchAction(
                coroutineScope,
                contactStore,
                soc,
                0
            )
        },
        onClickPhoneNumberAction = remember(
            key1 = openPhoneApp,
            key2 = tracker,
        ) {
            // Serves the body's (String, Boolean) selection callback and is keyed only on the
            // phone lambda and the tracker it captures.
            PhoneNumberSelectedHandler(
                openPhoneApp = openPhoneApp,
                dispatcher = tracker,
            )
        },
        onLongClickContactFieldAction = remember(
            key1 = copyToClipboard,
            key2 = tracker,
        ) {
            // Receives the clipboard item type and text on a long press, and is keyed on the copy
            // lambda and the tracker.
            CopyTextHandler(
                copyToClipboard = copyToClipboard,
                dispatcher = tracker,
            )
        },
    )
}

/**
 * Pure layout: every value and callback arrives ready-made, so this can be composed with fakes and
 * without any view model, store or dispatcher.
 */
@Composable
fun CompanyDetailSocScaffold(
    modifier: Modifier,
    companyName: CompanyName,
    viewProperty: ViewProperty,
    onClickNavigationBack: () -> Unit,
    onClickAddressSubmitAction: () -> Unit,
    onClickInformationDataSource: (DataSourceInfo) -> Unit,
    onClickMapAppNavigateAction: (String) -> Unit,
    onClickPhoneNumberSubmitAction: (String) -> Unit,
    onClickExecutiveAction: (String) -> Unit,
    onClickDalnoLorAction: () -> Unit,
    dispatchAction: () -> Unit,
    onClickPhoneNumberAction: (String, Boolean) -> Unit,
    finishPrefixConfirmationAction: () -> Unit,
    finishInformationDataSourceConfirmationAction: () -> Unit,
    onLongClickContactFieldAction: (ClipboardItemType, String) -> Unit,
) {
    // The Scaffold hands innerPadding to the content. TelleVanBody returns a function that is
    // called immediately with that padding, so the body is laid out clear of the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            CompanyInfoTitleContent(
                companyName = companyName,
                onClickNavigationAction = onClickNavigationBack,
            )
        },
        content = { innerPadding ->
            // The body's prefix dialog choice, dialog closes, error retry, source info, phone,
            // address, long tap copy and executive section actions, in its parameter order.
            TelleVanBody(
                uiState = viewProperty,
                onSelectionChange = onClickPhoneNumberAction,
                onClose = finishPrefixConfirmationAction,
                onRetry = finishInformationDataSourceConfirmationAction,
                onErrorRetry = onClickAddressSubmitAction,
                onItemClick = onClickInformationDataSource,
                onPhoneClick = onClickPhoneNumberSubmitAction,
                onUrlClick = onClickMapAppNavigateAction,
                onAction = onLongClickContactFieldAction,
                onLinkClick = onClickExecutiveAction,
                onEditClick = onClickDalnoLorAction,
                onDeleteClick = dispatchAction,
            )(innerPadding)
        },
    )
}
