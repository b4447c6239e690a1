/*
 * Holds a user's identity and department, and formats them as a display label.
 */
package com.welrerio.domain.entity

import java.util.Date

class NewsRelatedUser(val id: String, val name: String, val departmentName: String, val lastImageUpdateTime: Date?) {

    /**
     * For name A and department B this returns "A [B]".
     */
    fun toDisplayName(): String = "$name [$departmentName]"
}
