package companybinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * View binding of the selected-company filter bar; its views stand in the attendee picker's layout.
 */
class ItemSelectedCompanyBinding(
    private val rootView: View,
    val removeButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): ItemSelectedCompanyBinding =
            ItemSelectedCompanyBinding(view, view.findViewById(R.id.remove_button))
    }
}
