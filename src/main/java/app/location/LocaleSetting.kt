package app.location

import java.util.Locale

object LocaleSetting {

    fun isJapan(): Boolean {
        return Locale.JAPAN == Locale.getDefault()
    }

    fun isJapanOrChinese(): Boolean {
        return isJapan() || isChinese()
    }

    fun isChinese(): Boolean {
        val local = Locale.getDefault()
        // Simplified Chinese only: Hans script, or CN or SG region; zh-TW returns false.
        return local.language == "zh" && (local.script == "Hans" || local.country == "CN"
                || local.country == "SG")
    }
}
