package app.company.info

import androidx.compose.foundation.layout.FillElement
import app.analytics.event.ClipboardItemType
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.PropertyCards
import app.companyinfo.state.CompanyInfoState
import app.copy.CopyValueAction
import app.optional.OptionalSome
import com.welrerio.R

class EmployeeCountItem(
    val state: CompanyInfoState.CompanyInfoShown,
    val onSelect: ed0.l_2<in DataSourceInfo, pc0.b0_2>,
    val labelFormatter: ed0.p_2<in ClipboardItemType, in String, pc0.b0_2>) : ed0.p_2<v1.j_2, Int, pc0.b0_2> {

    @Suppress("UNCHECKED_CAST")
    override fun y(composer: v1.j_2, changed: Int): pc0.b0_2 {
        // The body is skipped only when the low two bits of changed equal 2 and t() returns true.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier: FillElement = androidx.compose.foundation.layout.h_2.a
            val label = bg0.g_2.A(R.string.company_detail_information_basic_information_number_of_employee, composer)
            // state.numberOfEmployee must be an OptionalSome holding an InfoRowState, or these
            // casts throw ClassCastException.
            val value = (state.numberOfEmployee as OptionalSome<*>).value as InfoRowState
            composer.K(-1907136088)
            val formatter = labelFormatter
            val formatterChanged = composer.J(formatter)
            var onCopy = composer.g()
            // A new copy action is stored only when J reports a changed formatter or nothing was
            // stored yet, so other passes reuse the stored instance.
            if (formatterChanged || onCopy === v1.j_2.a_2.a) {
                onCopy = CopyValueAction(formatter, 1)
                composer.D(onCopy)
            }
            val onCopyAction = onCopy as ed0.l_2<String, pc0.b0_2>
            composer.C()
            PropertyCards.ViewPropertyCard(modifier, label, value, onSelect, onCopyAction, composer, 6, 0)
        }
        return pc0.b0_2.a
    }
}
