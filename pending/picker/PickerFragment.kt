package picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.click.ClickHandler

/**
 * Shows one choice of a picker (its label comes in the arguments under [KEY_LABEL]); a tap on it
 * hands the choice to [listener], which the host sets before the view is made.
 */
class PickerFragment : Fragment() {

    fun interface Listener {
        fun onPicked(item: PickerItem)
    }

    lateinit var listener: Listener

    /** The choice this fragment shows. */
    fun item(): PickerItem = PickerItem(requireArguments().getString(KEY_LABEL).orEmpty())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = item().label
            setOnClickListener(ClickHandler(6, this@PickerFragment))
        }

    companion object {
        const val KEY_LABEL = "key.picker.label"

        fun newInstance(item: PickerItem): PickerFragment = PickerFragment().apply {
            arguments = Bundle().apply { putString(KEY_LABEL, item.label) }
        }
    }
}
