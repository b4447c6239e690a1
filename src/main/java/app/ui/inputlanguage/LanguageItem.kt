/*
 * Value class pairing a language with its selected flag, with equality and hash based on both
 * fields.
 */
package app.ui.inputlanguage

import com.welrerio.domain.constant.JaldeRio

class LanguageItem(
    val language: JaldeRio,
    val selected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageItem) return false

        if (this.language != other.language) return false
        return this.selected == other.selected
    }

    override fun hashCode(): Int = 31 * language.hashCode() + selected.hashCode()
    override fun toString():String = "LanguageItem(language=$language, isSelected=$selected)"
}
