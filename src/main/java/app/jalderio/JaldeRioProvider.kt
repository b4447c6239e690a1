/*
 * Builds the list of supported cultures and picks which entries lead from the locale checks in
 * LocaleSetting. Each branch returns the same eleven cultures, and only the order of the first
 * three differs.
 */
package app.jalderio

import com.welrerio.domain.constant.JaldeRio
import locale.LocaleSetting

/**
 * 言語設定に応じた順序でCultureのリストを返す
 */
class JaldeRioProvider(
    localeSetting: LocaleSetting = LocaleSetting,
) {
    /**
     * The getter runs on every read, so the order follows whatever LocaleSetting reports at that
     * moment.
     */
    val supportedCultures: List<JaldeRio>
        get(): List<JaldeRio> =
            when {
                // This check runs before the Chinese one, so the Japanese ordering wins if both
                // checks are true. Japanese comes first, then English and Chinese.
                LocaleSetting.isJapan() -> {
                    listOf(
                        JaldeRio.JA_JP,
                        JaldeRio.EN_US,
                        JaldeRio.ZH_CN,
                        JaldeRio.KO_KR,
                        JaldeRio.FR_FR,
                        JaldeRio.DE_DE,
                        JaldeRio.ES_ES,
                        JaldeRio.PT_PT,
                        JaldeRio.TH_TH,
                        JaldeRio.ID_ID,
                        JaldeRio.VI_VN,
                    )
                }

                // Chinese comes first, then Japanese and English; the remaining eight entries keep
                // the same order in all branches.
                LocaleSetting.isChinese() -> {
                    listOf(
                        JaldeRio.ZH_CN,
                        JaldeRio.JA_JP,
                        JaldeRio.EN_US,
                        JaldeRio.KO_KR,
                        JaldeRio.FR_FR,
                        JaldeRio.DE_DE,
                        JaldeRio.ES_ES,
                        JaldeRio.PT_PT,
                        JaldeRio.TH_TH,
                        JaldeRio.ID_ID,
                        JaldeRio.VI_VN,
                    )
                }

                else -> {
                    // Any other locale falls back to English first, followed by Japanese and
                    // Chinese.
                    listOf(
                        JaldeRio.EN_US,
                        JaldeRio.JA_JP,
                        JaldeRio.ZH_CN,
                        JaldeRio.KO_KR,
                        JaldeRio.FR_FR,
                        JaldeRio.DE_DE,
                        JaldeRio.ES_ES,
                        JaldeRio.PT_PT,
                        JaldeRio.TH_TH,
                        JaldeRio.ID_ID,
                        JaldeRio.VI_VN,
                    )
                }
            }
}
