/*
 * Import screen that asks the user to agree to a notice and then shows contacts to pick invitation
 * addresses from. Tapping allCheckContainer calls onConfirm. The presenter clears the list, then
 * this fragment builds a dialog with a clickable privacy-policy link. The answer comes back
 * through onResult: agreeing passes control to the presenter's onAgree, and declining tells the
 * attached listener the invitation is finished. Selection state lives in the adapter, and
 * hasSelection and getAddresses read it from there. presenter and tracker are lateinit and must be
 * set before the view is used.
 */
package feature.invitationimport

import invitation.InvitationImportView
import com.welrerio.viewcomponent.messageview.MessageView
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.event.ActionDispatcher
import app.dispatch.LazyActionC
import app.analytics.event.CancelEvent
import app.analytics.event.ScreenTapEvent
import app.ui.common.DividerItemDecoration
import app.ui.common.MessageDialogFragment
import base.BaseFragment
import com.welrerio.R
import permission.InvitationInputModeProvider
import util.LazyFactory
import viewbinding.InvitationImportBinding

class InvitationImportFragment : BaseFragment(), ContactSelection, MessageDialogFragment.ResultListener,
    InvitationImportView {

  lateinit var presenter: InvitationImportPresenter
  lateinit var tracker: ActionDispatcher

  /** The input mode handed in as the "key.input.mode" argument; the fragment's injector reads it. */
  @JvmField
  val inputMode = lazy(LazyActionC(6, this))

  private val lazyDelegate = LazyFactory.create { InvitationInputModeProvider(this) }

  /**
   * Non-null only between onCreateView and onDestroyView; the !! uses elsewhere depend on being
   * called within that span.
   */
  var binding: InvitationImportBinding? = null

  val adapter = ImportedContactAdapter(this)

  /** Shown in place of the list when there is no contact to import. */
  override val emptyView: MessageView
    get() = binding!!.emptyView
  var listener: InvitationInputListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is taken from the host only when the host implements InvitationInputListener;
    // otherwise it stays null and listener calls are skipped.
    if (context is InvitationInputListener) {
      listener = context
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val inflated = InvitationImportBinding.inflate(inflater, container, false)
    binding = inflated
    return inflated.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // This container starts the consent flow rather than toggling rows itself.
    binding!!.allCheckContainer.setOnClickListener {
      onConfirm()
    }
    binding!!.recyclerView.adapter = adapter
    binding!!.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the fragment does not keep the old view tree after the view is destroyed.
    binding = null
  }

  override fun onDestroy() {
    // Clears the presenter's permission and loading subscriptions before the fragment goes away.
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun hasSelection(): Boolean = adapter.getSelectedContacts().isNotEmpty()

  override fun onConfirm() {
    presenter.onConfirmImport(binding!!, adapter, listener) {
      val bundle = Bundle()
      val dialog = MessageDialogFragment()
      // The target fragment is what lets the dialog's result reach onResult below, under
      // TAG_CONFIRM_IMPORT.
      dialog.setTargetFragment(this@InvitationImportFragment, 0)
      dialog.arguments = bundle
      dialog.setPositiveButtonId(R.string.common_ok_text)
      dialog.setNegativeButtonId(R.string.common_cancel_text)
      val message = SpannableStringBuilder().apply {
        append(getString(R.string.invitation_import_confirm_message_text1))
        val link = getString(R.string.invitation_import_confirm_message_privacy_policy)
        // The link text is appended and made clickable between its start and end offsets only when
        // the resource is non-empty. Otherwise the message is just the two text parts.
        if (link.isNotEmpty()) {
          val start = this.length
          this.append(link)
          val end = this.length
          this.setSpan(PrivacyPolicyLinkSpan(this@InvitationImportFragment, dialog),
              start,
              end,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        append(getString(R.string.invitation_import_confirm_message_text2))
      }
      // The arguments bundle was attached above, so requireArguments returns that same bundle and
      // the styled message travels with the dialog.
      dialog.requireArguments().putCharSequence("KEY_DIALOG_MESSAGE_SPANNED", message)
      dialog.setPositiveButtonId(R.string.invitation_import_agree_text)
      // With cancel turned off, the dialog can only be closed through its buttons, so onResult
      // always gets an answer.
      dialog.setCancelable(false)
      dialog.show(parentFragmentManager, TAG_CONFIRM_IMPORT)
    }
  }

  /** メールアドレスの形式エラーをダイアログで表示する */
  fun showInvalidEmailError(email: String) {
    val message = getString(R.string.invitation_import_mail_format_error_text, email)
    val dialog = MessageDialogFragment.createOk()
    dialog.setMessage(message)
    dialog.showIn(parentFragmentManager)
  }

  /**
   * Returns an empty array when any selected contact fails validation, after the presenter has
   * shown the error dialog.
   */
  override fun getAddresses(): Array<String> = presenter.getAddresses(adapter)

  override fun onResult(tag: String?, success: Boolean, argument: Bundle?) {
    when (tag) {
      TAG_CONFIRM_IMPORT -> {
        if (success) {
          // Agreeing starts the permission request and contact load. Declining ends the invitation
          // through the listener, if one is attached.
          presenter.onAgree()
          tracker.dispatch(ScreenTapEvent(4))
        } else {
          listener?.onInvitationFinished()
          tracker.dispatch(CancelEvent(3))
        }
      }
    }
  }

  companion object Marker {
    private const val TAG_CONFIRM_IMPORT = "tag.confirm.import"
  }
}
