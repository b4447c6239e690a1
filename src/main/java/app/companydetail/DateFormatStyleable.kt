package app.companydetail

import com.welrerio.R

/** DateFormatTextView's attributes: index 0, whether the date is shown relative to now. */
object DateFormatStyleable {
    val attrs: IntArray get() = R.styleable.DateFormatTextView
}
