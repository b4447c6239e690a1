package app.support

import app.util2.AccountSettingSubcomponent
import app.util2.Flow
import app.util2.FinanceInfoAnalysisReportFragmentBinding

class FlowWrapper<T>(
  val flow: FinanceInfoAnalysisReportFragmentBinding,
) : Flow<T> {
  /**
   * Each collect call is forwarded unchanged to the wrapped source, and nothing is buffered here.
   */
  override suspend fun collect(collector: AccountSettingSubcomponent<T>) = flow.collect(collector)
}
