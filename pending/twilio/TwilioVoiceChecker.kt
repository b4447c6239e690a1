package twilio

import api.TwilioVoiceApi
import settings.CompanySettingRepository

class TwilioVoiceChecker(
    private val twilioApi: TwilioVoiceApi,
    private val storage: CompanySettingRepository,
    private val tokenRegister: TwilioTokenRegister
) {

    /**
     * Read from storage on every access, so it always reflects the current setting.
     */
    val isVoiceEnabled: Boolean get() = storage.getTwilioSetting().voiceEnabled
}
