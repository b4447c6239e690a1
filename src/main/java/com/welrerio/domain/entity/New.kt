package com.welrerio.domain.entity

/**
 * 新規
 */
open class New : MessageMode() {
    /**選択したユーザのデータは"selectedUsers"に格納します。*/
    val selectedUsers: MutableList<MessageUser> = mutableListOf()
}
