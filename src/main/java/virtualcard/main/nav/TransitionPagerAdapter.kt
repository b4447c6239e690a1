/*
 * Fragment pager adapter built from a fixed list of fragment/title pairs.
 */
package virtualcard.main.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.transition.BaseFragmentPagerAdapter

class TransitionPagerAdapter(
    val pages: List<Pair<Fragment, PageTitle>>,
    fragmentManager: FragmentManager
) : BaseFragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = pages.size

    /**
     * The position must be in 0 until pages.size, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment = pages[position].first

    override fun getPageTitle(position: Int): CharSequence? = pages[position].second.title
}
