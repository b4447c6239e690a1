/*
 * A dispatchable wrapper that the store matches to flip one section's expanded flag.
 */
package app.finance.format

import actions.PayloadAction

internal class ToggleSectionAction(
    override val payload: FinanceInfoAction.ToggleSection,
) : PayloadAction<FinanceInfoAction.ToggleSection>
