package subscribers

import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment

/** A subscription of the card camera screen to its capture results; [screen] shows their progress. */
class ScreenSubscriber(val screen: VirtualCardSimpleCameraFragment)
