/*
 * Builds the exchanged-card row binding from either a fresh inflation or an existing view. inflate
 * inflates telva_via_item detached, adds it to the parent if asked, and then goes through bind.
 * Both paths therefore look up the same ten views and return the same shape.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of one card row in the exchanged-card list (layout telva_via_item): card image, new
 * and registered marks, name, company, department, resigned mark and the owner's line.
 */
class TelvaViaItemBinding private constructor(
    private val rootView: ConstraintLayout,
    val image: ImageView,
    val telvaviaStatus: TextView,
    val telvaviaCheck: ImageView,
    val name: TextView,
    val resignedMark: TextView,
    val companyName: TextView,
    val departmentTitle: TextView,
    val ownerInfoGroup: View,
    val ownerName: TextView,
    val exchangeDate: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TelvaViaItemBinding {
            val view = inflater.inflate(R.layout.telva_via_item, parent, false)
            // A null parent skips the add, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view must be the row's ConstraintLayout root, or the cast throws. Each call repeats
         * all ten lookups, so keeping the returned binding avoids doing them again.
         */
        fun bind(view: View): TelvaViaItemBinding = TelvaViaItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.telva_via_item_image),
            view.findViewById(R.id.telva_via_item_status),
            view.findViewById(R.id.telva_via_item_check),
            view.findViewById(R.id.telva_via_item_name),
            view.findViewById(R.id.telva_via_item_resigned_mark),
            view.findViewById(R.id.telva_via_item_company_name),
            view.findViewById(R.id.telva_via_item_department_title),
            view.findViewById(R.id.telva_via_item_owner_info_group),
            view.findViewById(R.id.telva_via_item_owner_name),
            view.findViewById(R.id.telva_via_item_exchange_date),
        )
    }
}
