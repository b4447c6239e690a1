package scan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.scan.model.ScanImage

/** A row of the scanned images; a tap on it hands the bound image pair to [listener]. */
class ScanItemViewHolder(
    view: View,
    val listener: Listener,
) : RecyclerView.ViewHolder(view) {
    var item: ScanImage? = null

    /** The bound image pair; a row is tapped only after one is bound. */
    fun requireItem(): ScanImage = checkNotNull(item) { "No scanned image is bound to this row." }

    /** Opens a tapped scanned image pair. */
    fun interface Listener {
        fun onScanItemClicked(image: ScanImage)
    }
}
