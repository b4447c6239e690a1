package app.handlers

import app.card.draft.CardDraft
import app.contactedit2.ContactSectionKey
import app.image.ImageLoaderSetup as ImageLoaders
import com.welrerio.R
import com.welrerio.domain.entity.New
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import com.welrerio.legacy.presentation.message.MessageEntry
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import coil.disk.DiskCache
import contactaction.CancelDeleteContactMessage as CancelDeleteContactMessageAction
import okio.Path.Companion.toOkioPath
import toast.util.ValidatingTextWatcher

/**
 * No-argument counterpart of the dispatchers. kind picks the branch, and action-only branches
 * return Unit.
 */
class SupplierDispatcher(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder =
                    (target as ContactDetailActivity).preFinishActionCreator
                holder.dispatcher.dispatch(CancelDeleteContactMessageAction)
                return Unit
            }
            1 -> {
                val defaultFlag = PasswordSettingActivity.DEFAULT_FLAG
                // Each call returns a new watcher bound to the re-entry password layout and its
                // edit field.
                return ValidatingTextWatcher(target as PasswordSettingActivity, R.id.account_setting_reentry_password_layout, R.id.account_setting_reentry_password_edit)
            }
            2 -> {
                val requestCode = MessageThreadActivity.requestCode
                val activity = target as MessageThreadActivity
                // The thread id and launch source are passed in this order.
                return org.koin.core.parameter.ParametersHolder((arrayOf<Any?>(
                    activity.getLaunchArgs().threadId,
                    activity.getLaunchSource()
                )).toMutableList())
            }
            3 -> {
                val holder = (target as ContactEditActivity).showSelectDialogActionCreator
                holder.dispatcher.dispatch(ContactSectionKey.ContactTypeKey)
                return Unit
            }
            4 -> {
                val a2 = ThreadEvent.OnDeleteClicked
                (target as (Any?) -> Any?).invoke(a2)
                return Unit
            }
            5 -> {
                val source = target as a1.b2_2
                // Returns a Boolean: true only when both i() results are equal.
                return source.a_7.i() == source.d.i()
            }
            6 -> {
                val defaultCode = MessageToSelectionActivity.defaultCode
                // A missing selection-mode extra falls back to message mode with a new draft. An
                // extra of any other type throws ClassCastException.
                return (target as MessageToSelectionActivity).intent
                    .getSerializableExtra("key.colleague.selection.mode")
                    ?.let { it as MessageEntry } ?: MessageEntry.ForMessage(CardDraft(New()))
            }
            7 -> {
                val builder = DiskCache.Builder()
                // Built on the factory context's cache directory.
                val cacheDir = (target as ImageLoaders.ImageCacheHolder).context.cacheDir
                builder.directory(cacheDir.toOkioPath())
                return builder.build()
            }
            8 -> {
                (target as ShareByMessageActivity).finish()
                return Unit
            }
            else -> {
                val entry = (target as zg0.m1_2).b
                // Falls back to n1_2.a when b is null.
                return if (entry != null) entry.c() else zg0.n1_2.a
            }
        }
    }
}
