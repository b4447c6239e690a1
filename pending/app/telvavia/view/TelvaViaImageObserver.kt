package app.telvavia.view

import androidx.lifecycle.Observer
import app.persondetail.databinding.PersonDetailBaseBinding
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import image.ImageRequest

// 名刺画像を表示する
class TelvaViaImageObserver(
    val activity: TelvaViaDetailActivity,
    val binding: PersonDetailBaseBinding,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast throws ClassCastException for anything other than a TelvaViaImageResource. The
        // image is always requested by card id at size M.
        val resource = value as TelvaViaImageResource
        activity.viewModel.imageLoader
            .load(
                ImageRequest(
                    telvaViaId = resource.telvaViaId,
                    size = TelvaViaImageSize.M,
                ),
            )
            .into(binding.telvaViaImageView)
    }
}
