/*
 * Plain holder pairing an activity name with whether it exists.
 */
package com.welrerio.domain.entity

class UserActivity(
    val activityName: String,
    val exists: Boolean
)
