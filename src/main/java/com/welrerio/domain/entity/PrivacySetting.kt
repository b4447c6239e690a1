/*
 * Passcode lock state: either off, or on with a hashed verifier and a biometric flag.
 */
package com.welrerio.domain.entity

import passcode.HashedPasscode
import passcode.Passcode

sealed class PrivacySetting {
    object Disable : PrivacySetting()
    /**
     * verify joins the entered digits and checks them against the stored hash through the
     * verifier's digest.
     */
    data class Enable(
        private val verifier: HashedPasscode,
        val biometricEnabled: Boolean
    ) : PrivacySetting() {
        /**
         * 入力されたパスコードと保存済みのパスコードを比較して一致を判定します
         *
         * @param passcode パスコード
         * @return true ... パスコードが一致する
         */
        suspend fun verify(passcode: Passcode): Boolean =
            verifier.digest.verify(verifier.hash.toString(), Passcode.joinDigits(passcode.digits))
    }

    val isEnabled: Boolean
        get() = this is Enable
}
