package layout

import androidx.compose.ui.geometry.Offset

/** An item laid out at a placement; ClusterChecker compares the positions of neighbouring items. */
class LocatedItem(val placement: Placement) {
    class Placement(val position: Offset)
}
