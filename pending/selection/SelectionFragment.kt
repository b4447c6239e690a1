package selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.click.ClickHandler

/**
 * Shows one selectable item (its id and label come in the arguments); a tap on it reports the
 * item's id to [listener] (nothing happens while none is set).
 */
class SelectionFragment : Fragment() {

    /** The item shown: the id reported on a tap and the label shown. */
    data class Item(val id: String, val label: String)

    fun interface Listener {
        fun onSelected(id: String)
    }

    var listener: Listener? = null

    fun item(): Item = with(requireArguments()) {
        Item(getString(KEY_ID).orEmpty(), getString(KEY_LABEL).orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = item().label
            setOnClickListener(ClickHandler(2, this@SelectionFragment))
        }

    companion object {
        const val KEY_ID = "key.selection.id"
        const val KEY_LABEL = "key.selection.label"

        fun newInstance(item: Item): SelectionFragment = SelectionFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, item.id)
                putString(KEY_LABEL, item.label)
            }
        }
    }
}
