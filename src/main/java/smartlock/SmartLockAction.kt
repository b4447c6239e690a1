/*
 * Either carries a Credential to act on or, as the DisabledAction singleton, carries none.
 * DisabledAction equals only itself, has a fixed hash code and prints as False.
 */
package smartlock

import com.google.android.gms.auth.api.credentials.Credential

sealed class SmartLockAction {
    class UseCredentialAction(val credential: Credential) : SmartLockAction()
    object DisabledAction : SmartLockAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is DisabledAction
        }

        override fun hashCode(): Int {
            return -2023383107
        }

        override fun toString(): String {
            return "False"
        }
    }
}
