/*
 * Turns each string it receives into a ThreadEvent and hands it to onTextChanged, keeping no state
 * between calls.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

public class TextInputHandler(
    private val onTextChanged: (ThreadEvent) -> Unit,
) : (String) -> Unit {
    /**
     * Sends the string unchanged as OnTelvaViaClicked.
     */
    override fun invoke(it: String) {
        onTextChanged(
            ThreadEvent.OnTelvaViaClicked(it)
        )
    }
}
