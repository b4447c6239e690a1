package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

public class TextInputHandler(
    private val onTextChanged: ed0.l_2<in ThreadEvent, pc0.b0_2>,
) : ed0.l_2<String, pc0.b0_2> {
    /**
     * Sends the string unchanged as OnTelvaViaClicked.
     */
    override fun l(it: String): pc0.b0_2 {
        onTextChanged.l(
            ThreadEvent.OnTelvaViaClicked(it)
        )
        return pc0.b0_2.a
    }
}
