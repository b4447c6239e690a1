/*
 * Wraps one of three single-argument callbacks, chosen by kind: deselecting a user on the
 * selection screen, passing a paged response on with its next key, or upserting a list through the
 * item repository.
 */
package app.message3

import app.message.common.MessageUserModel
import app.model.PageKey
import app.paging.PagedResponse
import app.telvavia.db.ItemWriteRepository
import com.welrerio.domain.entity.MessageUser
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import kotlin.coroutines.Continuation

class SelectionCallback(
    private val target: Any,
    private val kind: Int,
    private val second: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as MessageUser
                (target as MessageToSelectionActivity).presenter.setUserSelected(
                    (second as MessageUserModel).messageUser,
                    false
                )
                Unit
            }
            1 -> {
                val result = p1 as PagedResponse
                val items = result.items
                // The next key comes from second's a only when the response has more pages;
                // otherwise null is passed along with the items.
                val nextKey: PageKey? =
                    if (result.hasNext) ((second as y6.g_2.f_2<*>).a as PageKey).next() else null
                @Suppress("UNCHECKED_CAST")
                (target as y6.g_2.b_2<PageKey, Any?>).a(nextKey, items)
                Unit
            }
            else -> {
                // Unlike the other branches, this one returns upsertAll's own result rather than
                // Unit.
                @Suppress("UNCHECKED_CAST")
                ItemWriteRepository.upsertAll(
                    target as ItemWriteRepository,
                    second as ArrayList<*>,
                    p1 as Continuation<Unit>
                )
            }
        }
    }
}
