/*
 * Feeds ConfirmInformationViewModel actions for three separate parts of its UI state through one
 * Dispatcher, then reads uiState. The view model is built with a real ConfirmInformationReducer,
 * so the expectations describe that reducer's mapping. A company result sets info, DalnoLor
 * actions set executives, and the prefix and dismiss actions set phone. The test sends one action
 * per part and checks all three. It then sends a second round and checks that each part took its
 * new value without changing the others.
 */
package companydetails.flux

import android.os.Looper
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.MiriVelList
import com.welrerio.domain.entity.WelrerioOrganizationCode
import confirminfo.ConfirmInformationReducer
import confirminfo.ConfirmInformationStatus
import confirminfo.ExecutiveState
import confirminfo.PhoneInputState
import event.ApiClient
import app.navigation2.PageNumber
import companydetail.dalnolor.flux.DalnoLorAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The company information screen: the company, its executives and the phone prompt change apart. */
@RunWith(RobolectricTestRunner::class)
class ConfirmInformationViewModelTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val viewModel = ConfirmInformationViewModel(dispatcher, screen, ConfirmInformationReducer())

    /**
     * Each dispatch is followed by idling the main looper, so the next send or uiState read
     * happens after this action has been handled.
     */
    private fun send(action: event.Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the ids, name, viewer link and canFollow are filled in, and the rest are null. The
     * company is compared as a whole by equality inside Succeeded, so these values only need to
     * match themselves.
     */
    private val company = CompanyV2(
        welrerioOrganizationCode = WelrerioOrganizationCode("S-100"), companyId = CompanyId("c-100"),
        corporateNumber = null, name = "Acme Trading", url = null, headline = null, `abstract` = null,
        phoneNumber = null, postalCode = null, location = null, legalPersonalityName = null,
        currentPeriodResultFiscalMonth = null, representativeName = null, representativeKanaName = null,
        companyKeywords = null, categoryGroups = null, memo = null, companyViewerLink = "https://example.com/c-100",
        canFollow = true, isFollowing = false, tdbCompanyInfo = null, dcdCompanyInfo = null,
        opportunitySetting = null, riskAssessmentInfo = null, financeAndPerformance = null,
    )

    @Test
    fun eachResultChangesOnlyItsOwnPart() {
        send(FetchCompanyInformationResult.Succeed(company, isContractCountryJapan = true))
        send(DalnoLorAction.Failed)
        // Both numbers are kept as given, in the same order, in PhoneInputState.Prefixed.
        send(ConfirmPrefixAction(prefixedPhoneNumber = "184-03-1234-5678", phoneNumber = "03-1234-5678"))

        val shown = viewModel.uiState.value
        assertEquals(ConfirmInformationStatus.Succeeded(company, true), shown.info)
        assertEquals(ExecutiveState.Failed, shown.executives)
        assertEquals(PhoneInputState.Prefixed("184-03-1234-5678", "03-1234-5678"), shown.phone)

        // A refetch shows loading again for the company alone; dismissing drops both numbers.
        send(FetchCompanyInformationResult.FetchStarted)
        // An empty page with no next page turns executives from Failed into Loaded with an empty
        // list. Info stays as FetchStarted left it.
        send(DalnoLorAction.FetchSucceeded(MiriVelList(hasNext = false, items = emptyList()), PageNumber(1)))
        send(DismissAction)
        val after = viewModel.uiState.value
        assertEquals(ConfirmInformationStatus.Loading, after.info)
        assertEquals(ExecutiveState.Loaded(emptyList()), after.executives)
        assertEquals(PhoneInputState.Dismissed, after.phone)
    }
}
