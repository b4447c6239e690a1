/*
 * Wraps attendee candidates with a flag telling whether a limit was exceeded.
 */
package com.welrerio.domain.entity

data class InternalAttendeeCandidatesList(
    val hasExceededLimit: Boolean,
    val items: List<InternalAttendeeCandidate>,
)
