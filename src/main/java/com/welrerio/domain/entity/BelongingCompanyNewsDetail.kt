/*
 * Holds one company news item's id, title, link and publish date, passable between Android
 * components as a Parcelable.
 */
package com.welrerio.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class BelongingCompanyNewsDetail(
    val id: String,
    val title: String,
    val url: String,
    val publishedDate: Date
) : Parcelable
