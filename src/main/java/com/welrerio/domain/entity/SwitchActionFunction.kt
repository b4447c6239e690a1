/*
 * Packs many small callbacks into one ZeroArgFunction. Each instance holds an integer kind and a
 * target, and invoke picks a branch by kind, casts the target and acts on it. Some branches return
 * a value read from the target: a timestamp, a parsed date, an intent extra or Koin parameters.
 * The others perform a side effect, such as finishing an activity, launching a coroutine or
 * clearing listeners, and return Unit. Both fields are fixed at construction, so an instance
 * always runs the same branch.
 */
package com.welrerio.domain.entity

import app.telvavia.model.NewsItem as NewsType
import androidx.lifecycle.viewModelScope
import org.koin.core.parameter.ParametersHolder
import com.welrerio.domain.constant.DateType
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import app.ui.callbacks.ScopedViewModel
import app.camera.CyleTixFragment
import app.navigation2.DetailState
import ed0.ZeroArgFunction
import activities.CallUser
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.virtualcard2.VirtualCardDetailFragment as VirtualCardFetchScreen
import app.tag.listeners.TagEditPresenter
import kotlinx.coroutines.launch

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class SwitchActionFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ZeroArgFunction {

    /**
     * Each kind casts target to its own type, so a mismatched target throws ClassCastException.
     * Any kind outside 0 to 13 falls to the else branch, which expects a SolbeRexFragment.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            // Only reads the value and changes nothing.
            0 -> (target as SynchronizedMe).lastImageUpdateTime
            1 -> {
                (target as FinanceAndPerformanceActivity).finish()
                Unit
            }
            2 -> {
                val viewModel = target as ScopedViewModel
                // The launch returns at once without waiting, and viewModelScope cancels the
                // coroutine when the view model is cleared.
                viewModel.viewModelScope.launch(block = ScopedViewModel.LaunchBlock(viewModel, null))
                Unit
            }
            // Wraps the view model's key as the single Koin parameter.
            3 -> ParametersHolder(
                (arrayOf<Any?>((target as MessageThreadActivity).getViewModel().key)).toMutableList())
            4 -> {
                val fragment = target as CyleTixFragment
                // After this, taps on the next and language buttons do nothing.
                fragment.binding.nextButton.setOnClickListener(null)
                fragment.binding.languageButton.setOnClickListener(null)
                Unit
            }
            5 -> {
                val dateText = (target as DetailState).dateText
                // A missing date text gives null instead of a parse attempt.
                if (dateText != null) ApiDate.parse(dateText, DateType.DateTimeWithZone) else null
            }
            6 -> {
                (target as RiskAssessmentDetailActivity).finish()
                Unit
            }
            // Because of as?, a missing extra or one of another type gives null.
            7 -> (target as CallActivity).intent.getSerializableExtra("KEY_CALL_USER") as? CallUser
            // A missing extra throws IllegalArgumentException here, and an extra of the wrong type
            // throws ClassCastException.
            8 -> requireNotNull(
                (target as NewsDispatcherActivity).intent.getSerializableExtra("key.news.type")
            ) as NewsType
            9 -> ParametersHolder(
                (arrayOf<Any?>((target as KmpFollowingContactListFragment).kmpViewModel.key)).toMutableList())
            10 -> {
                (target as VirtualCardSimpleCameraFragment).close()
                Unit
            }
            11 -> {
                val screen = target as VirtualCardFetchScreen
                // The navigator is built before execute is called.
                screen.fetchActionCreator.execute(screen.createSendMyCardNavigator())
                Unit
            }
            12 -> {
                (target as ZeroArgFunction).invoke()
                Unit
            }
            13 -> {
                (target as TagEditPresenter).delegate.update(null)
                Unit
            }
            else -> {
                // Runs the search again from its first page.
                (target as SolbeRexFragment).retrySearch()
                Unit
            }
        }
    }
}
