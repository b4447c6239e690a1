package databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout/contact_detail_activity_contact_memo_edit; ContactMemoEditActivity looks
 * the views up itself and hands them in.
 */
class ContactMemoEditBinding(
    private val rootView: LinearLayout,
    val memoEdit: EditText,
    val templateContainer: LinearLayout,
    val templateLabelText: TextView,
    val templateText: TextView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
