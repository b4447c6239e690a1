package app.companynews.epoxy

import app.image.ImageLoader
import app.user.UserUseCase

/**
 * Holds a user use case and an image loader; declares no members.
 */
class BindingExecutor(
    private val userUseCase: UserUseCase,
    val imageLoader: ImageLoader,
)
