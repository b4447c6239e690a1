/*
 * Formats department and title as one string, ordering them by the default locale's language and
 * region. If the department is blank, the title stands alone, and a null result becomes an empty
 * string.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Locale

/**
 * 部署名と役職名の文字列表現を表します。
 *
 * 文字列表現を表す [toString] メソッドは部署名と役職名を組み合わせた文字列を返しますが、
 * 組み合わせる部署名と役職名のパターンはユーザーのデバイスロケールに依存します。
 * 日本・中国のロケールの場合は「営業部 課長」の形式、それ以外の場合
 * は「課長, 営業部」の形式とします。
 */
data class LegacyDepartmentTitle(
    val departmentName: String?,
    val title: String?
) : Serializable {

    override fun toString(): String {
        var departmentTitle = if (!departmentName.isNullOrBlank()) {
            if (!title.isNullOrBlank()) {
                // Chinese counts only as zh with Hans script or country CN or SG. For example,
                // zh-TW falls to the "title, department" order.
                if (Locale.JAPAN == Locale.getDefault() || Locale.getDefault().run {
                        val isChinese = language == "zh" &&
                            (script == "Hans" || country == "CN" || country == "SG")
                        return@run isChinese
                    }
                ) {
                    "$departmentName $title"
                } else {
                    "$title, $departmentName"
                }
            } else {
                departmentName.toString()
            }.trim()
        } else {
            // Only the combined or department-only text is trimmed. The title returned here is
            // untrimmed and may be blank or null.
            title
        }

        return departmentTitle ?: ""
    }
}
