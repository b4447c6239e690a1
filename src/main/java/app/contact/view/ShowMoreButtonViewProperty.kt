/*
 * Holds the data for a thread's show-more button: its label text and the page number it refers to.
 */
package app.contact.view

import android.content.Context
import android.content.res.Resources
import app.navigation2.PageNumber
import com.welrerio.domain.entity.ThreadId

/**
 * [ShowMoreButton] 用のViewProperty。
 */
data class ShowMoreButtonViewProperty(
    val threadId: ThreadId,
    val showMoreText: String,
    val pageNumber: PageNumber
) {
    class ShowMoreButtonResources(
        context: Context
    ) {
        /**
         * Reads the context's Resources once, when the object is built.
         */
        val res: Resources = context.resources
    }
}
