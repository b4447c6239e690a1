package app.handlers

import java.util.Calendar

object CalendarInstanceFunction : () -> Any {
        /**
         * Each call returns a new Calendar set to the current time, default zone and locale.
         */
        override fun invoke(): Any = Calendar.getInstance()
}
