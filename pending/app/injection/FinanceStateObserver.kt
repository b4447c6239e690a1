package app.injection

import androidx.lifecycle.Observer
import app.finance.format.FinanceInfoState

class FinanceStateObserver(val fragment: FinanceInfoFragment) : Observer<FinanceInfoState> {

    /**
     * Empty keeps whatever the controller already shows. Only Updated replaces the list data.
     */
    override fun onChanged(state: FinanceInfoState) = when (state) {
        is FinanceInfoState.Empty -> {
            // Do nothing.
        }
        is FinanceInfoState.Updated -> {
            fragment.epoxyController.setData(state.viewProperty)
        }
    }
}
