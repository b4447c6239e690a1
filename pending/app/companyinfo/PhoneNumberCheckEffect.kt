package app.companyinfo

import companydetails.flux.FetchCompanyV2Dispatcher
import companydetails.flux.ConfirmPrefixAction
import settings.prefix.CallSettingsRepository
import settings.prefix.ObvaTixResult
import telephone.TelephoneNumber

/**
 * Only NoPrefix and ShouldUsePrefix report a number; ShouldConfirmUsePrefixBeforeCall hands the choice
 * elsewhere.
 */
suspend fun PhoneNumberCheckEffect(
    phoneNumberParser: CallSettingsRepository,
    phoneNumber: String,
    viewModel: FetchCompanyV2Dispatcher,
    onPhoneNumberResult: (String) -> Unit
) {
    when (val obvaTixResult = phoneNumberParser.resolveCallPrefix(telNo = TelephoneNumber(phoneNumber))) {
        is ObvaTixResult.NoPrefix -> {
            onPhoneNumberResult(obvaTixResult.telNo.value)
        }

        is ObvaTixResult.ShouldUsePrefix -> {
            // The number reported is the combined prefix-and-number form, not the raw one.
            onPhoneNumberResult(obvaTixResult.prefixedTelNo.combined.value)
        }

        is ObvaTixResult.ShouldConfirmUsePrefixBeforeCall -> {
            val prefixedTelNo = obvaTixResult.prefixedTelNo
            // onPhoneNumberResult is not called here; both the prefixed and raw forms are
            // dispatched so either can be picked later.
            viewModel.dispatcher.dispatch(
                ConfirmPrefixAction(
                    prefixedPhoneNumber = prefixedTelNo.combined.value,
                    phoneNumber = prefixedTelNo.rawTelNo.value,
                )
            )
        }
    }
}
