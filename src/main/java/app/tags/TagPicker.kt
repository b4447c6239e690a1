package app.tags

import kotlinx.coroutines.CoroutineScope

/**
 * A list of tag choices; picking an [Option] sets that tag's value through [controller], in the
 * controller's own coroutine scope.
 */
class TagPicker(val controller: TagController) {

    /** One choice: the [value] to give the tag named [tag]. */
    class Option(val value: String, val tag: String)

    /** Saves tag values; runs its updates in its own scope. */
    interface TagController : CoroutineScope {
        suspend fun updateTag(value: String, tag: String)
    }
}
