/*
 * Holds a serializable, flattened snapshot of the user and their company and main department. The
 * from function builds it from a User. The snapshot also derives a parsed image-update time and
 * two display names through property delegates.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.constant.DateType
import app.util7.CareerTitles
import app.util7.DepartmentNames
import java.io.Serializable
import java.util.Date

/**
 * 自分自身と所属しているの会社情報
 */
data class SynchronizedMe(
    val id: String,
    val name: String,
    val email: String,

    val companyId: String,
    val companyName: String,
    val companyDomainName: String?,
    val companyCountry: String,

    val belongingDepartmentId: String,
    val belongingDepartmentName: String,

    val userProfileCareerDepartmentName: String?,
    val userProfileCareerTitle: String?,

    val edition: AccountEdition?,

    val lastImageUpdateTimeString: String?
) : Serializable {
    /**
     * Parsed only on first read and then cached. A null string yields null without calling
     * ApiDate.parse. Because this is not a constructor property, it is excluded from equals,
     * hashCode and copy.
     */
    val lastImageUpdateTime: Date? by lazy {
        lastImageUpdateTimeString?.let { ApiDate.parse(it, DateType.DateTimeWithZone) }
    }
    /**
     * Each read calls the delegate for its value. Like the other body properties, it takes no part
     * in data-class equality.
     */
    val departmentName: String by DepartmentNames()
    val titleName: String by CareerTitles()

    companion object {
        // Copies User fields one for one. A null mainUserProfileCareer makes both career fields
        // null, while company and mainDepartment are read directly.
        fun from(user: User): SynchronizedMe {
            return SynchronizedMe(
                id = user.id,
                name = user.name,
                email = user.email,
                companyId = user.company.id,
                companyName = user.company.name,
                companyDomainName = user.company.domainName,
                companyCountry = user.company.country,
                belongingDepartmentId = user.mainDepartment.id,
                belongingDepartmentName = user.mainDepartment.name,
                userProfileCareerDepartmentName = user.mainUserProfileCareer?.departmentName,
                userProfileCareerTitle = user.mainUserProfileCareer?.title,
                edition = user.edition,
                lastImageUpdateTimeString = user.lastImageUpdateTimeAsString
            )
        }
    }
}
