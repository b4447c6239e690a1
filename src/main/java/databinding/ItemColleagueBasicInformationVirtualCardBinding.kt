/*
 * Wraps the colleague virtual card views and keeps three bound values: loading, clickable and the
 * card state. Each setter stores its value, marks the binding dirty and asks for a rebind.
 * executeBindings then writes only the loading flag and the clickable flag to the views and clears
 * the dirty mark. The card state is kept only for getViewProperty and reaches no view here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.profile.model.ViewState
import com.welrerio.R

/**
 * Binding of layout/item_colleague_basic_information_virtual_card: a colleague's virtual card image
 * with its share URL, its limits and the URL buttons. isLoading shows the progress over the image
 * until the image is ready; isClickable says whether the card opens the colleague.
 */
class ItemColleagueBasicInformationVirtualCardBinding private constructor(
    root: View,
    val content: View,
    val mainImage: ImageView,
    val loadingView: ProgressBar,
    val urlText: TextView,
    val urlUnissuedText: TextView,
    val urlUpdatedDateText: TextView,
    val expiredDatetimeText: TextView,
    val receiptTimesText: TextView,
    val shareUrlButton: ImageView,
    val copyUrlButton: View,
    val signatureUrlCopyText: TextView,
    val copyUrlWithCompanyNameAndFullNameAndButton: View,
    val signatureUrlCopyWithCompanyNameAndFullNameText: TextView,
) : ViewDataBinding(null, root, 0) {

    /**
     * Starts true so that the first executeBindings writes the initial values even if no setter
     * has run.
     */
    private var dirty = true
    /**
     * The progress shows until setIsLoading(false) is called.
     */
    private var loading: Boolean = true
    private var clickable: Boolean = false
    private var property: ViewState? = null

    /** The card state this row was last bound to. */
    fun getViewProperty(): ViewState? = property

    fun setIsLoading(value: Boolean) {
        loading = value
        dirty = true
        requestRebind()
    }

    fun setIsClickable(value: Boolean) {
        clickable = value
        dirty = true
        requestRebind()
    }

    fun setViewProperty(value: ViewState?) {
        property = value
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        // Skips all view writes when no setter or invalidateAll has run since the last pass, so
        // repeated executes do nothing.
        if (!dirty) return
        dirty = false
        // GONE rather than INVISIBLE, so the hidden progress takes no space in the card.
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        content.isClickable = clickable
    }

    /**
     * Reports pending work exactly while the dirty flag is set, and the framework uses this to
     * decide whether to run executeBindings.
     */
    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Variables are not set by id. Callers use the typed setters, and false tells the caller that
     * the id was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): ItemColleagueBasicInformationVirtualCardBinding =
            ItemColleagueBasicInformationVirtualCardBinding(
                view,
                view.findViewById(R.id.content),
                view.findViewById(R.id.mainImage),
                view.findViewById(R.id.loadingView),
                view.findViewById(R.id.urlText),
                view.findViewById(R.id.urlUnissuedText),
                view.findViewById(R.id.urlUpdatedDateText),
                view.findViewById(R.id.expiredDatetimeText),
                view.findViewById(R.id.receiptTimesText),
                view.findViewById(R.id.shareUrlButton),
                view.findViewById(R.id.copyUrlButton),
                view.findViewById(R.id.signatureUrlCopyText),
                view.findViewById(R.id.copyUrlWithCompanyNameAndFullNameAndButton),
                view.findViewById(R.id.signatureUrlCopyWithCompanyNameAndFullNameText),
            )
    }
}
