/*
 * Binds an Exchange to a date text and a label text. setVariable and setExchange record pending
 * work as bits in mDirtyFlags under a lock and then request a rebind. executeBindings takes and
 * clears those bits in one locked step, reads the exchange, and rewrites both views when either
 * bit is set.
 */
package app.binding.company

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import search.Exchange
import search.ExchangeDateState
import app.navigation2.LabeledText as ExchangeLabel
import app.util7.DateFormats
import com.welrerio.R

public class SolbeRexResultExchangeDateBinding (bindingComponent: DataBindingComponent?, root: View?, dateTextView: TextView, exchangeDateLayout: RelativeLayout, labelTextView: TextView):ExchangeDateBinding(bindingComponent, root, dateTextView, exchangeDateLayout, labelTextView){
    // 0x1 exchange, 0x2 invalidate all
    private var mDirtyFlags: Long = 0;

    /**
     * Returns true while a bit set by setExchange or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }

        }
        return false;
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns false for every field, so no observed field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Only id 40 is accepted, and it is passed on to setExchange. Any other id returns false and
     * changes nothing. A value that is not an Exchange fails the cast for id 40.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (40 == variableId) {
            setExchange(variable as Exchange?);
        }else {
            variableSet = false;
        }
        return variableSet
    }


    /**
     * Sets bit 0x1, notifies observers of property 40 and asks for a rebind. The views change only
     * on the next executeBindings.
     */
    override fun setExchange(Exchange: Exchange?) {
        mExchange = Exchange
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    override fun executeBindings() {
        // Copying and clearing the flags under one lock means a setExchange that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        var dirtyFlags  = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var exchangeDateState: ExchangeDateState? = null
        var exchangeLabelText: String? = null
        val exchange = mExchange
        var exchangeLabel: ExchangeLabel? = null
        // 0x3 covers both the exchange bit and the invalidate-all bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 and 0x3 is nonzero, so both views are
        // rewritten.
        val flag1 = dirtyFlags and 0x3L
        if (flag1 != 0L) {
            if (exchange != null) {
                exchangeLabel = exchange.card
                exchangeDateState = exchange.exchangeDate
            }
            // With a null exchange or a null card, the label text stays null and is passed as null
            // to the label view.
            if (exchangeLabel != null) {
                exchangeLabelText = exchangeLabel.formatLabel()
            }
        }
        if (flag1 != 0L) {
            // A null exchange or a null date state leaves the date text empty. Any other state than
            // Exists or Undated reaches the else branch and throws.
            when (exchangeDateState) {
                null -> dateTextView.setText("")
                is ExchangeDateState.Exists -> dateTextView.setText(DateFormats.formatDate(exchangeDateState.date))
                is ExchangeDateState.Undated -> dateTextView.setText(R.string.common_unsure_text)
                else -> throw NoWhenBranchMatchedException()
            }

            TextViewBindingAdapter.setText(this.labelTextView, exchangeLabelText);

        }

    }


}
