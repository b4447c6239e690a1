package screen

/** Presents a screen whose content its action creator loads; a retry reloads it. */
interface ScreenPresenter {
    val actionCreator: ReloadActionCreator

    /** Loads the screen's content again. */
    fun interface ReloadActionCreator {
        fun reload()
    }
}
