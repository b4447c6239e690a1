package app.handlers

import app.analytics.TapColleagueSearchOnFollowingContactList
import app.contactlist.attended.DorveFenScreenListener
import app.contactquery.UninitializedQueryParam
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.inappupdate2.InAppUpdateActionCreator
import app.message3.MessageUserAdditionPresenter
import app.recentlyviewed2.RecentlyViewedActionCreator
import search.CompanyQuery
import app.userdetail.telvavia.ApiErrorHandler
import app.callbacks4.UserListPresenter
import com.welrerio.R
import com.welrerio.domain.entity.Name
import com.welrerio.domain.model.contact.ContactEditCallerScreenName
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.view.util.balloon.Balloon
import org.koin.core.parameter.parametersOf

/**
 * Runs one of several actions chosen by id; value must have the type that id casts to, or the cast
 * throws.
 */
class MultiCaseFunction0(
    private val id: Int,
    private val value: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // Throws if the extra is missing, because the result is cast to a non-null type.
            0 -> {
                (value as ContactDetailActivity).intent.getSerializableExtra("key.screen.type") as ContactEditCallerScreenName
            }
            1 -> {
                parametersOf((value as MessageThreadActivity).screenArgs.threadId)
            }
            2 -> {
                (value as DorveFenScreenListener).onPullRefresh()
            }
            3 -> {
                (value as BulkFollowActivity).finish()
            }
            4 -> {
                (value as FenteLorActivity).intent.getStringExtra("key.biz.card.id")
            }
            5 -> {
                (value as SimpleSearchActivity).run {
                    startActivity(advancedSearchModuleRouter.createIntent())
                }
            }
            6 -> {
                val screenActions = (value as KmpFollowingContactListFragment).screenActions
                screenActions.queryLoader.setInput(UninitializedQueryParam)
                screenActions.eventTracker.track(TapColleagueSearchOnFollowingContactList())
            }
            7 -> {
                val factory = (value as SolbeRexActivity).recentlyViewedActionCreatorFactory
                // Builds a new creator from the factory's parts, with the company query fixed to
                // All.
                RecentlyViewedActionCreator(
                    factory.apiErrorHandler,
                    factory.dispatcher,
                    factory.coroutineScope,
                    CompanyQuery.All,
                    factory.companyResearchRepository,
                    factory.telvaViaFetchUseCase,
                    factory.screenStateHolder,
                    factory.settingsUseCase,
                )
            }
            8 -> {
                (value as MessageReactionUserActivity).intent?.getStringExtra("key.thread.id").orEmpty()
            }
            9 -> {
                val activity = (value as MessageUserAdditionPresenter).activity
                // Retrying from the list goes to the presenter's retry handler.
                activity.adapter.showRetry(activity.presenter::onRetryButtonClick)
            }
            10 -> {
                val view = (value as ApiErrorHandler).view
                // Progress is hidden before the error is shown, so both never appear at once.
                view.hideProgress()
                view.errorView().showError(
                    R.string.error_unknown_title_text,
                    R.string.error_unknown_retry_text,
                    view.presenter()::onRetryButtonClick,
                )
            }
            11 -> {
                (value as TelvaViaDetailActivity).finish()
            }
            12 -> {
                val activity = value as MainActivity
                Balloon.show(activity.binding.balloonAnchor, true, activity)
            }
            13 -> {
                (value as UserListPresenter).meLocalDataSource.getMeOrNull()
            }
            14 -> {
                (value as IconRequestSettingTutorialActivity).intent.getSerializableExtra("KEY_NAME") as? Name
            }
            15 -> {
                val url = value as io.ktor.http.Url
                // スキーム（"://"）以降の最初の "/" から "#" の手前までを取り出す
                val pathStart = url.toString().indexOf('/', url.protocol.name.length + "://".length)
                if (pathStart == -1) {
                    ""
                } else {
                    val fragmentStart = url.toString().indexOf('#', pathStart)
                    // With no "#", the rest of the string is the path.
                    if (fragmentStart == -1) {
                        url.toString().substring(pathStart)
                    } else {
                        url.toString().substring(pathStart, fragmentStart)
                    }
                }
            }
            16 -> {
                (value as SolbeRexResultListEpoxyController).getActivatePaging()
            }
            else -> {
                // Installs the downloaded update (the app restarts).
                (value as InAppUpdateActionCreator).inAppUpdateStore.source.completeUpdate()
            }
        }
    }
}
