package followitem

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/**
 * Base of the rows of the colleague and department follow lists: keeps the model's own type
 * through the id calls, so the setters chain after them.
 */
abstract class FollowRowEpoxyModel<M : FollowRowEpoxyModel<M>> : EpoxyModel<View>() {

    @Suppress("UNCHECKED_CAST")
    private fun self(): M = this as M

    override fun id(id: Long): M {
        super.id(id)
        return self()
    }

    override fun id(vararg ids: Number?): M {
        super.id(*ids)
        return self()
    }

    override fun id(key: CharSequence?): M {
        super.id(key)
        return self()
    }
}
