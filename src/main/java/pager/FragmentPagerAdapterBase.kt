package pager

import androidx.fragment.app.FragmentManager

/** The scanner screens' pagers: [BaseFragmentPagerAdapter] with the visible-hint calls their pages read. */
abstract class FragmentPagerAdapterBase(fragmentManager: FragmentManager) :
    BaseFragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT)
