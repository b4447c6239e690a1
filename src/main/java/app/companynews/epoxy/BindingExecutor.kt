package app.companynews.epoxy

import android.widget.ImageView
import app.image.ImageLoader
import app.user.UserUseCase

/**
 * Holds a user use case and an image loader: the news rows bind user icons and card images through
 * them.
 */
class BindingExecutor(
    private val userUseCase: UserUseCase,
    val imageLoader: ImageLoader,
) {
    /** Loads a user's icon into an image view. */
    val userIconBinder = UserIconBinder { userId, imageView -> userUseCase.loadUserImage(userId, imageView) }

    fun interface UserIconBinder {
        fun bind(userId: String, imageView: ImageView)
    }
}
