package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of a service information row (layout item_information): its title and date.
 */
class ItemInformationBinding(
    private val rootView: LinearLayout,
    val date: TextView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
