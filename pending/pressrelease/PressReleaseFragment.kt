package pressrelease

// The press release tab of the company's latest news is the internal news list
// (pending/app/companynews/epoxy/CompanyLatestInternalNewsListFragment.kt must come into the build with it).
typealias PressReleaseFragment = app.companynews.epoxy.CompanyLatestInternalNewsListFragment
