/*
 * A serializable pair of department name and title, either of which may be null.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class UserProfileCareer(
    val departmentName: String?,
    val title: String?
) : Serializable
