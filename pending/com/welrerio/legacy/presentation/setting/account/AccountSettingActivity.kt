package com.welrerio.legacy.presentation.setting.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.setting.account.AccountSettingPresenter
import app.setting.account.UserImageType
import app.account.state.AccountSettingResult as AccountSettingInitializationResult
import base.BaseActivity
import androidx.viewbinding.ViewBindings as ViewLookup
import data.local.TemporaryCameraImageStore
import com.google.android.material.textfield.TextInputEditText
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView
import app.persondetail.databinding.FormViews
import app.image.ImageLoader
import account.setting.flux.AccountSettingInitializationActionCreator
import initialization.AccountSettingInitializationStateStore
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import app.navigation2.AccountSetting
import photoselection.PhotoSelectionDialog
import app.callbacks.subscribeWithCallback
import rxext.subscribeWithHandlers
import app.toolbar.ToolbarUtils
import viewutil.setVisible

class AccountSettingActivity : BaseActivity(), PhotoSelectionDialog.Listener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: FormViews
    /**
     * Both pickers are registered as property initializers, which runs them before onCreate,
     * because registration has to happen before the activity reaches STARTED. A null URI means the
     * picker was dismissed, and then no crop screen is launched.
     */
    val iconPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.also { launchPhotoCrop(it, UserImageType.ICON) }
    }
    val backgroundPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.also { launchPhotoCrop(it, UserImageType.BACKGROUND) }
    }

    @Inject
    lateinit var presenter: AccountSettingPresenter
    @Inject
    lateinit var cameraImageLocalDataSource: TemporaryCameraImageStore
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var accountSettingInitializationStateStore: AccountSettingInitializationStateStore
    @Inject
    lateinit var accountSettingInitializationActionCreator: AccountSettingInitializationActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root's layout params are not applied until
        // setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_account_setting, null, false)

        // Looks up a child of the inflated layout and fails when the layout lacks it
        fun requireChildView(id: Int): View =
            ViewLookup.findChildViewById(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // Each cast throws ClassCastException if the layout declares a different view type under
        // that ID.
        val changeUserBackgroundButton = requireChildView(R.id.changeUserBackgroundButton) as ImageView
        val changeUserIconButton = requireChildView(R.id.changeUserIconButton) as ImageView
        val content = requireChildView(R.id.content) as LinearLayout
        val emailInput = requireChildView(R.id.emailEdit) as TextInputEditText
        val messageView = requireChildView(R.id.networkError) as MessageView
        val passwordInput = requireChildView(R.id.passwordEdit) as TextInputEditText
        val progressBar = requireChildView(R.id.progressBar) as ProgressBar
        val toolbar = requireChildView(R.id.toolbar) as Toolbar
        val userBackgroundImageView = requireChildView(R.id.userBackgroundImageView) as ImageView
        val userIconImageView = requireChildView(R.id.userIconImageView) as ImageView
        val userNameInput = requireChildView(R.id.userNameEdit) as TextInputEditText
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = rootView as ConstraintLayout
        binding = FormViews(
            root,
            changeUserBackgroundButton,
            changeUserIconButton,
            content,
            emailInput,
            messageView,
            passwordInput,
            progressBar,
            toolbar,
            userBackgroundImageView,
            userIconImageView,
            userNameInput
        )
        setContentView(root)

        // Back navigation finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        ToolbarUtils.setNavigationClickAction(
            toolbar = binding.toolbar,
            icon = R.drawable.ic_arrow_back,
            action = {
                finish()
            }
        )
        binding.changeUserIconButton.setOnClickListener {
            presenter.onClickIcon()
        }
        binding.changeUserBackgroundButton.setOnClickListener {
            presenter.onClickBackground()
        }
        binding.userNameInput.setOnClickListener {
            presenter.onClickName()
        }
        binding.passwordInput.setOnClickListener {
            presenter.onClickPassword()
        }

        val stateFlow = accountSettingInitializationStateStore.stateFlow
        lifecycleScope.launch {
            // Collection is cancelled whenever the activity drops below STARTED and starts again
            // on return. While stopped, the views are not updated.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { result ->
                    when (result) {
                        AccountSettingInitializationResult.Idle -> {
                            hideProgressBar()
                            showNetworkError()
                        }
                        AccountSettingInitializationResult.Loading -> {
                            hideProgressBar()
                            binding.content.setVisible(false)
                            binding.messageView.setVisible(false)
                        }
                        is AccountSettingInitializationResult.Success2 -> {
                            // Images are requested first. Then the text fields are filled and the
                            // content is shown.
                            loadUserIcon(result.accountSetting)
                            loadUserBackground(result.accountSetting)
                            binding.emailInput.setText(result.accountSetting.email)
                            binding.userNameInput.setText(result.accountSetting.name)
                            hideProgressBar()
                            binding.content.setVisible(true)
                        }
                        AccountSettingInitializationResult.Error -> {
                            binding.progressBar.setVisible(true)
                            binding.content.setVisible(false)
                            binding.messageView.setVisible(false)
                        }
                        AccountSettingInitializationResult.Cancelled -> {
                            hideProgressBar()
                            showNetworkError()
                        }
                        AccountSettingInitializationResult.Verifying -> {
                            hideProgressBar()
                            showNetworkError()
                        }
                    }
                }
            }
        }

        // This runs after the collector is launched, once per onCreate, so a recreated activity
        // loads again. Later retries come only from the message view's button.
        accountSettingInitializationActionCreator.execute()
    }

    override fun onPhotoSelected(type: String, action: PhotoSelectionDialog.Action) {
        // The dialog's type string is matched against the enum's toString(). An unknown type ends
        // the call without acting on the action.
        val userImageType = when (type) {
            UserImageType.ICON.toString() -> UserImageType.ICON
            UserImageType.BACKGROUND.toString() -> UserImageType.BACKGROUND
            else -> return
        }
        when (action) {
            PhotoSelectionDialog.Action.TAKE_PHOTO -> {
                val permissions = listOf(Manifest.permission.CAMERA)
                // buffer(permissions.size) gathers the next permissions.size results into one
                // list, so the presenter gets a single callback. With only CAMERA requested, that
                // list has one entry.
                presenter.disposables.add(
                    presenter.permissionRequester
                        .request(permissions.toTypedArray())
                        .buffer(permissions.size)
                        .subscribeWithCallback { results ->
                            presenter.onCameraPermissionResult(userImageType, results)
                        }
                )
            }
            PhotoSelectionDialog.Action.PICK_PHOTO -> {
                // Exhaustive over UserImageType, so each kind gets its own launcher and its own
                // crop request code.
                val launcher = when (userImageType) {
                    UserImageType.ICON -> presenter.view.iconPickerLauncher
                    UserImageType.BACKGROUND -> presenter.view.backgroundPickerLauncher
                }
                launcher.launch(PickVisualMediaRequest())
            }
        }
    }

    fun loadUserBackground(account: AccountSetting) {
        imageLoader
            .loadThumbnail(account.id, account.lastImageUpdateTime ?: Date(0))
            .into(binding.userBackgroundImageView)
    }

    fun loadUserIcon(account: AccountSetting) {
        imageLoader
            .loadCardDrawable(
                account.id,
                account.lastImageUpdateTime
            )
            .placeholder(R.drawable.image_person)
            .error(R.drawable.image_person)
            .centerCrop()
            .into(binding.userIconImageView)
    }

    fun launchPhotoCrop(uri: Uri, type: UserImageType) {
        // The URI travels as a string. The enum type uses the Serializable putExtra overload, so
        // the receiving screen must read the keys the same way.
        val intent = Intent(this, UploadCroppedPhotoActivity::class.java).apply {
            putExtra("key.image.uri", uri.toString())
            putExtra("key.image.type", type)
        }
        // Request code 6 uploads the user icon, 7 the user background
        when (type) {
            UserImageType.ICON -> {
                startActivityForResult(intent, 6)
            }
            UserImageType.BACKGROUND -> {
                startActivityForResult(intent, 7)
            }
        }
    }

    private fun hideProgressBar() {
        binding.progressBar.setVisible(false)
    }

    fun showNetworkError() {
        binding.messageView.setVisible(true)
        // Each call replaces the button handler, so it always holds exactly one retry action that
        // re-runs initialization.
        binding.messageView.onButtonClick = {
            accountSettingInitializationActionCreator.execute()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked before the request code. RESULT_CANCELED is ignored for every
        // request. Codes 8 and 9 only show a toast for the crop requests 6 and 7. Any other code,
        // RESULT_OK (-1) included, falls through to the request-code dispatch.
        when (resultCode) {
            Activity.RESULT_CANCELED -> Unit
            // The cropped photo could not be uploaded
            8 -> {
                if (requestCode == 6 || requestCode == 7) {
                    Toast.makeText(
                        presenter.view,
                        R.string.account_setting_photo_upload_failed_error_text,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // The photo could not be loaded for cropping
            9 -> {
                if (requestCode == 6 || requestCode == 7) {
                    Toast.makeText(
                        presenter.view,
                        R.string.account_setting_photo_load_failed_error_text,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                when (requestCode) {
                    // The user name was changed
                    1 -> {
                        if (data != null) {
                            // A missing extra leaves the current name unchanged.
                            val resultName = data.getStringExtra("key.result.new.user.name")
                            resultName?.also { newName ->
                                presenter.view.binding.userNameInput.setText(newName)
                            }
                        }
                    }
                    // A camera photo was taken for the user icon
                    2 -> {
                        // If no temporary camera image URI is available, no crop screen is
                        // launched and the result is otherwise dropped.
                        val imageUri = cameraImageLocalDataSource.takeTemporaryCameraImageUri()
                        imageUri?.also { launchPhotoCrop(it, UserImageType.ICON) }
                    }
                    // A camera photo was taken for the user background
                    3 -> {
                        val imageUri = cameraImageLocalDataSource.takeTemporaryCameraImageUri()
                        imageUri?.also { launchPhotoCrop(it, UserImageType.BACKGROUND) }
                    }
                    // The user icon was uploaded; reload the account to show it
                    6 -> {
                        // The fetch runs on ioScheduler and its result is delivered on
                        // mainScheduler before touching views. The subscription is added to
                        // disposables so onDestroy can drop it.
                        presenter.disposables.add(
                            rxSingle { presenter.accountUseCase.getCurrentUser() }
                                .subscribeWithHandlers(
                                    presenter.ioScheduler,
                                    presenter.mainScheduler,
                                    onSuccess = { account -> presenter.view.loadUserIcon(account) },
                                    onNetworkError = presenter.view::showNetworkError,
                                    onFailure = { presenter.onImageReloadFailed() }
                                )
                        )
                    }
                    // The user background was uploaded; reload the account to show it
                    7 -> {
                        // Same reload as for the icon, but only the background image is refreshed.
                        presenter.disposables.add(
                            rxSingle { presenter.accountUseCase.getCurrentUser() }
                                .subscribeWithHandlers(
                                    presenter.ioScheduler,
                                    presenter.mainScheduler,
                                    onSuccess = { account -> presenter.view.loadUserBackground(account) },
                                    onNetworkError = presenter.view::showNetworkError,
                                    onFailure = { presenter.onImageReloadFailed() }
                                )
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pending subscriptions are cleared before super.onDestroy(), so their callbacks no longer
        // reach this activity's views.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
