package app.amount

import app.finance.format.AmountUnit
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The amount in [unit], grouped by thousands with at most two decimals: 1234500000 in MILLION
 * gives "1,234.5".
 */
fun BigDecimal.formatAmount(unit: AmountUnit): String =
    DecimalFormat("#,##0.##").format(divide(unit.divisor, 2, RoundingMode.HALF_UP))
