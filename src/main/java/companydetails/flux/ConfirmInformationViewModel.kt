/*
 * Holds the company detail state as one Compose MutableState and changes it in response to
 * dispatched actions. onAction routes company fetch results to info, DalnoLorAction results to
 * executives, prefix and dismiss actions to phone, and data source and initial actions to
 * dataSource. Each branch copies the whole state and replaces one field, so the four parts change
 * independently; any other action is ignored.
 */
package companydetails.flux

import actions.Action
import androidx.compose.runtime.mutableStateOf
import confirminfo.CompanyDetailState
import confirminfo.ConfirmInformationReducer
import confirminfo.ConfirmInformationStatus
import confirminfo.DataSourceState
import confirminfo.ExecutiveState
import confirminfo.PhoneInputState
import companydetail.dalnolor.flux.DalnoLorAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class ConfirmInformationViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val repository: ConfirmInformationReducer,
) : FluxStore<Unit>(dispatcher, screenInstanceId) {
    /**
     * Before any action arrives, both fetched parts read Loading, the phone input is Dismissed and
     * the data source is Initial.
     */
    private val mutableState = mutableStateOf(
        CompanyDetailState(
            info = ConfirmInformationStatus.Loading,
            executives = ExecutiveState.Loading,
            phone = PhoneInputState.Dismissed,
            dataSource = DataSourceState.Initial
        )
    )

    /**
     * Exposes the same MutableState instance, so uiState.value and mutableState.value always agree
     * and Compose readers see each assignment below.
     */
    val uiState = mutableState


    /**
     * The last action for a field wins; for example, FetchStarted after Succeed returns info to
     * Loading.
     */
    override fun onAction(action: Action) {
        when (action) {
            is FetchCompanyInformationResult.FetchStarted -> {
                mutableState.value = uiState.value.copy(
                    info = ConfirmInformationStatus.Loading
                )
            }
            is FetchCompanyInformationResult.Succeed -> {
                // Keeps both the company and the isContractCountryJapan flag from the action.
                mutableState.value = uiState.value.copy(
                    info = ConfirmInformationStatus.Succeeded(action.companyV2,action.isContractCountryJapan)
                )
            }

            is FetchCompanyInformationResult.FetchFailed -> {
                mutableState.value = uiState.value.copy(
                    info = ConfirmInformationStatus.Failed
                )
            }
            is FetchCompanyInformationResult.FetchNotFound -> {
                mutableState.value = uiState.value.copy(
                    info = ConfirmInformationStatus.NotFound
                )
            }

            is FetchCompanyInformationResult.FetchUnauthorized -> {
                mutableState.value = uiState.value.copy(
                    info = ConfirmInformationStatus.Unauthorized
                )
            }
            is DalnoLorAction.Loading -> {
                mutableState.value = mutableState.value.copy(
                    executives = ExecutiveState.Loading
                )
            }
            is DalnoLorAction.FetchSucceeded -> {
                // Stores the inner list, action.items.items, rather than its wrapper.
                mutableState.value = mutableState.value.copy(
                    executives = ExecutiveState.Loaded(action.items.items)
                )
            }

            is DalnoLorAction.Empty -> {
                mutableState.value = mutableState.value.copy(
                    executives = ExecutiveState.NotFound
                )
            }
            is DalnoLorAction.Failed -> {
                mutableState.value = mutableState.value.copy(
                    executives = ExecutiveState.Failed
                )
            }
            is DalnoLorAction.Unknown -> {
                // DalnoLorAction.Unknown is mapped to ExecutiveState.Unauthorized.
                mutableState.value = mutableState.value.copy(
                    executives = ExecutiveState.Unauthorized
                )
            }

            is ConfirmPrefixAction -> {
                // Holds both the prefixed number and phoneNumber until a DismissAction clears
                // them.
                mutableState.value = uiState.value.copy(
                    phone = PhoneInputState.Prefixed(action.prefixedPhoneNumber, action.phoneNumber)
                )
            }

            is ConfirmInformationDataSourceAction ->{
                // Stays Loaded until an InitialAction resets it;
                // ConfirmInformationNavigation.execute dispatches this action.
                mutableState.value = uiState.value.copy(
                    dataSource = DataSourceState.Loaded(action.properties)
                )

            }

            is DismissAction -> {
                mutableState.value = uiState.value.copy(
                    phone = PhoneInputState.Dismissed
                )
            }

            is InitialAction -> {
                mutableState.value = uiState.value.copy(
                    dataSource = DataSourceState.Initial
                )
            }

            else -> Unit
        }
    }
}
