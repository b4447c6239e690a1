package com.welrerio.domain.entity

import com.welrerio.domain.utility.NullToEmptyString
import java.io.Serializable

/**
 * 所属企業
 *
 * @param id : 企業ID
 * @param name : 企業名
 * @param domainName : 企業ドメイン名
 * @param allowEmailLogin : メールアドレスログインが有効か
 * @param country : 国名
 * @param denyUpdatePassword : パスワード編集不可フラグ
 */
@Suppress("EqualsOrHashCode")
class BelongingCompany constructor(
    @NullToEmptyString override val id: String,
    @NullToEmptyString override val name: String,
    @NullToEmptyString override val domainName: String?,
    private val allowEmailLogin: Boolean,
    @NullToEmptyString override val country: String,
    val denyUpdatePassword: Boolean
) : TelvaViaDetailCompanyContract, Serializable {

    /**
     * Not a data class, so copy is written by hand. allowEmailLogin is private, and this is the
     * only place it is carried into a new instance.
     */
    fun copy(): BelongingCompany {
        return BelongingCompany(
            id,
            name,
            domainName,
            allowEmailLogin,
            country,
            denyUpdatePassword
        )
    }
}
