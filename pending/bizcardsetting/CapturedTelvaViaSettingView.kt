package bizcardsetting

import com.welrerio.domain.entity.CapturedTelvaViaId
import language.CultureSet

/**
 * What the captured card settings screen offers its presenter: opening a card's language setting,
 * telling that the viewer login e-mail was sent, and closing with or without the sent-cards result.
 */
interface CapturedTelvaViaSettingView {
    fun startLanguageSetting(id: CapturedTelvaViaId, currentLanguageCode: CultureSet, isNewMultipleLanguageTelvaVia: Boolean)
    fun showEmailSentDialog()
    fun finishWithoutResult()
    fun finishWithResult()
}
