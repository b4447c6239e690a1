package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Base of the app's tab pagers. [behavior] is FragmentPagerAdapter's: 0 keeps the old visible-hint
 * calls, 1 resumes only the current page.
 */
abstract class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int = BEHAVIOR_SET_USER_VISIBLE_HINT
) : FragmentPagerAdapter(fragmentManager, behavior)
