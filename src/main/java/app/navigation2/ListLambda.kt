package app.navigation2

import pagination.PageLoader
import paging.PagedList

/**
 * kind に応じて処理を切り替える 1 引数関数。
 * - [0] セクションに見出しと本文を設定する
 * - それ以外: ページの内容と次ページ番号をコールバックへ渡す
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
          this.setTitle((this@ListLambda.group as com.welrerio.domain.entity.CompanyCategoryGroup).name)
          this.setText(this@ListLambda.pageFactory as String?)
        }
        kotlin.Unit
      }
      else -> {
        with (valueL as PagedList<*>) {
          val items = this.items
          // Null tells the callback there is no further page.
          val nextPageNumber =
            if (hasNext) {
              (pageFactory as PageNumber).next()
            } else {
              null
            }
          (group as PageLoader.Callback).onLoaded(nextPageNumber, items)
        }
        kotlin.Unit
      }
    }
  }
}
