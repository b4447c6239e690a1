/*
 * Runs one of two unrelated actions chosen by kind, casting the untyped receiver, argument and
 * extra to the types each branch expects.
 */
package app.companydetail2

import loader.PagedLoader
import app.navigation2.PageNumber
import paged.ItemPage

class PageLoadHandler(
    private val receiver: Any,
    private val kind: Int,
    private val extra: Any?
) {
    // kind 0 places a layout reference inside constrainAs; any other kind hands a loaded page on
    operator fun invoke(page: Any) {
        when (kind) {
            0 -> {
                val scope = page as i4.e_2
                val reference = receiver as i4.f_2
                i4.t_2.b(scope.e, reference.e, 0.0f, 6)
                val anchor = reference.g
                i4.t_2.b(scope.g, anchor, 0.0f, 6)
                i4.a0_2.a(scope.d, extra as i4.h_2.b_2, 0.0f, 6)
            }
            else -> {
                val itemPage = page as ItemPage
                val items = itemPage.items
                // The next page number is computed only when the loaded page says more follow;
                // otherwise null is passed to load along with the items.
                val nextPage = if (itemPage.hasNext) (extra as PageNumber).next() else null
                (receiver as PagedLoader.ItemSection).load(nextPage, items)
            }
        }
    }
}
