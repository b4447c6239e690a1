/*
 * Carries one calendar event's details as an immutable value that Android components can pass to
 * each other as a Parcelable.
 */
package com.welrerio.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.Date

@Parcelize
data class ScheduleEvent(
    val title: String,
    val startDate: Date,
    val endDate: Date,
    val location: String,
    val isAllDay: Boolean,
    val colleagueEmails: List<String>,
    val description: String
) : Parcelable
