/*
 * Lists the reasons for a sign-out as a closed set of cases. Every case is a singleton except the
 * one that carries the rejected IP address.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * Because the base class implements java.io.Serializable, every case can be serialized, including
 * the IP-carrying data class.
 */
sealed class SignOutCause : Serializable {
    data object ExpiredPassword : SignOutCause()
    data object CacheSettingChanged : SignOutCause()
    data object WrongPassCodeSeveralTimes : SignOutCause()

    /**
     * 接続拒否IPアドレスエラーが発生した場合
     * 該当のIPを保持する
     */
    data class IpAddressRejected(val ipAddress: String) : SignOutCause()

    data object MultiFactorAuthSettingRequired : SignOutCause()
    data object NoPermissionToUseApp : SignOutCause()
    data object ForceVersionUp : SignOutCause()
    data object InvalidAccessToken : SignOutCause()
}
