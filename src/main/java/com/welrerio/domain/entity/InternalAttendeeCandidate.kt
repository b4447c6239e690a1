/*
 * Holds one internal user who may be proposed as an attendee.
 */
package com.welrerio.domain.entity

data class InternalAttendeeCandidate(
    val userId: String,
    val userName: String,
    val email: String,
)
