package app.injection

import app.finance.format.FinanceInfoSectionItem

/**
 * Row-level click callbacks. onActionClick receives the tapped section item itself.
 */
interface FinanceItemListener {
    fun onAddressClick(address: String)
    fun onTelClick(telNo: String)
    fun onUrlClick(url: String)
    fun onActionClick(item: FinanceInfoSectionItem<*>)
    fun onCopyClick(copyText: String)
}
