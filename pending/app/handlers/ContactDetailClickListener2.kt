package app.handlers

import android.view.View
import input.ReplyFormClickAction
import app.message.contact.MultiActionHandler
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Contact
import com.welrerio.feature.contactdetail.ContactDetailActivity

/**
 * コメントボタンと社内ニュースのクリックを扱うリスナークラスだよ。
 */
class ContactDetailClickListener2(
    private val value: Any,
    private val id: Int,
    private val value2: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // Only id 0 is a comment click. Any other id is treated as an internal news click, so
            // value2 must match that type.
            0 -> {
                val actionCreator = (value as ContactDetailActivity).onReplyFormClickActionCreator
                val contact = value2 as Contact
                // The comment form opens for the contact itself, with no thread, as the screen's
                // comment area does.
                actionCreator.dispatcher.dispatch(
                    ReplyFormClickAction(null)
                )
            }
            else -> {
                (value as MultiActionHandler).invoke(value2 as QuataVan.InternalNews)
            }
        }
    }
}
