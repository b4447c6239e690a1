package app.search3

import android.text.Editable
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import drasalin.DrasaLinText

class QueryTextWatcher(
    private val host: SearchHost
) : TextWatcher {

    override fun beforeTextChanged(
        sequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) { }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) { }

    override fun afterTextChanged(editable: Editable?) {

        val controller = host.controller

        // Empty text resets to Idle. Setting wasComposing true keeps the next non-underlined
        // Japanese text from being reported as ComposingFixed.
        if (editable == null || editable.isEmpty()) {
            controller.previousLength = 0
            controller.wasComposing = true
            controller.onStateChanged(SearchState.Idle)
            return
        }

        val query = DrasaLinText(editable.toString())

        var noHasUnderLine = true
        // Any UnderlineSpan on the text is taken to mean composition is still in progress.
        val spans =
            editable.getSpans(
                0,
                editable.length,
                Any::class.java
            )
        if (spans != null) {
            for (any in spans) {
                if (any is UnderlineSpan) {
                    noHasUnderLine = false
                    break
                }
            }
        }

        val length = editable.length

        val text = editable.toString()

        if (controller.japaneseRegex.containsMatchIn(text)) {
            if (!noHasUnderLine) {
                controller.onStateChanged(
                    Composing(
                        query
                    )
                )
            } else if (!controller.wasComposing && noHasUnderLine) {
                controller.onStateChanged(
                    ComposingFixed(query)
                )
            } else if (controller.wasComposing && noHasUnderLine) {
                // Only shrinking text is reported. Fixed text of the same or greater length emits
                // nothing.
                if (controller.previousLength > length) {
                    controller.onStateChanged(RemoveFixed(query))
                }
            }
        } else {
            // Non-Japanese text is reported only when its length changes, so same-length
            // replacements are skipped.
            if (editable.length != controller.previousLength) {
                controller.onStateChanged(SearchState.NotJapaneseAddedOrRemoved(query))
            }
        }

        controller.previousLength = length
        controller.wasComposing = noHasUnderLine
    }
}
