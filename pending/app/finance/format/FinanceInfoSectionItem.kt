package app.finance.format

/**
 * Toggling matches on section, so items sharing one section toggle together.
 */
data class FinanceInfoSectionItem(
    val isExpanded: Boolean,
    val children: List<FinanceInfoChildValueItem>,
    val section: FinanceSection,
)
