package memolist

import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity

internal class MemoPreviewLauncher(
    private val activity: MemoListActivity,
    private val ownerName: String
) : Function1<PersonMemo, Unit> {
    override fun invoke(memo: PersonMemo) {
        // A memo without text opens the preview with an empty string.
        val memoText = memo.memo ?: ""
        // The name comes from the launching intent. If that extra is missing, the cast throws.
        val name = activity.intent.getSerializableExtra("key.person.name") as Name
        val userDto = ZaltaNixUserDto.from(memo.owner)
        val telvaViaID = memo.telvaViaId
        val updatable = memo.memoUpdatable
        // Request code 1 keeps the preview's result apart from the editor, which is opened with 2.
        activity.startActivityForResult(
            ZaltaNixPreviewActivity.createIntent(
                activity,
                memo = memoText,
                personName = name,
                user = userDto,
                personId = ownerName,
                telvaViaId = telvaViaID,
                editable = updatable,
                isNew = false
            ),
            1
        )
    }
}
