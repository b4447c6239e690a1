package setting.flux

import app.language.LanguageOptions
import event.PayloadAction

/** Default while the languages are being saved, Fallback once they are. */
class SaveSettingAction(override val payload: LanguageOptions) : PayloadAction<LanguageOptions>
