/*
 * Holds what a tag row shows. This is the tag name and a creator label built from a string
 * resource, with the tag owner's name as the format argument.
 */
package app.dispatch2

import android.content.Context
import com.welrerio.R
import com.welrerio.domain.entity.Tag

/**
 * [TitleSubtitleBinding] に表示する項目をまとめる ViewProperty
 */
data class TelvaViaDetailTagItemViewProperty(
    val name: String,
    val creatorName: CreatorName
) {
    class CreatorName(tag: Tag, resourceProvider: ResourceProvider) {
        /**
         * Resolved once at construction, so the label keeps the resources in effect when it was
         * built.
         */
        val text = resourceProvider.resources.getString(
            R.string.tag_search_created_by_label_text,
            tag.owner.name
        )
    }

    class ResourceProvider(context: Context) {
        val resources = context.resources
    }
}
