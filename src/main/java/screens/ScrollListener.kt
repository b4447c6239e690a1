package screens

import androidx.recyclerview.widget.RecyclerView
import app.home.McScreen
import app.ui.common.ThresholdScrollListener

/** The home tab's feed listener: once the feed's fifth row scrolls into view, [screen] checks for an app update. */
class ScrollListener(val screen: McScreen, val binding: Binding) : ThresholdScrollListener() {
    /** The tab's views the listener reads. */
    class Binding(val recyclerView: RecyclerView)
}
