package app.ui2

import androidx.lifecycle.Observer
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity

/** The dispatch screen's state observer: [DispatchingObserver]'s branch for [VirtualCardDispatchActivity]. */
@Suppress("FunctionName")
fun DispatchStateObserver(activity: VirtualCardDispatchActivity): Observer<Any> = DispatchingObserver(0, activity)
