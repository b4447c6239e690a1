package com.welrerio.domain.entity

import com.welrerio.domain.utility.NullToEmptyString
import java.io.Serializable

/**
 * 所属部署情報
 */
data class BelongingDepartment(
    val id: String,
    @NullToEmptyString
    val name: String,
    val implicit: Boolean
) : Serializable
{
    /**
     * 部署名
     */
    val departmentName: String?
        get() = if (implicit) null else name
}
