package app.companynews

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber
import app.paging.PagedRequest
import com.welrerio.domain.entity.QuataVan.CompanyNews

/**
 * Pages are numbered from 1 and load forward only.
 */
class CompanyNewsPagingSource(private val actionCreator: QuataVanCompanyNewsPagingActionCreator)
  : PageKeyedDataSource<PageNumber, CompanyNews>() {

  override fun loadAfter(pageRequest: LoadParams<PageNumber>,
                         callback: LoadCallback<PageNumber, CompanyNews>) {
    actionCreator.execute(pageRequest.key, PagedRequest {
      val items = it.items
      // ロードした次のページ数を設定、ページに次ページが存在しない場合は指定しないことで、次ページロードしない状態とする
      val nextPage = if (it.hasNext) pageRequest.key.next() else null

      // A null next key means no further loadAfter call.
      callback.onResult(items, nextPage)
    })
  }

  /**
   * The callback is never invoked, so no items are ever prepended.
   */
  override fun loadBefore(pageRequest: LoadParams<PageNumber>,
                          callback: LoadCallback<PageNumber, CompanyNews>) {
    // Paging backwards is not supported.
  }

  override fun loadInitial(pageRequest: LoadInitialParams<PageNumber>, callback: LoadInitialCallback<PageNumber, CompanyNews>) {
    val request = PageNumber(1)
    actionCreator.execute(request, PagedRequest {
      // The previous key is null because page 1 comes first; the next key is page 2 only if
      // hasNext is true.
      callback.onResult(it.items, null, if (it.hasNext) request.next() else null)
    })
  }

  class CompanyNewsPagingSourceFactory(
          private val actionCreator: QuataVanCompanyNewsPagingActionCreator
  ) : DataSource.Factory<PageNumber, CompanyNews>() {

    /**
     * Returns a fresh source on every call, because an invalidated DataSource cannot be reused.
     */
    override fun create(): DataSource<PageNumber, CompanyNews> {
      return CompanyNewsPagingSource(actionCreator)
    }
  }
}
