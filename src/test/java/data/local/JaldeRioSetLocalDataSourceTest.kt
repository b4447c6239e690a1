/*
 * Checks how JaldeRioSetLocalDataSource loads the card input languages from shared preferences
 * after SetCultureSetCoroutine saves them. One test changes the JVM default locale. restoreLocale
 * puts back the locale captured when the instance was built, so later tests see the original
 * device language again.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.location.LocaleSetting
import com.welrerio.domain.constant.JaldeRio
import java.util.Locale
import kotlinx.coroutines.runBlocking
import nl.CultureSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card input languages: what is saved is read back; with nothing saved the device language decides. */
@RunWith(RobolectricTestRunner::class)
class JaldeRioSetLocalDataSourceTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("input-language-test", Context.MODE_PRIVATE)
    private val source = JaldeRioSetLocalDataSource(LocaleSetting, preferences)
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun aSavedPairIsReadBackAndASecondLanguageAloneBecomesTheOnlyOne() = runBlocking {
        SetCultureSetCoroutine(source, CultureSet(JaldeRio.JA_JP, JaldeRio.EN_US))
        assertEquals(CultureSet(JaldeRio.JA_JP, JaldeRio.EN_US), source.loadCultureSet())

        // A pair whose first language is NOT_SET loads back as a set holding only KO_KR.
        SetCultureSetCoroutine(source, CultureSet(JaldeRio.NOT_SET, JaldeRio.KO_KR))
        assertEquals(CultureSet(JaldeRio.KO_KR), source.loadCultureSet())
    }

    @Test
    fun withNothingSavedTheDeviceLanguagePicksAndOtherLanguagesFallBackToEnglish() = runBlocking {
        // Traditional Chinese maps to ZH_CN. French, set next, maps to nothing specific and falls
        // back to EN_US.
        Locale.setDefault(Locale.TRADITIONAL_CHINESE)
        assertEquals(CultureSet(JaldeRio.ZH_CN), source.loadCultureSet())
        Locale.setDefault(Locale.FRANCE)
        assertEquals(CultureSet(JaldeRio.EN_US), source.loadCultureSet())
    }
}
