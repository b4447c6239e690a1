/*
 * View holder for one message thread row, built on the row binding's root and keeping the user,
 * group and local user data sources alongside it.
 */
package app.message3

import androidx.recyclerview.widget.RecyclerView
import app.persondetail.databinding.MessageThreadItemBinding
import app.user.UserUseCase
import app.message.common.GroupRepository
import data.local.MeRepository

class MessageViewHolder(
    val binding: MessageThreadItemBinding,
    val userUseCase: UserUseCase,
    private val useCase: GroupRepository,
    val meLocalDataSource: MeRepository
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
