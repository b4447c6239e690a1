package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of one career row on the card history screen (layout person_detail_item_biz_card_history):
 * company and department, the resigned label, the source kind with its "more" link, the main card's
 * image and the list of sources.
 */
class PersonDetailItemTelvaViaHistoryBinding(
    private val rootView: View,
    val companyNameText: TextView,
    val departmentTitleText: TextView,
    val resignedLabel: TextView,
    val sourceTypeText: TextView,
    val sourceMoreText: TextView,
    val telvaViaImageView: ImageView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = PersonDetailItemTelvaViaHistoryBinding(
            root,
            root.findViewById(R.id.companyNameText),
            root.findViewById(R.id.departmentTitleText),
            root.findViewById(R.id.resignedLabel),
            root.findViewById(R.id.sourceTypeText),
            root.findViewById(R.id.sourceMoreText),
            root.findViewById(R.id.telvaViaImageView),
            root.findViewById(R.id.recyclerView),
        )
    }
}
