/*
 * Hosts the screen that crops a user image before upload. onCreate inflates the layout and checks
 * for the crop view and the toolbar. It then wires the back icon and a done action routed to the
 * presenter, and attaches the crop view's listeners. Next it loads the image from the intent's
 * URI, locks the crop box to a ratio chosen by image type, and observes the upload store's state.
 * Everything after the view check depends on binding being assigned first, because the later steps
 * read the toolbar and crop view through it.
 */
package com.welrerio.legacy.presentation.setting.account

import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.telvavia.functions.ScreenEventHandler
import app.callbacks2.ActionDispatcher
import app.callbacks2.PrimaryActionThunk
import app.callbacks2.SecondaryActionThunk
import app.setting.account.UploadCroppedPhotoPresenter
import app.setting.account.UserImageType
import app.toolbar.ToolbarUtils
import base.BaseActivity
import com.canhub.cropper.CropImageView
import com.welrerio.R
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import databinding.ActivityUploadCroppedPhotoBinding
import account.setting.flux.UploadImageIconActionCreator
import account.setting.flux.UploadImageIconStore

/**
 * The three injected members must be set before onCreate runs, since onCreate reads presenter and
 * uploadImageIconStateStore directly.
 */
class UploadCroppedPhotoActivity : BaseActivity() {

    @Inject
    lateinit var presenter: UploadCroppedPhotoPresenter

    @Inject
    lateinit var uploadImageIconStateStore: UploadImageIconStore

    @Inject
    lateinit var uploadImageIconActionCreator: UploadImageIconActionCreator

    /**
     * This is assigned only in onCreate after both required views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUploadCroppedPhotoBinding

    val lazyView: Lazy<Any?> = lazy(PrimaryActionThunk(15, this@UploadCroppedPhotoActivity))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_upload_cropped_photo, null, false)

        // Tracks which required view was missing for the error message below
        var missingId = R.id.cropImage
        val cropImage = ViewBindings.findChildViewById<CropImageView>(view, R.id.cropImage)
        if (cropImage != null) {
            // missingId moves forward just before each lookup, so the exception at the end names
            // the first view that was absent.
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                val layoutRoot = view as LinearLayout
                binding = ActivityUploadCroppedPhotoBinding(layoutRoot, cropImage, toolbar)
                setContentView(layoutRoot)

                ToolbarUtils.setNavigationIcon(
                    binding.cache,
                    R.drawable.ic_arrow_back,
                    SecondaryActionThunk(13, this@UploadCroppedPhotoActivity),
                )
                // getItem(0) further down needs a menu item to exist, so this call has to come
                // before it.
                ToolbarUtils.addMenuItemFromResource(
                    binding.cache,
                    R.string.account_setting_update_action_done_text,
                    presenter::onCompleteButtonClick,
                )
                binding.source.setOnSetImageUriCompleteListener(
                    com.google.firebase.crashlytics.internal.concurrency.CropImageLoadedListener(8, this@UploadCroppedPhotoActivity),
                )
                binding.source.setOnCropImageCompleteListener(ActionDispatcher(9, this@UploadCroppedPhotoActivity))
                // The caller must put the image URI string under "key.image.uri", because a
                // missing extra passes null into Uri.parse.
                val uri = Uri.parse(intent.getStringExtra("key.image.uri"))
                binding.source.setImageUriAsync(uri)
                // With a fixed aspect ratio, resizing the crop box keeps the ratio that
                // setAspectRatio sets below.
                binding.source.setFixedAspectRatio(true)

                // A missing "key.image.type" extra makes this non-null cast throw
                // NullPointerException.
                val userImageType = intent.getSerializableExtra("key.image.type") as UserImageType

                // Disable the done button and size the crop box for the image type
                val activity = presenter.activity
                activity.binding.cache.menu.getItem(0).isEnabled = false
                // Ordinal 0 gives a 400 by 400 box (ratio 1:1), and ordinal 1 gives 640 by 400
                // (640/400 = 1.6). Any other ordinal throws.
                when (userImageType.ordinal) {
                    0 -> {
                        presenter.cropWidth = 400
                        presenter.cropHeight = 400
                    }
                    1 -> {
                        presenter.cropWidth = 640
                        presenter.cropHeight = 400
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This runs only after both sizes are set, so the ratio always matches the branch
                // taken above.
                activity.binding.source.setAspectRatio(presenter.cropWidth, presenter.cropHeight)

                // With this activity as the lifecycle owner, LiveData delivers updates only while
                // the screen is started and drops the observer when it is destroyed.
                uploadImageIconStateStore.state.observe(
                    this,
                    Observer(ScreenEventHandler(5, this@UploadCroppedPhotoActivity)),
                )
                return
            }
        }
        // This is reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
