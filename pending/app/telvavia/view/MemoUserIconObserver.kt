/*
 * Shows the memo author's portrait. Each new value is cast to UserIconResource, and its user id
 * and last update time go to the view model's legacy portrait loader, which draws into the memo
 * icon view.
 */
package app.telvavia.view

import androidx.lifecycle.Observer
import app.persondetail.databinding.PersonDetailBaseBinding
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity

// メモ作成者のアイコンを表示する
class MemoUserIconObserver(
    val activity: TelvaViaDetailActivity,
    val binding: PersonDetailBaseBinding
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resource = value as UserIconResource
        activity.viewModel.legacyImageLoader.loadPortraitRaw(binding.memoUserIcon, resource.userId, resource.lastUpdateTime)
    }
}
