package app.tags

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that gives the tag [tag] the value [value] through [controller]. */
class TagUpdateBlock(
    private val controller: TagPicker.TagController,
    private val value: String,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.updateTag(value, tag)
    }
}
