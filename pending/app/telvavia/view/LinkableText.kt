package app.telvavia.view

import com.welrerio.R
import y4.a_2
import ui.recycler.StringResolver

data class LinkableText(val value: String, val color: Int) {

    object LinkableTextFactory {

        /**
         * A null text falls back to "-" in R.color.black. Any non-null text, even an empty one,
         * keeps its value and gets R.color.blue_action.
         */
        fun create(resourceProvider: StringResolver, text: String?): LinkableText {
            val context = resourceProvider.context
            return text?.let { LinkableText(it, a_2.b_2.a(context, R.color.blue_action)) }
                ?: LinkableText("-", a_2.b_2.a(context, R.color.black))
        }
    }
}
