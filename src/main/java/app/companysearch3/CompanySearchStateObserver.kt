package app.companysearch3

import androidx.lifecycle.Observer

/**
 * Observes whether the company search came back empty. Observing keeps the store's mapped result
 * active for the screen's lifetime; the caller gives it nothing to show the value on.
 */
class CompanySearchStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) = Unit
}
