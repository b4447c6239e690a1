/*
 * ToggleSection carries the section item whose expanded flag should flip.
 */
package app.finance.format

sealed class FinanceInfoAction {
    class ToggleSection(val item: FinanceInfoSectionItem) : FinanceInfoAction()
}
