/*
 * Text field for composing a message that limits input length and gives its current text as a
 * MessageBody, or null when nothing is typed.
 */
package com.welrerio.feature.message.common

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.message.model.MessageBody

class MessageInputEditText(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs, 0) {

    /**
     * init runs after the superclass constructor, so filters already holds any filters set from
     * the attributes.
     */
    init {
        // Keep the existing filters and cap the input at 4000 characters.
        filters = arrayOf(*filters, InputFilter.LengthFilter(4000))
    }

    /**
     * Whitespace-only text is not empty, so it still yields a MessageBody.
     */
    val textAsMessageBody: MessageBody?
        get() = text?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.let(::MessageBody)
}
