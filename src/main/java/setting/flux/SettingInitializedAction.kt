package setting.flux

import app.jalderio.LanguageSetting
import event.PayloadAction

/** The setting the default-language screen starts from. */
class SettingInitializedAction(override val payload: LanguageSetting) : PayloadAction<LanguageSetting>
