/*
 * Lists language settings and pairs each with a string for its settings cell. The @Json names are
 * the locale tags that Moshi reads and writes. NOT_SET has no such name, so Moshi uses the
 * constant name itself.
 */
package com.welrerio.domain.constant

import com.welrerio.R
import com.squareup.moshi.Json

enum class JaldeRio(val resId: Int) {
    @Json(name = "ja-JP")
    JA_JP(R.string.snap_telvavia_setting_cell_japanese_text),

    @Json(name = "en-US")
    EN_US(R.string.snap_telvavia_setting_cell_english_text),

    @Json(name = "zh-CN")
    ZH_CN(R.string.snap_telvavia_setting_cell_chinese_text),

    @Json(name = "ko-KR")
    KO_KR(R.string.snap_telvavia_setting_cell_korean_text),

    @Json(name = "de-DE")
    DE_DE(R.string.snap_telvavia_setting_cell_german_text),

    @Json(name = "fr-FR")
    FR_FR(R.string.snap_telvavia_setting_cell_french_text),

    @Json(name = "es-ES")
    ES_ES(R.string.snap_telvavia_setting_cell_spanish_text),

    @Json(name = "pt-PT")
    PT_PT(R.string.snap_telvavia_setting_cell_portuguese_text),

    @Json(name = "th-TH")
    TH_TH(R.string.snap_telvavia_setting_cell_thai_text),

    @Json(name = "id-ID")
    ID_ID(R.string.snap_telvavia_setting_cell_indonesian_text),

    @Json(name = "vi-VN")
    VI_VN(R.string.snap_telvavia_setting_cell_vietnamese_text),

    /**
     * NOT_SET is the only entry with no Json name.
     */
    NOT_SET(R.string.snap_telvavia_setting_cell_not_set_text);

    /**
     * NOT_SET has one label in the settings cell (resId) and another in list captions. Every other
     * entry uses resId for both.
     */
    val displayResId: Int
        get() = if (this == NOT_SET) R.string.captured_telvavia_list_language_not_set_label_text else resId

    /**
     * isSet and isEnabled give the same answer, which is false only for NOT_SET.
     */
    val isSet get() = this != NOT_SET

    fun isEnabled() = isSet

    /**
     * This companion is empty. Extension functions declared on JaldeRio.Companion can be called as
     * JaldeRio.x().
     */
    companion object
}
