package virtualcard4

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.navigation2.TelvaViaRecord
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment

class PagedListObserver(val fragment: TelvaViaSelectFragment) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    public override fun onChanged(obj: Any?) {
        // Only the PagedList type is checked at runtime; the element type is erased.
        val list = obj as PagedList<TelvaViaRecord>
        fragment.controller.submitList(list)
    }
}
