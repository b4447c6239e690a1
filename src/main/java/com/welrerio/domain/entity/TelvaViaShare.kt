/*
 * Holds ten Boolean flags, one per category of contact data, recording which categories are
 * shared. setAllPublicity writes the same value to every flag. The read-only properties then
 * report whether all, any or none of the flags are set.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class TelvaViaShare(
    var nameAndImportance: Boolean = false,
    var image: Boolean = false,
    var memo: Boolean = false,
    var companyInfo: Boolean = false,
    var exchangeDate: Boolean = false,
    var contact: Boolean = false,
    var mobile: Boolean = false,
    var email: Boolean = false,
    var address2: Boolean = false,
    var others: Boolean = false
) : Serializable {
    /**
     * Sets all ten flags to isPublic, so isUpdatable is true straight afterwards.
     */
    fun setAllPublicity(isPublic: Boolean) {
        nameAndImportance = isPublic
        image = isPublic
        memo = isPublic
        companyInfo = isPublic
        exchangeDate = isPublic
        contact = isPublic
        mobile = isPublic
        email = isPublic
        address2 = isPublic
        others = isPublic
    }

    private val isAllPublic: Boolean
        get() = (nameAndImportance && image && memo && companyInfo && exchangeDate
                && contact && mobile && email && address2 && others)

    private val isAnyPublic: Boolean
        get() = (nameAndImportance || image || memo || companyInfo || exchangeDate
                || contact || mobile || email || address2 || others)

    /**
     * True only when the flags agree: all true or all false. For example, with only email true,
     * isAnyPublic is true and isAllPublic is false, so this is false.
     */
    val isUpdatable: Boolean
        get() = isAllPublic || !isAnyPublic

    val isPublic: Boolean
        get() = isAnyPublic

    /**
     * Always the inverse of isPublic.
     */
    val isPrivate: Boolean
        get() = !isAnyPublic
}
