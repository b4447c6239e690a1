package balloonanimation

import android.view.View
import com.welrerio.view.util.balloon.Balloon

/** Shows [view] as a balloon; a tap on it runs [onTap]. */
fun showBalloon(view: View, animate: Boolean, onTap: () -> Unit) {
    view.setOnClickListener { onTap() }
    Balloon.show(view, animate, null)
}
