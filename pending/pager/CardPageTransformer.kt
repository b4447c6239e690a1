package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring cards peek in at the pager's sides: each page is moved towards the current
 * one by twice the [offset] it should show plus the [pageMargin] between two cards.
 */
class CardPageTransformer(
    private val offset: Int,
    private val pageMargin: Int,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * (2 * offset + pageMargin)
    }
}
