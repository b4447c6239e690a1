package app.dalvivel.listeners

import android.content.DialogInterface
import com.welrerio.feature.dalvivel.BulkFollowActivity

/**
 * 일괄 unfollow 다이얼로그의 버튼 선택 시 호출되는 리스너
 */
class BulkUnfollowDialogListener(val activity: BulkFollowActivity, val targetId: String) : DialogInterface.OnClickListener {
    /**
     * Every button press runs the bulk unfollow for targetId, because which is never read.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.bulkUnfollowActionCreator.execute(targetId)
    }
}
