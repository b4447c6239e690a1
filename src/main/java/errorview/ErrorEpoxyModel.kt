package errorview

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/**
 * List row shown when a page failed to load: the network error view whose retry button runs the
 * listener of its [ErrorEpoxyClickListener].
 */
open class ErrorEpoxyModel : EpoxyModel<View>() {

    private var epoxyClickListener: ErrorEpoxyClickListener? = null

    fun epoxyClickListener(listener: ErrorEpoxyClickListener?): ErrorEpoxyModel {
        onMutation()
        epoxyClickListener = listener
        return this
    }

    override fun id(id: Long): ErrorEpoxyModel {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): ErrorEpoxyModel {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): ErrorEpoxyModel {
        super.id(key)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.view_common_network_error

    override fun bind(view: View) {
        view.findViewById<View>(R.id.retry).setOnClickListener(epoxyClickListener?.createNavigationClickListener())
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.retry).setOnClickListener(null)
    }
}
