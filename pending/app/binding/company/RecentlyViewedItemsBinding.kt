package app.binding.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recentlyviewed.flux.RecentlyViewedStore
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/recently_viewed_items: the list of recently viewed companies and cards, with
 * the store whose state the list shows.
 */
class RecentlyViewedItemsBinding(root: View) : ViewLookupDataBinding(root) {
    val recyclerView: EpoxyRecyclerView = root.findViewById(R.id.recyclerView)

    var store: RecentlyViewedStore? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecentlyViewedItemsBinding {
            val root = inflater.inflate(R.layout.recently_viewed_items, parent, false)
            if (attachToParent) parent?.addView(root)
            return RecentlyViewedItemsBinding(root)
        }
    }
}
