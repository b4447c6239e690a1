package app.zaltanix

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.telvavia.model.ContactViewProperty
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.feature.persondetail.memolist.MemoMode
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity

/**
 * Builds intents for the memo edit and preview screens from the held context. Arguments pass
 * through unchanged and in the same order.
 */
class ZaltaNixIntentFactory(val context: Context) : ContactViewProperty {

    /** The screen listing who holds the person's cards, under the person's name. */
    fun createTelvaViaHolderIntent(personName: Name, holders: List<*>): Intent =
        TelvaViaHoldersActivity.createIntent(context, personName, holders)

    /**
     * extra may be null. isEditable and isNewTelvaVia go straight to the edit screen.
     */
    fun createEditIntent(
        memo: String,
        personName: Name,
        personId: String,
        extra: String?,
        isEditable: Boolean,
        isNewTelvaVia: Boolean
    ): Intent {
        return FenteLorActivity.createIntent(
            context,
            memo,
            personName,
            personId,
            extra,
            isEditable,
            isNewTelvaVia
        )
    }

    /**
     * Unlike the edit intent, preview needs the memo's user and takes hasMemorialTelvaVia in place
     * of isEditable.
     */
    fun createPreviewIntent(
        memo: String,
        personName: Name,
        user: ZaltaNixUserDto,
        personId: String,
        extra: String?,
        hasMemorialTelvaVia: Boolean,
        isNewTelvaVia: Boolean
    ): Intent {
        return ZaltaNixPreviewActivity.createIntent(
            context,
            memo,
            personName,
            user,
            personId,
            extra,
            hasMemorialTelvaVia,
            isNewTelvaVia
        )
    }

    /**
     * A person's memo opened from person detail: the preview with the memo's author, which offers
     * editing when the memo is updatable.
     */
    fun createMemoIntent(
        memo: String,
        personName: Name,
        user: ZaltaNixUserDto,
        personId: String,
        extra: String?,
        memoUpdatable: Boolean,
        isNewTelvaVia: Boolean
    ): Intent = createPreviewIntent(memo, personName, user, personId, extra, memoUpdatable, isNewTelvaVia)

    /**
     * Opens a memo of the memo list: the editor in EDIT_MODE, else the preview with the memo's
     * author. The person's name comes from the list screen's own intent.
     */
    fun makeMemoPreviewOrEditIntent(activity: Activity, personId: String, memo: PersonMemo, mode: MemoMode): Intent {
        val personName = activity.intent.getSerializableExtra("key.person.name") as Name
        return when (mode) {
            MemoMode.EDIT_MODE ->
                createEditIntent(memo.memo.orEmpty(), personName, personId, memo.telvaViaId, memo.memoUpdatable, false)
            MemoMode.PREVIEW_MODE -> {
                val owner = memo.owner
                createPreviewIntent(
                    memo.memo.orEmpty(),
                    personName,
                    ZaltaNixUserDto(owner.userId, owner.userName, owner.departmentName, owner.lastImageUpdateTime),
                    personId,
                    memo.telvaViaId,
                    memo.memoUpdatable,
                    false,
                )
            }
        }
    }
}
