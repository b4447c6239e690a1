package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 名刺のオーナーの所属部署
 *
 * @param id 名刺のオーナーの所属部署のソースID
 * @param name 名刺のオーナーの所属部署の名称
 * @param implicit 名刺のオーナーの所属部署が差分更新の日付時点における最新の情報か否か
 */
data class ContactOwnerDepartment(
    val id: String,
    val name: String,
    val implicit: Boolean
) : Serializable
