package numberformat

import app.amount.formatAmount
import app.finance.format.AmountUnit
import java.math.BigDecimal

/** The shown form of an amount in [unit], the same as [formatAmount]. */
fun BigDecimal.toExternalForm(unit: AmountUnit): String = formatAmount(unit)
