/*
 * Looks up the memo edit layout's toolbar, memo field and floating button once, when the binding
 * is created from the inflated layout.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welrerio.R

/** The views of person_detail_activity_biz_card_memo_edit: the memo of a person's card, with its toolbar and edit button. */
class PersonDetailActivityBizCardMemoEditBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val memoEdit: EditText = root.findViewById(R.id.memoEdit)
    val fab: FloatingActionButton = root.findViewById(R.id.fab)

    companion object {
        // Inflates with no parent, so the caller sets root as the screen's content. The view
        // lookups run in the constructor.
        fun inflate(inflater: LayoutInflater): PersonDetailActivityBizCardMemoEditBinding =
            PersonDetailActivityBizCardMemoEditBinding(inflater.inflate(R.layout.person_detail_activity_biz_card_memo_edit, null, false))
    }
}
