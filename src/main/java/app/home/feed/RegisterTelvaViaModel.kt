/*
 * Epoxy row with a single register button whose clicks are throttled with an interval of 500
 * before reaching onEmptyAction of the optional listener.
 */
package app.home.feed

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import ov.RegisterTelvaViaBinding
import app.toolbar.setThrottledClickListener

@SuppressLint("NonConstantResourceId")
abstract class RegisterTelvaViaModel : DataBindingEpoxyModel() {

    var listener: NewsEventListener? = null

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Any other binding type fails here.
        require(holder is RegisterTelvaViaBinding)
        holder.registerTelvaViaButton.setThrottledClickListener(500) {
            listener?.onEmptyAction()
        }
    }

}
