package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView
import virtualcard.candidate.SearchResultType
import virtualcard.candidate.SolbeRexStateStore

/**
 * View binding of layout/virtual_card_fragment_biz_card_select: the "capture a new card" bar
 * ([topLayout]), the list of cards to choose from, and the message views. Once [stateStore] is set
 * (after [lifecycleOwner]), the list shows for [SearchResultType.SHOW_RESULT_LIST] and the empty-result
 * message for [SearchResultType.RESULT_EMPTY]; that message tells whether the search criteria were
 * empty or lean.
 */
class VirtualCardFragmentTelvaViaSelectBinding(
    private val rootView: View,
    val topLayout: ConstraintLayout,
    val contentLayout: ConstraintLayout,
    val firstMessageView: MessageView,
    val loadingLayout: ConstraintLayout,
    val progressBar: ProgressBar,
    val recyclerView: EpoxyRecyclerView,
    val thirdMessageView: MessageView,
    val secondMessageView: MessageView,
) : ViewBinding {

    /** The owner the store's values are observed with. */
    var lifecycleOwner: LifecycleOwner? = null

    var stateStore: SolbeRexStateStore? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value ?: return
            value.isEmpty.observe(owner) { criteriaEmpty ->
                thirdMessageView.message = thirdMessageView.resources.getString(
                    if (criteriaEmpty == true) {
                        R.string.virtual_card_select_description_of_search_criteria_result_empty
                    } else {
                        R.string.virtual_card_select_description_of_lean_search_criteria_result_empty
                    },
                )
            }
            value.resultType.observe(owner) { resultType ->
                // No result type yet hides both the list and the empty-result message.
                recyclerView.visibility = if (resultType == SearchResultType.SHOW_RESULT_LIST) View.VISIBLE else View.GONE
                thirdMessageView.visibility = if (resultType == SearchResultType.RESULT_EMPTY) View.VISIBLE else View.GONE
            }
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualCardFragmentTelvaViaSelectBinding {
            val root = inflater.inflate(R.layout.virtual_card_fragment_biz_card_select, parent, false)
            if (attachToParent) parent?.addView(root)
            return VirtualCardFragmentTelvaViaSelectBinding(
                root,
                root.findViewById(R.id.topLayout),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.firstMessageView),
                root.findViewById(R.id.loadingLayout),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.thirdMessageView),
                root.findViewById(R.id.secondMessageView),
            )
        }
    }
}
