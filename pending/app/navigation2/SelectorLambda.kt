/*
 * Turns a value into its shown form, with kind choosing the cast and field; a value whose type
 * does not fit its kind throws ClassCastException.
 */
package app.navigation2

import com.welrerio.domain.entity.CompanyCategory
import com.welrerio.domain.entity.CompetitorNews
import display.DisplayItem
import ui.DisplayValue

/**
 * kind に応じて値から表示用の値を取り出す 1 引数関数。
 */
internal class SelectorLambda(val kind: Int) : (Any?) -> Any? {
  override fun invoke(valueM: Any?): Any? {
    return when (kind) {
      0 -> (valueM as CompanyCategory).name
      1 -> DisplayValue((valueM as DisplayItem).value)
      2 -> (valueM as CompetitorNews.Competitor).name
      else -> {
        // Every kind other than 0, 1 and 2 lands here.
        val pair = valueM as Pair<*, *>
        val k = pair.first as String
        val v = pair.second
        if (v != null) "${k}=${v}" else k
      } // (key, value) -> "key=value"、値が null ならキーのみ
    }
  }
}
