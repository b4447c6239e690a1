package financeinfo

/** The finance tab fragment under the name the finance activity imports. */
typealias FinanceInfoFragment = app.injection.FinanceInfoFragment
