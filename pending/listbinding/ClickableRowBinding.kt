package listbinding

import android.view.View

/**
 * A list row whose whole area forwards taps to one view in it, [clickTarget]
 * (app.callbacks2.ActionClickListener2, kind 2).
 */
class ClickableRowBinding(val root: View, val clickTarget: View)
