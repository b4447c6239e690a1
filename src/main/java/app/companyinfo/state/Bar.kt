/*
 * Models a signed chart bar built from an Amount. PlusBar reports its value as the plus length
 * with zero minus, and MinusBar does the reverse, so a chart can read both lengths the same way
 * for either kind.
 */
package app.companyinfo.state

interface Bar {
    fun getAmount(): Amount
    fun getPlusLength(): Int
    fun getMinusLength(): Int

    data class PlusBar(
        private val amount: Amount,
    ) : Bar {
        private val value = amount.value

        override fun getAmount() = amount
        override fun getPlusLength() = value
        override fun getMinusLength() = 0
    }

    data class MinusBar(
        private val amount: Amount,
    ) : Bar {
        private val value = amount.value

        override fun getAmount() = amount
        override fun getPlusLength() = 0
        override fun getMinusLength() = value
    }
}
