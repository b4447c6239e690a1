package app.observer

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.welrerio.R
import com.welrerio.flux.core.network.ApiErrorPayload
import tx.ErrorHolder

/**
 * Observer that reacts to a store's values with the [context] it was given. [kind] selects the
 * reaction; 3 (the share screens' stores) shows a toast for a value that failed with an API error:
 * network and forbidden errors get their own text, any other payload the unknown-error text. Values
 * without an error are left to the screens' own state observers.
 */
class ContextObserver(private val kind: Int, private val context: Context) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val error = (value as? ErrorHolder)?.error ?: return
                val text = when (error) {
                    is ApiErrorPayload.NetworkError -> R.string.error_api_network_error_text
                    is ApiErrorPayload.ForbiddenError -> R.string.state_transition_standard_toast_message_error_unauthorized
                    else -> R.string.error_api_unknown_error_text
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
