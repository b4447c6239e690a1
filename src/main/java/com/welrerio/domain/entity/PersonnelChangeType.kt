package com.welrerio.domain.entity

/**
 * 人事異動のタイプ
 */
enum class PersonnelChangeType {
    /**
     * 転職
     */
    CHANGE_COMPANY,
    /**
     * 役職変更
     */
    CHANGE_TITLE,
    /**
     * 部署異動
     */
    CHANGE_DEPARTMENT,
}
