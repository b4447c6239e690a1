/*
 * Drives a RecyclerView of header and radio-button language rows for a single choice. Callers fill
 * items and set selectedPosition; each item reports its own view type, which picks both the layout
 * to inflate and the bind path. Only the row whose adapter position equals selectedPosition is
 * bound as checked, so -1 leaves every radio unchecked. Row clicks are routed through a
 * ResultHandler built around the adapter itself.
 */
package inputlanguage.singleselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ResultHandler
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity
import inputlanguage.databinding.InputLanguageItemSingleInputLanguageHeaderBinding
import inputlanguage.databinding.InputLanguageItemSingleInputLanguageRadioBinding

class SingleSelectInputLanguageAdapter(internal val activity: SingleSelectInputLanguageActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is display order and adapter positions index straight into it, so
     * selectedPosition refers to an index in this list.
     */
    internal val items = mutableListOf<ListItem>()
    /**
     * -1 means nothing is selected; no row can match it, so all radios bind unchecked.
     */
    internal var selectedPosition: Int = -1

    internal class HeaderItem : ListItem {
        override fun getViewType(): Int {
            return ViewType.HEADER
        }
    }

    internal class LanguageItem(internal val language: JaldeRio) : ListItem {
        override fun getViewType(): Int {
            return ViewType.LANGUAGE
        }
    }

    internal interface ListItem {
        fun getViewType(): Int
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: InputLanguageItemSingleInputLanguageHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.input_language_item_single_input_language_header, parent, false)
                HeaderViewHolder(binding.root)
            }
            ViewType.LANGUAGE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: InputLanguageItemSingleInputLanguageRadioBinding = DataBindingUtil.inflate(inflater, R.layout.input_language_item_single_input_language_radio, parent, false)
                RadioViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.HEADER -> {
                // no-op
            }
            ViewType.LANGUAGE -> {
                // The cast holds because LanguageItem is the only item type that reports LANGUAGE.
                val item = items[position] as LanguageItem
                // With a header at position 0 and selectedPosition 2, only the second language row
                // is bound as checked.
                val selected = (position == selectedPosition)
                val viewHolder = holder as RadioViewHolder
                // A click selects the clicked row, rebinds every row and returns the language.
                val onClick: (Int) -> Unit = { ResultHandler(4, this)(it) }
                viewHolder.bind(item, selected, onClick)
            }
            else -> throw IllegalArgumentException("Invalid view type: ${getItemViewType(position)}")
        }
    }

    /**
     * Separate constants keep header and radio rows in separate recycler view pools, so a holder
     * is never rebound as the wrong row kind.
     */
    private object ViewType {

        internal const val HEADER = 22

        internal const val LANGUAGE = 23

    }

    internal class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    internal class RadioViewHolder(internal val binding: InputLanguageItemSingleInputLanguageRadioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LanguageItem, selected: Boolean, onClick: (position: Int) -> Unit) {
            // The Int overload of setText treats resId as a string resource and looks the label
            // up.
            binding.radioButton.setText(item.language.resId)
            binding.radioButton.isChecked = selected

            // position is read when the click happens rather than at bind time, so the callback
            // gets the holder's current position.
            binding.frame.setOnClickListener {
                onClick(position)
            }
        }
    }
}
