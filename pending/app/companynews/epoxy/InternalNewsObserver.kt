package app.companynews.epoxy

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.welrerio.domain.entity.QuataVan

class InternalNewsObserver(
    private val fragment: CompanyLatestInternalNewsListFragment
) : Observer<PagedList<QuataVan.InternalNews>> {
    override fun onChanged(pagedList: PagedList<QuataVan.InternalNews>) {
        fragment.controller.submitList(pagedList)
        // Handlers are set again for each new list, so invalidation always targets the data source
        // behind the list now shown.
        fragment.binding.headerBinding.titleMessage.setOnButtonClick {
            pagedList.dataSource.invalidate()
        }
        fragment.binding.headerBinding.bodyMessage.setOnButtonClick {
            pagedList.dataSource.invalidate()
        }
    }
}
