/*
 * Groups the Twilio Voice API and token register with a voice-enabled flag from company settings.
 */
package twilio

import api.TwilioVoiceApi
import app.repository.CompanySettingRepository

class TwilioVoiceChecker(
    val twilioApi: TwilioVoiceApi,
    private val storage: CompanySettingRepository,
    val tokenRegister: TwilioTokenRegister
) {

    /**
     * A getter, so each read fetches the setting anew.
     */
    val isVoiceEnabled: Boolean get() = storage.getTwilioSetting().voiceEnabled
}
