package app.transition

// The fragment pager base under the name these callers import.
typealias BaseFragmentPagerAdapter = pager.BaseFragmentPagerAdapter
