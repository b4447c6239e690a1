package zalvavex

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welrerio.domain.entity.ObvaTec

/**
 * A contact person row of the daily following company contact list; a tap on it hands the bound
 * person's and company's ids to [listener], when one is set.
 */
class ZalvaVexCompanyContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null
    lateinit var item: ObvaTec

    /** Opens the person of a tapped row. */
    fun interface Listener {
        fun onContactClick(personId: String, companyId: String?)
    }
}
