/*
 * Maps a value to another by kind: fetch states to company contact UI states, HTTP client setup,
 * plain casts, and candidate lookups or API errors to booleans. Each branch casts its input, so a
 * mismatched value throws ClassCastException.
 */
package app.contacts.ui

import app.httpclient.plugins.HttpClientConfig
import app.httpclient.plugins.ResponseValidator
import candidate.CandidateLookup
import com.welrerio.domain.entity.ApiError
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.CompanyContactUiState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import httpclient.HttpValidatorConfig
import outcome.Outcome

internal class ContactListStateMapper(private val kind: Int) : (Any?) -> Any {
    /**
     * The config argument is ignored, and this constructor only yields a kind-1 instance.
     */
    constructor(config: HttpValidatorConfig) : this(1)

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val ret = when (value as ContactListFetchState) {
                    is ContactListFetchState.Loading -> CompanyContactUiState.LIST
                    is ContactListFetchState.Success2 -> when {
                        // Only a last page with no items means NOT_FOUND. For example, a last page
                        // with 3 items, or an empty page that is not last, stays LIST.
                        value.pageNumber.isLast() && value.fetchedItems.isEmpty() -> CompanyContactUiState.NOT_FOUND
                        else -> CompanyContactUiState.LIST
                    }
                    is ContactListFetchState.ContactDisabled -> CompanyContactUiState.CONTACT_DISABLED
                    ContactListFetchState.Unauthenticated -> CompanyContactUiState.NOT_FOUND
                    ContactListFetchState.Error -> CompanyContactUiState.API_ERROR
                    ContactListFetchState.Empty -> CompanyContactUiState.NETWORK_ERROR
                }

                return ret
            }
            1 -> {
                (value as HttpClientConfig).let { validatorConfig ->
                    validatorConfig.expectSuccess = false

                    val validator = ResponseValidator(2, null)
                    validatorConfig.responseValidators.add(validator)
                }
                // Unit satisfies the Any return type for this side-effect branch.
                return Unit
            }
            2 -> return value as String
            3 -> return value as Outcome.Item
            // Any lookup other than Matched maps to false.
            4 -> return when (value as CandidateLookup) {
                is CandidateLookup.Matched -> value.matched
                else -> false
            }
            else -> {
                value as ApiError
                return false
            }
        }
    }
}
