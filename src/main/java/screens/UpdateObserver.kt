package screens

import androidx.lifecycle.Observer

/** Hands each in-app update state to [handler]. */
class UpdateObserver(private val handler: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
