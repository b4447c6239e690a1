package app.companyinfo.state

/** Builds the performance chart's bars. */
object BarFactory {
    /**
     * A bar for [value] (a period's sales or income): above the axis when it is zero or more,
     * below it when negative. The amount keeps the signed value, labelled with grouping
     * separators (e.g. -1,200).
     */
    fun create(value: Int): Bar {
        val amount = Amount(value, String.format("%,d", value))
        return if (value < 0) Bar.MinusBar(amount) else Bar.PlusBar(amount)
    }
}
