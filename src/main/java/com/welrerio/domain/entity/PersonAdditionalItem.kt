/*
 * Holds optional links to a person's profiles on five external services, and each isXEnabled check
 * reports whether that link is present.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class PersonAdditionalItem(
    val eightUrl: String?,
    val chatworkUrl: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedinUrl: String?
) : Serializable {

    /**
     * Only null counts as disabled, so an empty or blank URL string still returns true.
     */
    fun isEightEnabled(): Boolean {
        return eightUrl != null
    }

    fun isChatworkEnabled(): Boolean {
        return chatworkUrl != null
    }

    fun isLinkedInEnabled(): Boolean {
        return linkedinUrl != null
    }

    fun isFacebookEnabled(): Boolean {
        return facebookUrl != null
    }

    fun isTwitterEnabled(): Boolean {
        return twitterUrl != null
    }
}
