/*
 * Builds the screen's views from one layout, finds each by id and keeps them as fields, and
 * getRoot returns the LinearLayout the layout inflates to.
 */
package externalattendeebinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * View binding of layout/external_attendee_activity_obva_tec, the attendee picker's screen.
 */
class ObvaTecActivityObvaTecBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val companyFilterArea: LinearLayout,
    val selectedGaldaRiaRecyclerView: RecyclerView,
    val obvaTecListRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller places the root itself, for
         * example by setting it as the content view.
         */
        fun inflate(inflater: LayoutInflater): ObvaTecActivityObvaTecBinding =
            bind(inflater.inflate(R.layout.external_attendee_activity_obva_tec, null, false))

        /**
         * The layout's root must be a LinearLayout, or the cast throws.
         */
        fun bind(view: View): ObvaTecActivityObvaTecBinding = ObvaTecActivityObvaTecBinding(
            view as LinearLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.search_view),
            view.findViewById(R.id.company_filter_area),
            view.findViewById(R.id.selected_galda_ria_recycler_view),
            view.findViewById(R.id.obva_tec_list_recycler_view),
        )
    }
}
