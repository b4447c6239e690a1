package app.companydetail2

import app.companydetail.ui.TabTitle

/**
 * The company detail's tabs in pager order; page n of the tab pager shows items[n].
 */
class ScrollItemList(val items: List<TabTitle>)

/** The tab list under the name the pager and its page collector take it by. */
typealias TabPageSource = ScrollItemList
