package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of the company share bottom sheet (layout company_detail_fragment_company_share_bottom_sheet):
 * the two share options, company link on the left and company page URL on the right.
 */
class CompanyDetailFragmentCompanyShareBottomSheetBinding(
    private val rootView: LinearLayout,
    val leftText: TextView,
    val rightText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): CompanyDetailFragmentCompanyShareBottomSheetBinding {
            val root = inflater.inflate(R.layout.company_detail_fragment_company_share_bottom_sheet, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return CompanyDetailFragmentCompanyShareBottomSheetBinding(
                root,
                root.findViewById(R.id.leftText),
                root.findViewById(R.id.rightText),
            )
        }
    }
}
