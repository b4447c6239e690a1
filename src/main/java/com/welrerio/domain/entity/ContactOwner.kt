package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 名刺のオーナー情報
 *
 * @param id 名刺のオーナーのuserId
 * @param name　名刺のオーナーの氏名
 * @param isSyncTarget 候補となる名刺が見つかったかどうかの判定情報
 * @param mainDepartment 名刺のオーナーの所属部署
 */
data class ContactOwner(
    val id: String,
    val name: String,
    val isSyncTarget: Boolean,
    val mainDepartment: ContactOwnerDepartment
) : Serializable
