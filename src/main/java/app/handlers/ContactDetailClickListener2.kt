package app.handlers

import android.view.View
import app.actions.CommentButtonClickAction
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
                val actionCreator = (value as ContactDetailActivity).onCommentButtonClickActionCreator
                val contact = value2 as Contact
                // The comment action carries only the contact owner's id and name.
                actionCreator.dispatcher.dispatch(
                    CommentButtonClickAction(
                        contact.owner.id,
                        contact.owner.name,
                    )
                )
            }
            else -> {
                (value as MultiActionHandler).onNewsClick(value2 as QuataVan.InternalNews)
            }
        }
    }
}
