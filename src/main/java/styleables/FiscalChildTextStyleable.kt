package styleables

import com.welrerio.R

/** FiscalChildTextView's attributes: index 0 title, 1 value. */
object FiscalChildTextStyleable {
    val attributes: IntArray get() = R.styleable.FiscalChildTextView
}
