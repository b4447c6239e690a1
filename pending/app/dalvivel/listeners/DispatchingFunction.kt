package app.dalvivel.listeners

import app.analytics.event.ActionDispatcher
import app.analytics.event.NavigationTapEvent2
import app.department.follow.DepartmentListState
import app.onboarding.TutorialDialogFragment
import app.ui.binding.MessageListBinding
import candidate.CandidateItem
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import function.OneArgFunction
import functions.TwoArgFunction

/**
 * [type] 값에 따라 전달받은 값을 처리하는 함수
 */
class DispatchingFunction(
        val listener: Any,
        val type: Int,
        val receiver: Any
) : OneArgFunction {

    override fun invoke(data: Any?) {
        // listener, receiver and data must match the classes cast for this type, or invoke throws
        // ClassCastException. Any type other than 0, 1 or 2 expects a TutorialBuilder.
        when (type) {
            0 -> {
                val state = data as DepartmentListState
                (listener as MessageListBinding).setState(state)
                when (state) {
                    is DepartmentListState.ListState -> (receiver as DepartmentSearchResultActivity)
                            .departmentSearchResultEpoxyController.setData(state)
                    DepartmentListState.Loading, DepartmentListState.Empty, DepartmentListState.Error -> {}
                }
            }
            1 -> (listener as TwoArgFunction<Any?, Any?, Any?>).invoke(
                    (receiver as CandidateItem.OverlayCandidateItem).id, data as Boolean
            )
            2 -> {
                val info = data as RiskAssessmentInfo
                (listener as ActionDispatcher).track(NavigationTapEvent2.ViewEvaluationDetailFromCompanyDetail)
                (receiver as OneArgFunction).invoke(info)
            }
            else -> {
                val builder = data as TutorialDialogFragment.TutorialBuilder
                (listener as OneArgFunction).invoke(builder)
                (receiver as OneArgFunction).invoke(builder)
            }
        }
    }
}
