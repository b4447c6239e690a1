package pager

// The app's tab pager base under the name the search result tabs import.
typealias FragmentTabPagerAdapter = BaseFragmentPagerAdapter
