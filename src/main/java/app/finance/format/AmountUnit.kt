package app.finance.format

import java.math.BigDecimal

/**
 * The unit an amount in yen is shown in: as it is, or in millions (the finance rows' titles name
 * the unit).
 */
enum class AmountUnit(val divisor: BigDecimal) {
    NONE(BigDecimal.ONE),
    MILLION(BigDecimal(1_000_000)),
}
