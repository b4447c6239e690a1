/*
 * Checks how LangSelectStore folds StateAction, TelvaViaAction and CultureAction into a
 * LanguageSetting on its liveData. Choices sent before a StateAction leave the value null. After
 * that, the actions switch between one and two languages and add, replace or deselect the second
 * language. The send helper dispatches an action, idles the main looper and reads the current
 * value.
 */
package inputlanguage.langselect.flux

import android.os.Looper
import app.jalderio.LanguageSetting
import app.jalderio.TelvaViaRequest
import com.welrerio.domain.constant.JaldeRio
import event.ApiClient
import nl.CultureSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class LangSelectStoreTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = LangSelectStore(dispatcher, screen)

    private fun send(action: event.Action): LanguageSetting? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.liveData.value
    }

    @Test
    fun choicesBeforeAnInitialSettingAreDropped() {
        assertNull(send(CultureAction(JaldeRio.EN_US)))
        assertNull(send(TelvaViaAction(TelvaViaRequest.MULTIPLE)))
    }

    @Test
    fun secondLanguageIsAddedReplacedAndDeselected() {
        // Seeds the store with a single JA_JP setting, which the later actions build on.
        send(StateAction(LanguageSetting.SingleLanguageSetting(JaldeRio.JA_JP)))

        // Switching to two languages keeps the first and leaves the second open.
        val multiple = send(TelvaViaAction(TelvaViaRequest.MULTIPLE))
        assertEquals(LanguageSetting.MultipleLanguageSetting(JaldeRio.JA_JP, JaldeRio.NOT_SET), multiple)
        // toLanguageSet leaves out the NOT_SET slot, so the set holds only JA_JP.
        assertEquals(CultureSet(JaldeRio.JA_JP), multiple!!.toLanguageSet())

        // EN_US fills the open NOT_SET slot, which gives (JA_JP, EN_US).
        val withEnglish = send(CultureAction(JaldeRio.EN_US))
        assertEquals(CultureSet(JaldeRio.JA_JP, JaldeRio.EN_US), withEnglish!!.toLanguageSet())

        // A third language pushes the oldest out.
        assertEquals(
            LanguageSetting.MultipleLanguageSetting(JaldeRio.EN_US, JaldeRio.ZH_CN),
            send(CultureAction(JaldeRio.ZH_CN))
        )
        // Picking a selected language deselects it.
        assertEquals(
            LanguageSetting.MultipleLanguageSetting(JaldeRio.ZH_CN, JaldeRio.NOT_SET),
            send(CultureAction(JaldeRio.EN_US))
        )
        // Back to one language keeps the first.
        assertEquals(LanguageSetting.SingleLanguageSetting(JaldeRio.ZH_CN), send(TelvaViaAction(TelvaViaRequest.SINGLE)))
    }
}
