/*
 * Shows one of four list states, loading, empty, unknown error or network error, by toggling a
 * progress bar and three message views from an ErrorViewModel's state. setVariable stores
 * retryAction or viewModel, sets a dirty bit and requests a rebind. executeBindings takes the bits
 * under the lock and recomputes visibility only when the view model changed or a full rebind is
 * pending. The network error view's button goes through mCallback4 to onRetryClick, which calls
 * whichever retryAction is stored at click time.
 */
package app.persondetail.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.StateViewBinding
import app.callback.ButtonCallback
import pagingstate.ErrorViewModel
import app.liststate.ListStateType
import app.toolbar.setVisible
import com.welrerio.viewcomponent.messageview.MessageView

class ErrorStateBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : StateViewBinding(bindingComponent, view, 0),
  ButtonCallback.Listener {
  // Flag bits: 0x1 retryAction, 0x2 viewModel, 0x4 full rebind.
  var mDirtyFlags: Long = -1
  val progressBar: ProgressBar
  val emptyMessage: MessageView
  val unknownErrorMessage: MessageView
  val networkErrorMessage: MessageView

  // callbacks
  val mCallback4: ButtonCallback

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
    when (variableId) {
      88 -> {
        // Only bit 0x1 is set, which executeBindings never tests, because onRetryClick reads the
        // field on each click.
        retryAction = (variable) as Function0<*>?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(88)
        requestRebind()
      }
      112 -> {
        viewModel = (variable) as ErrorViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(112)
        requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun onRetryClick() {
    // A null action makes the button press do nothing.
    val callback = retryAction as Function0<*>?
    callback?.invoke()
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Taking and zeroing the flags inside the lock keeps changes made during this pass for the
      // next rebind.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = this.viewModel as ErrorViewModel?
    var stateError = false
    var stateLoading = false
    var stateErrorNetwork = false
    var stateNodata = false
    if ((dirtyFlags and 0x6L) != 0L) {
      // A null view model or null state leaves all four flags false, so every view is hidden.
      val stateValue: ListStateType? = if (viewModel != null) viewModel.state.value else null
      stateError = stateValue == ListStateType.ERROR_UNKNOWN
      stateLoading = stateValue == ListStateType.LOADING
      stateErrorNetwork = stateValue == ListStateType.ERROR_NETWORK
      stateNodata = stateValue == ListStateType.EMPTY
    }
    // At most one view becomes visible, since the state equals at most one constant; for example
    // LOADING shows only the progress bar.
    if ((dirtyFlags and 0x6L) != 0L) {
      progressBar.setVisible(stateLoading)
      emptyMessage.setVisible(stateNodata)
      unknownErrorMessage.setVisible(stateError)
      networkErrorMessage.setVisible(stateErrorNetwork)
    }
    // The button callback is attached only on the full rebind that init triggers.
    if ((dirtyFlags and 0x4L) != 0L) {
      networkErrorMessage.setOnButtonClick(mCallback4)
    }
  }

  /**
   * No id map is passed, so only the root and its four tagged children fill slots 0 to 4.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent, root, androidx.databinding.ViewDataBindingAccess.mapBindings(
      bindingComponent, root, 5,
      null, null
    )
  )

  init {
    (bindings[0] as FrameLayout).tag = null
    progressBar = bindings[1] as ProgressBar
    progressBar.tag = null
    emptyMessage = bindings[2] as MessageView
    emptyMessage.tag = null
    unknownErrorMessage = bindings[3] as MessageView
    unknownErrorMessage.tag = null
    networkErrorMessage = bindings[4] as MessageView
    networkErrorMessage.tag = null
    // Records this binding on the root view, after which invalidateAll schedules the first full
    // bind.
    setRootTag(view)
    mCallback4 = ButtonCallback(this)
    invalidateAll()
  }
}
