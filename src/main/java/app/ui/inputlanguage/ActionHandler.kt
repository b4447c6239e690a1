/*
 * Declares the callbacks that the input-language list rows call when an option or a culture is
 * picked or unpicked.
 */
package app.ui.inputlanguage

import app.jalderio.TelvaViaRequest
import com.welrerio.domain.constant.JaldeRio

interface ActionHandler {
    fun onOptionSelected(request: TelvaViaRequest)

    fun onCultureSelected(culture: JaldeRio)
    fun onCultureUnselected(culture: JaldeRio)
}
