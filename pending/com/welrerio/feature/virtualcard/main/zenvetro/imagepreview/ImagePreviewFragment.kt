package com.welrerio.feature.virtualcard.main.zenvetro.imagepreview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.UserId
import databinding.VirtualCardFragmentImagePreviewBinding
import flux.ImagePreviewStore
import flux.ImagePreviewViewModel
import app.image.ImageLoader
import javax.inject.Inject
import listener.ImageLoadListener
import imagepreview.ImagePreviewFragmentArgs
import app.telvavia.cache.ImageRequest
import image.PortraitLoader as BizCardTransformations
import app.toolbar.addMenuItemWithAction
import app.ui.common.PhotoViewerChrome

class ImagePreviewFragment : BaseFragment() {

  companion object {}

  @Inject
  lateinit var viewModel: ImagePreviewViewModel
  @Inject
  lateinit var stateStore: ImagePreviewStore
  @Inject
  lateinit var imageLoader: ImageLoader
  private var binding: VirtualCardFragmentImagePreviewBinding? = null
  private val args: ImagePreviewFragmentArgs by navArgs()
  /**
   * Assigned before every showPreview call, which reads it to choose the side; in Myself mode the
   * first call waits until the back-image load finishes.
   */
  lateinit var currentSide: CaptureSide
  private var canFlip: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = VirtualCardFragmentImagePreviewBinding.inflate(inflater, container, false).let {
    binding = it
    activity?.apply {
      // Passed as a lambda so the viewer reads canFlip when it needs it, not the initial false.
      PhotoViewerChrome(window, requireContext(), it.toolbar, it.telvaViaImage,
          { canFlip }).setupViewer(0.9f)
    }

    it.retryButton.setOnClickListener {
      // Retry always restarts from the front side, even when the back side was the one that
      // failed.
      showFrontSide()
    }
    when (val mode = args.imagePreviewLaunchMode) {
      is ImagePreviewLaunchMode.TelvaViaPreview -> {
        canFlip = true
        showFrontSide()
      }
      is ImagePreviewLaunchMode.Viewer.Myself -> {
        // 裏面が取得できた場合のみ裏返しを許可する
        imageLoader.loadImage(mode.virtualCardId, CaptureSide.BACK)
            .listener(object : ImageLoadListener<Bitmap> {
              override fun onLoadFailed(
                e: GlideException?,
                target: Target<Bitmap>,
              ) {
                canFlip = false
                showFrontSide()
              }

              override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                dataSource: DataSource,
              ) {
                canFlip = true
                showFrontSide()
              }
            })
            .into(it.imageView)
      }
      is ImagePreviewLaunchMode.Viewer.Colleague -> {
        canFlip = false
        showFrontSide()
      }
    }

    return@let it.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner so observation stops when the view is destroyed.
    stateStore.state.observe(viewLifecycleOwner) { state ->
      viewModel.onStateChanged(state)
    }
  }

  /**
   * Each side's menu action shows the other side, so the single flip item toggles between front
   * and back.
   */
  fun showFrontSide() {
    currentSide = CaptureSide.FRONT
    showPreview(
        R.string.captured_telvavia_detail_header_front_title_text,
        R.string.captured_telvavia_detail_flip_to_back_button_text
    ) {
      currentSide = CaptureSide.BACK
      showPreview(
          R.string.captured_telvavia_detail_header_back_title_text,
          R.string.captured_telvavia_detail_flip_to_front_button_text
      ) {
        showFrontSide()
      }
    }
  }

  private fun showPreview(
    @StringRes titleId: Int,
    @StringRes flipResId: Int,
    menuItemCallback: () -> Unit,
  ) {
    // Binding is null after onDestroyView, so a late call, such as one from the back-image load,
    // does nothing.
    val binding = this.binding ?: return
    binding.loadingLayout.isVisible = false
    binding.progressBar.isVisible = true
    binding.toolbar.apply {
      title = getString(titleId)
      // Cleared first so repeated flips never stack menu items.
      menu.clear()
      if (canFlip) {
        addMenuItemWithAction(null, getString(flipResId), menuItemCallback)
      }
    }

    val mode = args.imagePreviewLaunchMode
    when (mode) {
      is ImagePreviewLaunchMode.TelvaViaPreview -> imageLoader.loadRequest(
          ImageRequest(
              mode.telvaViaId.toString(),
              TelvaViaImageSize.L,
              when (currentSide) {
                CaptureSide.FRONT -> TelvaViaImageSide.FRONT
                CaptureSide.BACK -> TelvaViaImageSide.BACK
              },
              TelvaViaImageAspect.PORTRAIT
          )
      )
      is ImagePreviewLaunchMode.Viewer.Myself -> imageLoader.loadImage(
          mode.virtualCardId,
          currentSide
      )
      is ImagePreviewLaunchMode.Viewer.Colleague -> imageLoader.loadCardImage(
          UserId(mode.userId),
          mode.virtualCardId
      )
    }
        .listener(object : ImageLoadListener<Bitmap> {
          override fun onLoadFailed(
            e: GlideException?,
            target: Target<Bitmap>,
          ) {
            // Read through the fragment rather than the local binding, because the load may finish
            // after the view is destroyed.
            this@ImagePreviewFragment.binding?.progressBar?.isVisible = false
            this@ImagePreviewFragment.binding?.loadingLayout?.isVisible = true
          }

          override fun onResourceReady(
            resource: Bitmap?,
            model: Any,
            dataSource: DataSource,
          ) {
            this@ImagePreviewFragment.binding?.progressBar?.isVisible = false
            this@ImagePreviewFragment.binding?.loadingLayout?.isVisible = false
          }
        })
        .transform(BizCardTransformations.PortraitTransformation())
        .into(binding.telvaViaImage)
  }
}
