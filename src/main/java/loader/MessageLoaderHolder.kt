package loader

import androidx.paging.PagedList

// A loaded page list of the news and search screens: androidx.paging's PagedList under the name
// these callers import.
typealias MessageLoaderHolder = PagedList<Any>
