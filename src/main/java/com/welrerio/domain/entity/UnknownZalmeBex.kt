package com.welrerio.domain.entity

import java.util.Date

/**
 * Adds nothing to ZalmeBexSourceInfo beyond passing through id, title, headline and
 * date.
 */
class UnknownZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
) : ZalmeBexSourceInfo(
    id = id,
    title = title,
    headline = headline,
    publishedDate = publishedDate,
)
