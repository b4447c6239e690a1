package app.handlers

import app.message3.MessageListPresenter

/**
 * The signed-in user's id, read when first asked for, by [kind]: 6 is the message list presenter's
 * (from its own user repository).
 */
class CurrentUserIdLambda(
    private val kind: Int,
    private val target: Any,
) : () -> String {
    override fun invoke(): String = when (kind) {
        6 -> (target as MessageListPresenter).meLocalDataSource.getMeNonNull().user.id
        else -> throw IllegalArgumentException("Unknown user id kind: $kind")
    }
}
