package dateutil

import app.util7.DateFormats
import java.util.Date

/** The date as the app writes dates (DateFormats.formatDate). */
val Date.formatDate: String
    get() = DateFormats.formatDate(this)
