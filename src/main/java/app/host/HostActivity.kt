package app.host

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** An activity hosting a screen that forwards its own requests (e.g. to pick a card) to the screen as events. */
interface HostActivity {
    fun observe(owner: LifecycleOwner, observer: Observer<Any>)
}
