/*
 * Action carrying a complete language setting that the store adopts as its new value.
 */
package inputlanguage.langselect.flux

import app.jalderio.LanguageSetting
import event.PayloadAction

class StateAction(val state: LanguageSetting) : PayloadAction<LanguageSetting> {
    override val payload: LanguageSetting get() = state
}
