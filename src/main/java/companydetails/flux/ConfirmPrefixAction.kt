/*
 * Action carrying a phone number alongside its prefixed form.
 */
package companydetails.flux

import action.Action

data class ConfirmPrefixAction(
    val prefixedPhoneNumber: String,
    val phoneNumber: String,
) : Action
