package main

import com.welrerio.feature.main.MainActivity

/**
 * Takes the camera guide dialog's answer for the main shell ([activity]): a confirmation opens the
 * camera (through its permission screen while the permission is missing); any other answer but a
 * cancel shows the guide again.
 */
class CameraGuideHandler(val activity: MainActivity)
