/*
 * Carries out the import screen's actions for its fragment. It resets the list before the consent
 * dialog, validates and extracts the selected addresses, and, after consent, requests the contacts
 * permission and fills the adapter. inputMode chooses both the regex used and which contact field
 * is returned. Subscriptions go into disposables and are released in onDestroy, which the fragment
 * calls from its own onDestroy.
 */
package feature.invitationimport

import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithCallback
import com.welrerio.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import invitation.InvitationSender
import permission.InvitationInputModeProvider
import viewbinding.InvitationImportBinding
import java.util.regex.Pattern

class InvitationImportPresenter(
  val container: InvitationImportFragment,
  val permissions: InvitationInputModeProvider,
  val inputMode: InvitationInputMode,
  val useCase: InvitationSender,
  val tracker: ActionDispatcher,
) {
  val disposables = IntPriorityQueue()

  /** 選択状態と一覧をリセットしてから利用規約の確認ダイアログを表示する */
  fun onConfirmImport(
    binding: InvitationImportBinding,
    adapter: ImportedContactAdapter,
    listener: InvitationInputListener?,
    showConfirmDialog: () -> Unit,
  ) {
    // The checkbox and the list are cleared, so contacts appear again only after the user agrees
    // and onAgree reloads them.
    binding.allCheck.isChecked = false
    adapter.clear()
    adapter.notifyDataSetChanged()
    listener?.showLoading(false)
    showConfirmDialog()
  }

  /** 選択済みコンタクトの宛先を返す。形式が不正なものがあればエラーを表示して空配列を返す */
  fun getAddresses(adapter: ImportedContactAdapter): Array<String> {
    val selectedContacts = adapter.getSelectedContacts()
    for (contact in selectedContacts) {
      // Checking stops at the first invalid contact. For example, with two selected contacts where
      // the second fails, the error shows the second contact's email, even in LOCAL_PART mode, and
      // the caller gets an empty array rather than the first address.
      val valid = when (inputMode) {
        is LOCAL_PART -> {
          val pattern = Pattern.compile(LOCAL_PART_REGEX_PATTERN)
          pattern.matcher(contact.localPart).matches()
        }
        is EMAIL -> {
          val pattern = Pattern.compile(EMAIL_REGEX_PATTERN)
          pattern.matcher(contact.email).matches()
        }
      }
      if (!valid) {
        container.showInvalidEmailError(contact.email)
        return arrayOf()
      }
    }
    // Reached only when every selected contact passed, so the array has one entry per selected
    // contact, in list order.
    return selectedContacts.map {
      when (inputMode) {
        is LOCAL_PART -> it.localPart
        is EMAIL -> it.email
      }
    }.toTypedArray()
  }

  /** 連絡先の読み込み権限を要求する */
  fun onAgree() {
    // A denied permission does nothing further; only a grant starts the load.
    val dispose = subscribeWithCallback(
        permissions.request(arrayOf("android.permission.READ_CONTACTS"))) { granted ->
      if (granted) {
        // The contacts are read off the main thread; an empty result shows the empty row.
        val load = subscribeWithCallback(Observable.fromCallable { useCase.execute() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())) { contacts ->
          val adapter = container.adapter
          // An empty result switches the adapter to its empty state. Otherwise the items are
          // replaced wholesale and the whole list is redrawn, which leaves every row unchecked.
          if (contacts.isEmpty()) {
            adapter.setEmpty(R.drawable.ic_imported_contact_empty, R.string.invitation_import_empty_text)
          } else {
            adapter.items.clear()
            contacts.forEach { adapter.items.add(ImportedContactAdapter.ImportedContactItem(it)) }
            adapter.notifyDataSetChanged()
          }
        }
        disposables.register(load)
      }
    }
    // The permission subscription and the nested load subscription are both registered here, so
    // clearing disposables covers both.
    disposables.register(dispose)
  }

  fun onDestroy() = disposables.clear()

  companion object {
    private const val LOCAL_PART_REGEX_PATTERN =
        "^[a-zA-Z0-9\\\\!#\\\\\$%&'\\\\*\\\\+\\\\/\\\\=\\\\?~\\\\^_`{\\\\|}\\\\. -]+\$"
    private const val EMAIL_REGEX_PATTERN =
        "^[\u25cfa-zA-Z0-9!#\\\$%&'\\*\\+/=\\?~\\^_`{\\|}\\. -]+@((\\[[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.)|(([-a-zA-Z0-9_\u25cf]+\\.)+))([\u25cfa-zA-Z]{2,}|[\u25cf0-9]{1,3})(\\]?)\$"
  }
}
