package virtualcard

import com.welrerio.R

/** The virtual card screens' view attributes. */
object VirtualCardStyleable {
    /** BalloonView's attributes: index 0 the balloon's initial text. */
    val balloonView: IntArray get() = R.styleable.BalloonView
}
