package app.ui.longclick

/** What a long press on the company detail header was made on; the pressed text goes with it. */
sealed interface LongClickItem {
    /** The company name. */
    object CompanyName : LongClickItem
}
