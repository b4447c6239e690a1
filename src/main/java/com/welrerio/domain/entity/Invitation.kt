/*
 * A serializable invitation record; localPart returns the whole email when it contains no '@'.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class Invitation(
    val email: String,
    val name: String?,
    val status: String,
    val isExpired: Boolean
) : Serializable {
    // '@'より前の文字列を取得する
    val localPart: String
        get() = email.split("@")[0]
}
