/*
 * Fills a category text section or reports an initial page, casting group and pageFactory to what
 * kind needs.
 */
package app.navigation2

import androidx.paging.PageKeyedDataSource
import paging.PagedList

/**
 * kind に応じて処理を切り替える 1 引数関数。
 * - [0] セクションに見出しと本文を設定する
 * - それ以外: ページの内容と次ページ番号を初回読み込みのコールバックへ渡す
 */
internal class ListLambda(
  val group: Any?,
  val kind: Int,
  val pageFactory: Any?,
) : (Any?) -> Any? {
  override fun invoke(valueL: Any?): Any? {
    return when (kind) {
      0 -> {
        with (valueL as CardDetailBuilder.TextBuilder.Section) {
          // Kind 0 needs a CompanyCategoryGroup in group and nullable text in pageFactory.
          this.setTitle((this@ListLambda.group as com.welrerio.domain.entity.CompanyCategoryGroup).name)
          this.setText(this@ListLambda.pageFactory as String?)
        }
        kotlin.Unit
      }
      else -> {
        with (valueL as PagedList<*>) {
          val items = this.items
          // Null when hasNext is false, which tells the paging library no later page exists; the
          // previous key is always null since this is the first page.
          val nextPageNumber =
            if (hasNext) {
              (pageFactory as PageNumber).next
            } else {
              null
            }
          @Suppress("UNCHECKED_CAST")
          (group as PageKeyedDataSource.LoadInitialCallback<PageNumber, Any?>).onResult(items, null, nextPageNumber)
        }
        kotlin.Unit
      }
    }
  }
}
