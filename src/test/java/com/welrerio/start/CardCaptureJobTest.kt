package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import camera.CameraMode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.FreshInstallUserCameraTutorialActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import galdaria.GaldaRiaFragment
import galdaria.TelvaViaScanActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Card capture and registration (P04) from the signed-in start: the card list's register button asks for the
 * camera, runs the first-use tutorial and opens the camera, or explains a denied permission.
 */
@RunWith(RobolectricTestRunner::class)
class CardCaptureJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun signIn() =
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))

    /** The card list tab's register button, tapped on the signed-in main screen: the screens it leads to. */
    private fun routeFromTheCardList(): List<Activity> {
        signIn()
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment
        tab.binding!!.registerButton.performClick()
        val scan = StartRunner.awaitStarted(main)!!
        assertEquals(TelvaViaScanActivity::class.java.name, scan.component!!.className)
        return StartRunner.follow(scan)
    }

    @Test
    fun theRegisterButtonRunsTheCameraTutorialOnceThenOpensTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val route = routeFromTheCardList()
        val permission = route[1] as HandleCameraPermissionAndTutorialActivity

        val tutorial = route.last() as FreshInstallUserCameraTutorialActivity
        assertTrue(StartRunner.visibleText(tutorial).contains(tutorial.getString(R.string.camera_tutorial_first_title_text)))
        tutorial.findViewById<android.view.View>(R.id.skip_button).performClick()
        assertTrue(tutorial.isFinishing)
        shadowOf(permission).receiveResult(tutorial.intent, Activity.RESULT_CANCELED, null)

        val camera = StartRunner.awaitStarted(permission)!!
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(CameraMode.BIZ_CARD_CAPTURE, camera.getSerializableExtra(CameraActivity.INITIAL_CAMERA_MODE))
        assertTrue(permission.isFinishing)

        // The tutorial runs once: the next tap goes straight to the camera.
        val again = Robolectric.buildActivity(HandleCameraPermissionAndTutorialActivity::class.java).setup().get()
        assertEquals(CameraActivity::class.java.name, StartRunner.awaitStarted(again)!!.component!!.className)
    }

    @Test
    fun aDeniedCameraPermissionShowsTheExplanation() {
        val permission = routeFromTheCardList().last() as HandleCameraPermissionAndTutorialActivity
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        val dialog = permission.supportFragmentManager.fragments.filterIsInstance<app.ui.common.PermissionDialogFragment>().single()
        assertEquals(
            permission.getString(R.string.common_permission_message_text),
            dialog.requireDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString(),
        )
        assertEquals(null, StartRunner.awaitStarted(permission))
    }
}
