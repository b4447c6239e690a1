package com.welrerio.legacy.presentation.capture.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import camera.BasePermissionActivity
import camera.PERMISSIONS
import camera.PermissionResultListener
import app.ui.common.PermissionDialogFragment
import permissions.dispatcher.PermissionUtils
import app.telvavia.model.IntentFactory
import tutorial.TutorialManager

/**
 * Opens the camera screen only after all PERMISSIONS are granted and the camera tutorial has run
 * once.
 */
class HandleCameraPermissionAndTutorialActivity : BasePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
            proceedToCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                REQUEST_CODE_CAMERA
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                proceedToCamera()
            } else {
                // A denial with no rationale to show, as after the user chose not to be asked
                // again, offers the settings dialog. Otherwise the user just declined, and the
                // screen closes.
                val shouldShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)
                if (!shouldShowRationale) {
                    PermissionDialogFragment.newInstance().apply {
                        resultListener = PermissionResultListener(this@HandleCameraPermissionAndTutorialActivity)
                        showWithRequestCode(supportFragmentManager, REQUEST_CODE_PERMISSION_SETTINGS, true)
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * When the tutorial has not run, it is launched, and its result calls this method again
     * whatever the result code. The camera then opens only if the tutorial is now recorded as
     * executed.
     */
    fun proceedToCamera() {
        if (tutorialManager.executedTutorial(TutorialManager.Type.CAMERA)) {
            finish()
            startActivity(legacyModuleRouter.createCaptureCameraIntent())
        } else {
            settingsLauncher.launch(legacyModuleRouter.createTutorialImpl())
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { proceedToCamera() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Return from the settings screen. Camera granted but other PERMISSIONS missing asks again
        // at runtime. Camera still denied closes the screen.
        if (requestCode == REQUEST_CODE_PERMISSION_SETTINGS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (PermissionUtils.hasSelfPermissions(
                        this,
                        *PERMISSIONS
                    )
                ) {
                    // User enabled the camera permission once manually. go next page
                    proceedToCamera()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS,
                        REQUEST_CODE_CAMERA
                    )
                }
            } else {
                // Close this screen.
                finish()
            }
        }
    }

    lateinit var legacyModuleRouter: IntentFactory
    lateinit var tutorialManager: TutorialManager
}

/**
 * Separate codes tell the runtime permission callback apart from the settings screen result.
 */
private const val REQUEST_CODE_CAMERA = 0

private const val REQUEST_CODE_PERMISSION_SETTINGS = 1
