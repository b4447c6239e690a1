package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of the card history screen (layout activity_biz_card_history): the toolbar and the
 * list of careers.
 */
class TelvaViaHistoryBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TelvaViaHistoryBinding {
            val root = inflater.inflate(R.layout.activity_biz_card_history, null, false) as LinearLayout
            return TelvaViaHistoryBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView))
        }
    }
}
