/*
 * Holds optional first and last names and joins them into one display string, family name first or
 * given name first. toString() picks the order from the default locale; the overload asks
 * LocaleSetting.isLastNameFirst().
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting
import java.io.Serializable
import java.util.Locale

data class Name(
    val firstName: String?,
    val lastName: String?
) : Serializable {

    companion object {
        /**
         * Returns null only when both parts are null; one present part still yields a Name.
         */
        fun createOrNull(firstName: String?, lastName: String?): Name? {
            return if (firstName == null && lastName == null) null
            else Name(firstName, lastName)
        }
    }

    override fun toString(): String {
        // Family name first for Locale.JAPAN or Chinese in Hans script, or with country CN or SG,
        // so zh-TW puts given name first.
        return if (
            Locale.JAPAN == Locale.getDefault() ||
            Locale.getDefault().run {
                if (language != "zh") {
                    // 言語が中国語以外であれば姓 名に並び替えしない
                    return@run false
                } else {
                    if (script == "Hans") {
                        // スクリプトタグ(zh-Hans-CN/zh-Hans-SG等)の特定
                        return@run true
                    } else {
                        // 国コード(zh-CN/zh-SG等)の特定
                        return@run (country == "CN" || country == "SG")
                    }
                }
            }
        ) {
            // 日本語/簡体字中国語の場合は姓 名に並び替え
            "${lastName ?: ""} ${firstName ?: ""}"
        } else {
            // それ以外の場合は名 姓
            "${firstName ?: ""} ${lastName ?: ""}"
        }.trim()
    }

    fun toString(localeSetting: LocaleSetting): String {
        return if (LocaleSetting.isLastNameFirst()) {
            // 姓 名に並び替え
            "${lastName ?: ""} ${firstName ?: ""}"
        } else {
            // 名 姓
            "${firstName ?: ""} ${lastName ?: ""}"
        }.trim()
    }
}
