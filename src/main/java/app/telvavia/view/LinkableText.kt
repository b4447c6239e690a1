/*
 * Wraps a display string with a resolved colour int. Both create entry points share one rule: the
 * companion one builds a StringResolver from the ResourceProvider's context and delegates to
 * LinkableTextFactory.
 */
package app.telvavia.view

import com.welrerio.R
import androidx.core.content.ContextCompat
import app.resource.ResourceProvider
import ui.recycler.StringResolver

data class LinkableText(val value: String, val color: Int) {

    companion object {
        /** [LinkableTextFactory.create] for callers that hold a [ResourceProvider]: same text, same colours. */
        fun create(resourceProvider: ResourceProvider, text: String?): LinkableText =
            LinkableTextFactory.create(StringResolver(resourceProvider.context), text)
    }

    object LinkableTextFactory {

        fun create(resourceProvider: StringResolver, text: String?): LinkableText {
            val context = resourceProvider.context
            // Only null falls back to "-" in black; an empty string stays empty and is still
            // coloured blue_action.
            return text?.let { LinkableText(it, ContextCompat.getColor(context, R.color.blue_action)) }
                ?: LinkableText("-", ContextCompat.getColor(context, R.color.black))
        }
    }
}
