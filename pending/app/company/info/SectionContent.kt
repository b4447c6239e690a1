/*
 * Emits a PerformanceChart for the section's performanceChart and passes onItemSelect through,
 * unless the pass is skipped.
 */
package app.company.info

import app.companydetail2.DataSourceInfo
import app.companyinfo.state.CompanyInfoState
import app.companyinfo.state.LineChartState

class SectionContent(val sectionState: CompanyInfoState.CompanyInfoShown,
                     val onItemSelect: ed0.l_2<in DataSourceInfo, pc0.b0_2>
) : ed0.p_2<v1.j_2, Int, pc0.b0_2> {

    override fun y(composer: v1.j_2, changed: Int): pc0.b0_2 {
        // Skips only when the low two bits of changed equal 2 and t() returns true;
        // performanceChart must be a LineChartShown or the cast throws.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            PerformanceChartComponents.PerformanceChart(sectionState.performanceChart as LineChartState.LineChartShown,
                androidx.compose.foundation.layout.h_2.a, onItemSelect, composer, 48)
        }
        return pc0.b0_2.a
    }
}
