package com.welrerio.domain.entity

import java.io.Serializable

/**
 * DMユーザーEntity
 * @property userId[String] ユーザーID
 * @property name[String] ユーザーの名前
 * @property udepartmentName[String] ユーザーの所属部署名
 */
class MessageUser(
    val userId: String,
    val name: String,
    val udepartmentName: String
) : Serializable
