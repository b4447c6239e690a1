package app.home.feed

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import ov.ActionButtonBinding

@SuppressLint("NonConstantResourceId")
abstract class ActionButtonModel : DataBindingEpoxyModel() {

    var listener: NewsEventListener? = null

    /**
     * require throws IllegalArgumentException unless this model is bound to an ActionButtonBinding
     * layout.
     */
    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is ActionButtonBinding)
        holder.button.setOnClickListener {
            listener?.onEmptyClick()
        }
    }

}
