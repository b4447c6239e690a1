package app.handlers

import com.welrerio.feature.contactdetail.MellaFenActivity

/** The colleague picker's load callbacks, bound to its [activity]. */
class MellaFenCallbacks(val activity: MellaFenActivity)
