/*
 * Holds the title text a pager page shows for its tab.
 */
package virtualcard.main.nav

class PageTitle(val title: String)
