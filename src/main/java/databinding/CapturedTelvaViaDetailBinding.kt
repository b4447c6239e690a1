package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.capture.setting.CaptureViewModel
import app.ocr.CapturedImageViewModel
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio

/**
 * Data binding of layout/activity_captured_biz_card_detail: the captured card's pages, its toolbar
 * and the language rows. A card read in one language shows the first item row, a card with a
 * second language the two-language row.
 */
class CapturedTelvaViaDetailBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** The one-language row; its click area opens the language choice. */
    class FirstItemView(val root: View) {
        val clickArea: View = root.findViewById(R.id.clickArea)
    }

    /** The two-language row, one layout per language. */
    class SecondItemView(val root: View) {
        val firstLanguageLayout: View = root.findViewById(R.id.firstLanguageLayout)
        val secondLanguageLayout: View = root.findViewById(R.id.secondLanguageLayout)
    }

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val firstItemView = FirstItemView(root.findViewById(R.id.firstItemView))
    val secondItemView = SecondItemView(root.findViewById(R.id.secondItemView))
    val pager: ViewPager2 = root.findViewById(R.id.pager)

    init {
        setRootTag(root)
    }

    var captureViewModel: CaptureViewModel? = null
        set(value) { field = value; invalidateAll() }

    /** The image of the page shown (front or back). */
    var viewState: CapturedImageViewModel? = null
        set(value) { field = value; invalidateAll() }

    /** The card shown. */
    var selectedItem: CapturedTelvaViaViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            if (!dirty) return
            dirty = false
        }
        val card = selectedItem ?: return
        val twoLanguages = card.secondLanguage != JaldeRio.NOT_SET
        firstItemView.root.visibility = if (twoLanguages) View.GONE else View.VISIBLE
        secondItemView.root.visibility = if (twoLanguages) View.VISIBLE else View.GONE
    }
}
