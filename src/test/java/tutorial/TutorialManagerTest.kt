package tutorial

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialManagerTest {

    @Test
    fun theCameraTutorialRunsOnceThenTheCameraOpens() {
        val manager = TutorialManager(ApplicationProvider.getApplicationContext())

        // The first ask shows the tutorial; coming back from it, the camera opens, also after a restart.
        assertFalse(manager.executedTutorial(TutorialManager.Type.CAMERA))
        assertTrue(manager.executedTutorial(TutorialManager.Type.CAMERA))
        assertTrue(TutorialManager(ApplicationProvider.getApplicationContext()).executedTutorial(TutorialManager.Type.CAMERA))
    }
}
