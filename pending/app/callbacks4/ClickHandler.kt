package app.callbacks4

import android.view.View
import app.handlers.ActionDispatcher
import app.message.common.MessageUserModel
import app.navigation2.UserListItem

/**
 * One listener for two callback shapes. mode records which constructor ran, so onClick casts cb
 * and item back to the matching types.
 */
internal class ClickHandler private constructor(
        private val mode: Int,
        private val cb: Any,
        private val item: Any
) : View.OnClickListener {

    /**
     * ユーザアイテムがクリックされた場合のコールバック
     */
    constructor(
            cb: (UserListItem) -> Unit,
            item: UserListItem
    ) : this(0, cb, item)

    constructor(
            cb: ActionDispatcher,
            item: MessageUserModel
    ) : this(1, cb, item)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Only 0 takes the lambda path. Every other mode is treated as the dispatcher form.
        when (mode) {
            0 ->
                (cb as (UserListItem) -> Unit)(item as UserListItem)
            else ->
                (cb as ActionDispatcher).invoke(item as MessageUserModel)
        }
    }
}
