/*
 * Drives a virtual-card URL panel from a loading flag and a ViewState. While loading, a shimmer
 * runs and the card is invisible; otherwise the ViewState decides which texts, containers and
 * spacer show and whether both icons are tinted active or disabled. setLoading and setViewState
 * store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind. executeBindings reads
 * and clears the bits under the lock, then updates only the views whose inputs changed. Views
 * handed to BaseDataBinding come from fixed slots of the 25-slot array built by mapBindings, and
 * init casts the remaining ones into local fields.
 */
package app.persondetail.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.tint.ImageTintAdapter
import app.toolbar.setVisible
import app.virtualcard.ContentState
import app.virtualcard.ViewState
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.R

class VirtualCardUrlBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : BaseDataBinding(
  bindingComponent,
  view,
  bindings[20] as LinearLayout?,
  bindings[21] as TextView?,
  bindings[22] as LinearLayout?,
  bindings[23] as TextView?,
  bindings[7] as TextView?,
  bindings[8] as TextView?,
  bindings[16] as ImageButton?,
  bindings[4] as ConstraintLayout?,
  bindings[14] as TextView?,
  bindings[17] as TextView?,
  bindings[15] as TextView?,
  bindings[2] as CardView?,
  bindings[13] as ImageView?,
  bindings[9] as TextView?
) {
  // Flag bits: 0x1 loading, 0x2 viewState, 0x4 full rebind.
  var mDirtyFlags: Long = -1
  val contentContainer: ConstraintLayout
  val bottomSpace: Space
  val shimmerLayout: ShimmerFrameLayout
  val leadingIcon: ImageView
  val trailingIcon: ImageView

  /**
   * Casts fixed slots into fields: 1 is the content container, 3 the shimmer, 5 and 6 the icons
   * and 10 the spacer; invalidateAll then schedules the first full bind.
   */
  init {
    descriptionText.tag = null
    (bindings[0] as LinearLayout).tag = null
    contentContainer = bindings[1] as ConstraintLayout
    contentContainer.tag = null
    bottomSpace = bindings[10] as Space
    bottomSpace.tag = null
    shimmerLayout = bindings[3] as ShimmerFrameLayout
    shimmerLayout.tag = null
    leadingIcon = bindings[5] as ImageView
    leadingIcon.tag = null
    trailingIcon = bindings[6] as ImageView
    trailingIcon.tag = null
    noteText.tag = null
    urlContainer.tag = null
    virtualCardView.tag = null
    virtualCardNoteText.tag = null
    setRootTag(view)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    // Id 60 selects loading and 123 selects viewState; the loading value must be a non-null
    // Boolean, because the cast is to Boolean.
    when (variableId) {
      60 -> {
        setLoading((variable) as Boolean)
      }
      123 -> {
        setViewState((variable) as ViewState?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setLoading(loading: Boolean) {
    this.loading = loading
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(60)
    requestRebind()
  }

  override fun setViewState(viewState: ViewState?) {
    this.viewState = viewState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(123)
    requestRebind()
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Zeroing inside the lock lets a change made during this pass set new bits for another
      // rebind.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val loading = loading
    val viewState = viewState
    // The card keeps its space but is hidden while loading.
    var loadingViewVisible = View.VISIBLE
    // Mask 0x5 means loading changed or a full rebind is pending; otherwise the default stays
    // VISIBLE but is not applied, since the same mask guards its use.
    if ((dirtyFlags and 0x5L) != 0L) {
      loadingViewVisible = if (loading) View.INVISIBLE else View.VISIBLE
    }
    var errorVisible = false
    var companyNameAndFullNameVisible = false
    var copyUrlButtonVisible = false
    var contentVisible = false
    var leadingIconColor = 0
    var trailingIconColor = 0
    // Mask 0x6 covers viewState changes and full rebinds; a null viewState leaves every flag false
    // and contentState null.
    if ((dirtyFlags and 0x6L) != 0L) {
      var contentState: ContentState? = null
      if (viewState != null) {
        contentVisible = viewState.contentVisible
        copyUrlButtonVisible = viewState.copyUrlButtonVisible
        companyNameAndFullNameVisible = viewState.companyNameAndFullNameVisible
        errorVisible = viewState.errorVisible
        contentState = viewState.contentState
      }
      // Only ContentState.Available tints both icons blue_action; any other state, or none, gives
      // gray_state_disabled.
      val available = contentState is ContentState.Available
      trailingIconColor = if (available) {
        getColorFromResource(trailingIcon, R.color.blue_action)
      } else {
        getColorFromResource(trailingIcon, R.color.gray_state_disabled)
      }
      leadingIconColor = if (available) {
        getColorFromResource(leadingIcon, R.color.blue_action)
      } else {
        getColorFromResource(leadingIcon, R.color.gray_state_disabled)
      }
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      // descriptionText and noteText follow copyUrlButtonVisible, urlContainer follows
      // errorVisible, and bottomSpace shows only while errorVisible is false.
      descriptionText.setVisible(copyUrlButtonVisible)
      contentContainer.setVisible(contentVisible)
      bottomSpace.setVisible(!errorVisible)
      ImageTintAdapter.setTint(leadingIcon, leadingIconColor)
      ImageTintAdapter.setTint(trailingIcon, trailingIconColor)
      noteText.setVisible(copyUrlButtonVisible)
      urlContainer.setVisible(errorVisible)
      virtualCardNoteText.setVisible(companyNameAndFullNameVisible)
    }
    if ((dirtyFlags and 0x5L) != 0L) {
      // Example: loading true starts the shimmer, shows it and sets the card INVISIBLE; loading
      // false stops and hides the shimmer and sets the card VISIBLE.
      if (loading) {
        shimmerLayout.startShimmer()
      } else {
        shimmerLayout.stopShimmer()
      }
      shimmerLayout.setVisible(loading)
      virtualCardView.visibility = loadingViewVisible
    }
  }

  companion object {
    /**
     * Maps ids of untagged views to slots 11 to 24; slots 11, 12, 18, 19 and 24 are filled but not
     * cast anywhere in this class.
     */
    val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.virtualCardHeader, 11)
        put(R.id.virtualCardDisplayableArea, 12)
        put(R.id.virtualCardImageView, 13)
        put(R.id.urlText, 14)
        put(R.id.urlUpdatedDateText, 15)
        put(R.id.shareUrlButton, 16)
        put(R.id.urlUnissuedText, 17)
        put(R.id.barrier, 18)
        put(R.id.divider, 19)
        put(R.id.copyUrlButton, 20)
        put(R.id.copyUrlButtonText, 21)
        put(R.id.copyUrlWithCompanyNameAndFullNameAndButton, 22)
        put(R.id.copyUrlWithCompanyNameAndFullNameAndButtonText, 23)
        put(R.id.virtualCardDivider, 24)
      }
    }
  }
  /**
   * Walks the root into 25 slots, slot 0 being the root LinearLayout.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent, root, ViewDataBinding.mapBindings(
      bindingComponent, root, 25,
      null, sViewsWithIds
    )
  )
}
