/*
 * Turns the stored pair of JaldeRio names into a CultureSet, and falls back to the device locale
 * when neither stored value is usable. GetCurrentCultureSetJob supplies the raw pair and runs on
 * the IO dispatcher. The preferences field is the same one that SetCultureSetCoroutine writes to.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.constant.JaldeRio
import nl.CultureSet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.LocaleSetting

class JaldeRioSetLocalDataSource(
    internal val localeSetting: LocaleSetting,
    internal val preferences: SharedPreferences
) {
    
    internal suspend fun loadCultureSet(): CultureSet {
        val job = withContext(Dispatchers.IO) {
            GetCurrentCultureSetJob(this@JaldeRioSetLocalDataSource).execute()
        }

        val raw = job.first
        val second_raw = job.second
        // Each raw name goes through JaldeRio.valueOf. A null name, or one that makes valueOf
        // throw IllegalArgumentException, becomes NOT_SET instead of failing the load.
        val localeStr = if (raw != null) {
            try {
                JaldeRio.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                null
            } ?: JaldeRio.NOT_SET
        } else {
            JaldeRio.NOT_SET
        }

        val localeStrSecond = if (second_raw != null) {
            try {
                JaldeRio.valueOf(second_raw)
            } catch (e: IllegalArgumentException) {
                null
            } ?: JaldeRio.NOT_SET
        } else {
            JaldeRio.NOT_SET
        }

        // If both values report isSet, the CultureSet gets both. Otherwise the one that is set
        // stands alone, so an unparseable first value with a set second value gives a CultureSet
        // of the second only.
        return if (localeStr.isSet && localeStrSecond.isSet) {
            CultureSet(localeStr, localeStrSecond)
        } else {
            if (localeStr.isSet) {
                CultureSet(localeStr)
            } else {
                if (localeStrSecond.isSet) {
                    CultureSet(localeStrSecond)
                } else {
                    // When nothing stored is set, a Japanese locale gives JA_JP, language "zh"
                    // gives ZH_CN, "ko" gives KO_KR, and anything else gives EN_US.
                    val cultureSetLocaleStr = if (LocaleSetting.isJapaneseLocale()) {
                        JaldeRio.JA_JP
                    } else {
                        if (Locale.getDefault().language == "zh") {
                            JaldeRio.ZH_CN
                        } else {
                            if (Locale.getDefault().language == "ko") {
                                JaldeRio.KO_KR
                            } else {
                                JaldeRio.EN_US
                            }
                        }
                    }
                    CultureSet(
                        cultureSetLocaleStr
                    )
                }
            }
        }
    }
}
