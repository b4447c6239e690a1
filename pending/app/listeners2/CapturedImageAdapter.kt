package app.listeners2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import capturebinding.ItemCapturedBizCardImageBinding
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity

/**
 * Shows one or two captured images. Clicks reach listener with the side that was tapped.
 */
class CapturedImageAdapter(
    val captureViewModel: CapturedTelvaViaViewModel,
    val listener: CapturedTelvaViaDetailActivity.CapturedImageListener,
) : RecyclerView.Adapter<CapturedImageAdapter.ImageViewHolder>() {

    // Front image always, back image only when one was captured.
    val items = arrayOf(
        captureViewModel.cameraSession to CaptureSide.FRONT,
        captureViewModel.pendingSession?.let { back -> back to CaptureSide.BACK },
    ).filterNotNull()

    override fun getItemCount() =
        items.size

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        data: Int
    ) {
        // data is the adapter position and indexes items directly.
        val (imageViewModel, captureSide) = items[data]
        val binding = holder.binding
        binding.setImageViewModel(imageViewModel)
        binding.setTelvaViaViewModel(captureViewModel)
        // A new listener is set on every bind, so a recycled holder reports the side of its
        // current item.
        binding.capturedImage.setOnClickListener(CaptureClickListener(holder, 0, captureSide))
        // Applies pending bindings now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCapturedBizCardImageBinding.inflate(
            inflater,
            R.layout.item_captured_biz_card_image,
            parent,
            false,
            null,
        ) as ItemCapturedBizCardImageBinding
        return ImageViewHolder(binding, listener)
    }

    class ImageViewHolder(
        val binding: ItemCapturedBizCardImageBinding,
        val listener: CapturedTelvaViaDetailActivity.CapturedImageListener,
    ) : RecyclerView.ViewHolder(binding.root)
}
