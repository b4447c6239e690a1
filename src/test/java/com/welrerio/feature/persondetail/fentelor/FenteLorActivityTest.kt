package com.welrerio.feature.persondetail.fentelor

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.Name
import data.local.AccessTokenPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The memo on a person's card as its screen saves it: the object graph injects the screen
 * (AppComponent's factory map), the typed memo goes to the server and the screen closes with it.
 */
@RunWith(RobolectricTestRunner::class)
class FenteLorActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        /** Up before the application: its graph builds the API client from the URL it finds then. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun setUp() {
        backend.store.table("persons").clear()
        backend.store.table("personMemos").clear()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().clear().commit()
        val token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        AccessTokenPreferences(preferences).saveAccessToken(AccessToken(token))
        backend.store.table("persons")["p-1"] = mutableMapOf("id" to "p-1")
    }

    @Test
    fun typedMemoIsSavedOnTheCardAndReturnedToTheCaller() {
        val intent = FenteLorActivity.createIntent(app, "", Name("Hanako", "Sato"), "p-1", "card-1", isPreview = false, isNew = true)
        val controller = Robolectric.buildActivity(FenteLorActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.binding.memoEdit.setText("  Met at the expo  ")

        val toolbar = activity.binding.toolbar
        val save = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }
            .single { it.title == app.getString(R.string.telvavia_memo_save_button_text) }
        toolbar.menu.performIdentifierAction(save.itemId, 0)

        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.yield()
        }

        val memo = backend.store.table("personMemos").values.single()
        assertEquals("Met at the expo", memo["memo"])
        assertEquals("card-1", memo["telvaViaId"])
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Met at the expo", shadowOf(activity).resultIntent.getStringExtra("key.memo"))
    }
}
