package vn

import javax.inject.Inject

/**
 * The card search screen's result pager. The screen only takes its factory by injection; no file
 * reads a member of either, so they hold none.
 */
class SearchPager {
    class Factory @Inject constructor()
}
