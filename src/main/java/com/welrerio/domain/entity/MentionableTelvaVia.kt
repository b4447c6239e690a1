/*
 * Carries the few contact fields used for message mentions. Its toString spells out the same form
 * a data class would generate.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * メッセージメンション固有の情報しか扱わない名刺属性を表します。
 *
 * すべての名刺とすべての属性を表すものではありません。
 */
data class MentionableTelvaVia(
    val id: String,
    val companyName: String?,
    val fullName: String?,
    val departmentName: String?
) : Serializable {

    override fun toString(): String {
        return "MentionableTelvaVia(" +
            "id=$id, " +
            "companyName=$companyName, " +
            "fullName=$fullName, " +
            "departmentName=$departmentName" +
            ")"
    }
}
