package com.welrerio.domain.entity

/**
 * 端末の連絡先の1つのユーザ
 */
class ImportedContact(
        /** フルネーム */
        val name: String,

        /** メールアドレス */
        val email: String

) {
        /** @ より前のユーザID */
        val localPart: String
                get() = email.split("@")[0]
}
