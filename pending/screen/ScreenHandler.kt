package screen

import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Holds a screen whose injection component is resolved on demand: [owner] is the screen, which
 * hands out its component manager.
 */
class ScreenHandler(val owner: GeneratedComponentManagerHolder)
