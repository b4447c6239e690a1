package userdetail

/**
 * A user detail view whose email text reports long presses (the address is handed on, e.g. to be
 * copied).
 */
interface UserDetailView {
    val onEmailTextLongClick: EmailLongClickListener

    fun interface EmailLongClickListener {
        fun onEmailLongClick(email: String)
    }
}
