/*
 * Binds one career row of a person detail list to a view model and a list position, showing an
 * exchange date text and a resigned marker and sending card clicks back to the view model.
 * setPosition and setVariable store their value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the same lock and rereads the row from
 * viewModel.careers at the bound index. A card click travels through mCallback3 into onItemClick,
 * which logs an analytics event and posts a TelvaViaUpdate on the view model.
 */
package app.persondetail.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.analytics.event.FeatureTelvaViaEvent
import app.callback.ClickCallback
import app.career.CareerMapper
import app.persondetail.ui.TelvaViaUpdate
import app.persondetail.ui.Event
import app.persondetail.ui.PersonDetailViewModel2
import app.toolbar.setVisible
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.entity.PersonCareer
import com.welrerio.domain.entity.PersonCareerTelvaVia

class CareerItemBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : BaseItemBinding(
  bindingComponent, view, bindings[1] as CardView?, bindings[4] as ImageView?,
  bindings[2] as TextView?, bindings[3] as TextView?
),
  ClickCallback.ClickHandler {
  // Flag bits: 0x1 position, 0x2 viewModel, 0x4 full rebind.
  var mDirtyFlags: Long = -1

  // callbacks
  val mCallback3: ClickCallback

  override fun invalidateAll() {
    synchronized(this) {
      // Assigning 4 rather than OR-ing still rebinds everything, because executeBindings tests the
      // mask 0x7, which includes the full-rebind bit.
      mDirtyFlags = 4
    }
    requestRebind()
  }

  /**
   * True while any dirty bit is still waiting for executeBindings to clear it.
   */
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
    // Id 52 selects position and 122 selects viewModel; any other id returns false so the caller
    // knows this layout has no such variable.
    when (variableId) {
      52 -> {
        setPosition((variable) as Int?)
      }
      122 -> {
        // The view model is stored directly here, with no setter, and marks bit 0x2.
        viewModel = (variable) as PersonDetailViewModel2?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(122)
        requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setPosition(position: Int?) {
    this.position = position
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(52)
    requestRebind()
  }

  override fun onItemClick(itemPosition: Int) {
    val position = position
    val viewModel = viewModel
    if (viewModel != null) {
      // safeUnbox turns a null position into 0, so an unpositioned row acts on the first career.
      val index: Int = safeUnbox(position)
      viewModel.eventLogger.log(FeatureTelvaViaEvent())
      // If careers is not loaded yet, the click is still logged but no event is posted.
      val careers = viewModel.careers.value
      if (careers != null) {
        val career: PersonCareer = careers[index]
        // Own careers open the current user's card, others the first owner's.
        val telvaVia: PersonCareerTelvaVia = if (viewModel.isOwnCareer(career)) {
          career.owners.first { it.userId == viewModel.userId }.telvaVia
        } else {
          career.owners.first().telvaVia
        }
        // Assigning showTelvaViaEvent.value hands the card id and its last update time to the view
        // model's observers instead of opening anything here.
        viewModel.showTelvaViaEvent.value = Event(TelvaViaUpdate(telvaVia.telvaViaId, telvaVia.lastUpdateTime))
      }
    }
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Copying then zeroing inside the lock means a change arriving during this pass sets fresh
      // bits and causes another rebind rather than being lost.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val position = position
    val viewModel = viewModel
    var dateText: String?
    var isResigned = false
    // With viewModel null the date text becomes null and isResigned stays false; with careers not
    // loaded the text becomes an empty string.
    if ((dirtyFlags and 0x7L) != 0L) {
      val positionValue = safeUnbox(position)
      if (viewModel != null) {
        val careers = viewModel.careers.value
        if (careers != null) {
          isResigned = careers[positionValue].isResigned
        }
        val careers1 = viewModel.careers.value
        dateText = if (careers1 != null) {
          val detail = CareerMapper.toCareerDetail(careers1[positionValue])
          val resources = viewModel.resourceProvider
          val exchangeDate = detail.exchangeDate
          // Example: a known exchange date yields the label string filled with its year and month,
          // while a null date yields the fixed "unsure" string.
          if (exchangeDate != null) {
            resources.getFormattedString(
              R.string.person_detail_person_telvavia_label_text,
              DateFormats.formatYearMonth(exchangeDate)
            )
          } else {
            resources.getString(R.string.person_detail_exchange_date_unsure_text)
          }
        } else {
          ""
        }
      } else {
        dateText = null
      }
    } else {
      dateText = null
    }
    // The listener is attached only on a full rebind, since mCallback3 is created once in init and
    // never replaced.
    if ((dirtyFlags and 0x4L) != 0L) {
      cardView.setOnClickListener(mCallback3)
    }
    if ((dirtyFlags and 0x7L) != 0L) {
      TextViewBindingAdapter.setText(this.dateText, dateText)
      resignedText.setVisible(isResigned)
    }
  }

  companion object {
    /**
     * Puts the image view id at slot 4, which the private constructor casts to ImageView for the
     * base class.
     */
    val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.personTelvaViaImageView, 4)
      }
    }
  }
  /**
   * mapBindings walks the root view into a five-slot array, and the private constructor casts
   * slots 1 to 4 for BaseItemBinding.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent, root, ViewDataBinding.mapBindings(
      bindingComponent, root, 5,
      null, sViewsWithIds
    )
  )

  init {
    (bindings[0] as ConstraintLayout).tag = null
    cardView.tag = null
    this.dateText.tag = null
    resignedText.tag = null
    setRootTag(view)
    // onItemClick reads the bound position field, not the id 1 given here.
    mCallback3 = ClickCallback(this, 1)
    // Schedules the first full bind once the views are prepared.
    invalidateAll()
  }
}
