/*
 * Serves two kinds of click by casting its untyped target, view and extra fields to the types each
 * kind expects. A listener built with fields of the wrong types fails with a ClassCastException on
 * its first click.
 */
package app.companynews

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.onboarding.TutorialManager
import app.tutorial.TutorialDialogFragment
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.companynews.companynews.CompanyNewsAdapter

// kind 0 forwards a company news click, any other kind advances the tutorial pager
class TutorialPageClickListener(
  val target: Any,
  val view: Any,
  val extra: Any?,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(clicked: View) {
    when (kind) {
      0 -> {
        val fn = target as CompanyNewsAdapter.CompanyNewsClickFunction
        val newsItem = view as QuataVan.CompanyNews
        // The flag is read at click time, so it reflects the latest image load result rather than
        // the value at bind.
        val showMore = (extra as FeedBodyRenderer).showMore
        fn.invoke(newsItem, showMore)
      }
      else -> {
        val dialog = target as TutorialDialogFragment
        val pager = view as ViewPager
        // The pager must have an adapter. With count 3, currentItem 2 finishes the tutorial, while
        // currentItem 1 moves on to page 2.
        val isLast = pager.currentItem == pager.adapter!!.count - 1
        if (isLast) {
          val page = extra as TutorialManager.Page?
          if (page != null) {
            dialog.tutorialManager.markAsShown(page)
          }
          dialog.listener?.onPositiveClicked(dialog.tag)
          dialog.dismiss()
        } else {
          pager.currentItem = pager.currentItem + 1
        }
      }
    }
  }
}
