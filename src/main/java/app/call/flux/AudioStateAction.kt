/*
 * Action carrying an AudioState; its payload getter returns the wrapped state.
 */
package app.call.flux

import event.PayloadAction

class AudioStateAction(val state:AudioState):PayloadAction<AudioState>{
    override val payload: AudioState
        get() = state
}
