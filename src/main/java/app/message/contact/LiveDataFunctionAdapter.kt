package app.message.contact

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.companysearch.flux.CompanySearchPagingPayload
import app.companysearch.flux.CompanySearchState

/**
 * Observer whose body is selected by [kind]; [target] is the live data it writes. A kind paired
 * with the wrong target throws ClassCastException.
 */
class LiveDataFunctionAdapter(val kind: Int, val target: Any) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                // The company search screen: only the first page decides between progress and
                // error; a later page's request leaves the list shown.
                val state = target as MediatorLiveData<CompanySearchState>
                state.value = when (val payload = value as CompanySearchPagingPayload) {
                    is CompanySearchPagingPayload.Loading ->
                        if (payload.page == 1) CompanySearchState.LOADING else CompanySearchState.SUCCESS
                    is CompanySearchPagingPayload.Success -> CompanySearchState.SUCCESS
                    is CompanySearchPagingPayload.Failure ->
                        if (payload.page == 1) CompanySearchState.ERROR else CompanySearchState.SUCCESS
                }
            }
        }
    }
}
