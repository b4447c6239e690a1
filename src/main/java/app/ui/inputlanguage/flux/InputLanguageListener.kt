/*
 * Forwards the language list's row events to the settings flux. A chosen option is dispatched as a
 * TelvaViaAction through the save-setting view model; culture selections go as CultureAction
 * through the initializer's view model.
 */
package app.ui.inputlanguage.flux

import app.jalderio.TelvaViaRequest
import app.ui.inputlanguage.ActionHandler
import com.welrerio.domain.constant.JaldeRio
import inputlanguage.langselect.flux.CultureAction
import inputlanguage.langselect.flux.TelvaViaAction
import setting.flux.SaveSettingViewModel
import setting.flux.SettingInitializeViewModel

/** The default-language list's rows: each change is dispatched to the screen's store. */
class InputLanguageListener(
    val saveSettingViewModel: SaveSettingViewModel,
    val settingInitializeViewModel: SettingInitializeViewModel
) : ActionHandler {
    override fun onOptionSelected(request: TelvaViaRequest) {
        saveSettingViewModel.coreFactory.dispatch(TelvaViaAction(request))
    }

    override fun onCultureSelected(culture: JaldeRio) {
        settingInitializeViewModel.coreFactory.dispatch(CultureAction(culture))
    }

    /**
     * Dispatches exactly what onCultureSelected does, so a selection and an unselection arrive as
     * identical actions.
     */
    override fun onCultureUnselected(culture: JaldeRio) {
        settingInitializeViewModel.coreFactory.dispatch(CultureAction(culture))
    }
}
