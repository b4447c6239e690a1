/*
 * Builds the outgoing call setting screen's view holder. inflate creates the layout with no parent
 * and finds each view by id under its root. getRoot returns that root for the screen to display.
 */
package bindings

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView

/**
 * Views of layout/activity_outgoing_call_setting: the prefix number input, the row that opens the
 * prefix type dialog (title and chosen type) and the error message with its retry button.
 */
class OutgoingCallSettingBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val prefixNumberEditText: EditText,
    val prefixSettingLayout: LinearLayout,
    val prefixSettingTitleText: TextView,
    val prefixSettingItemText: TextView,
    val errorLayout: MessageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * JvmStatic lets Java callers write OutgoingCallSettingBinding.inflate without going through
     * Companion.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OutgoingCallSettingBinding {
            // With no parent, the root's XML layout parameters are dropped until the screen's
            // container gives it new ones. The cast throws a ClassCastException if the root is not
            // a LinearLayout.
            val root = inflater.inflate(R.layout.activity_outgoing_call_setting, null, false) as LinearLayout
            // The constructor's parameters are non-null. If any id lookup returns null, building
            // the binding fails with an exception rather than producing a holder with a missing
            // view.
            return OutgoingCallSettingBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.prefixNumberEditText),
                root.findViewById(R.id.prefixSettingLayout),
                root.findViewById(R.id.prefixSettingTitleText),
                root.findViewById(R.id.prefixSettingItemText),
                root.findViewById(R.id.errorLayout),
            )
        }
    }
}
