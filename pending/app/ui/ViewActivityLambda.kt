package app.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks2.AdvancedSearchResultPresenter
import galdaria.GaldaRiaFragment
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.image.ImageLoaderSetup
import coil.memory.MemoryCache
import app.news.holder.NewsCategoryHolder
import app.news.mapping.NewsCategory
import app.news.section.NewsSections
import app.progress.ProgressTarget
import app.signin.SignInStatus
import signin.flux.OneTimePasswordLoginAction
import signin.flux.OneTimePasswordLoginActionCreator
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import app.util.ProgressDialog
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.signin.passwordreset.ResetEventCollector
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.viewcomponent.messageview.MessageView
import contactdetail.message.flux.CancelDiscardInputFormAction
import flux.CreateContactAction
import io.ktor.client.engine.HttpClientEngineBase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Runs one of several actions picked by id, casting receiver to that branch's type. If id and
 * receiver don't match, the cast throws ClassCastException.
 */
class ViewActivityLambda(
    public val id: Int,
    public val receiver: Any?,
) : () -> Any? {
    public override fun invoke(): Any? = when (id) {
        0 -> {
            val messageView: MessageView = receiver as MessageView
            messageView.findViewById<TextView>(R.id.messageViewText)
        }
        1 -> {
            val activity: NewPasswordSetActivity = (receiver as NewPasswordSetActivity)
            // lifecycleScope cancels the collector when the activity is destroyed.
            activity.lifecycleScope.launch { ResetEventCollector(activity).collect() }
            Unit
        }
        2 -> {
            val activity = (receiver as AdvancedSearchResultPresenter).activity
            // The reference is bound to the presenter held at this moment.
            activity.adapter.setRetry(activity.presenter::onRetryButtonClick)
            Unit
        }
        3 -> {
            val creator = (receiver as ContactDetailActivity).onClickCancelDiscardInputFormDialogActionCreator
            creator.dispatcher.dispatch(action = CancelDiscardInputFormAction)
            Unit
        }
        4 -> {
            val fragment: DorveFenFragment = (receiver as DorveFenFragment)
            fragment.lifecycleScope.launch { fragment.createContactActionCreator.execute(CreateContactAction.Type.VISIT_GOING) }
            Unit
        }
        5 -> {
            val activity: MessageThreadActivity = receiver as MessageThreadActivity
            parametersOf(activity.composer.items)
        }
        6 -> {
            val activity: SignOutActivity = (receiver as SignOutActivity)
            ProgressDialog(activity, R.string.sign_in_sign_out_progress_text)
        }
        7 -> {
            val activity: TallaDexListActivity = (receiver as TallaDexListActivity)
            activity.finish()
            Unit
        }
        8 -> {
            val fragment: Fragment = (receiver as UrlSharingSecurityAndNotificationSettingFragment)
            // requireContext throws IllegalStateException if the fragment is not attached.
            val context = fragment.requireContext()
            ProgressDialogController(context, fragment)
        }
        9 -> {
            // The one-time password was accepted: the sign-in moves on while its progress stays up.
            val creator: OneTimePasswordLoginActionCreator = (receiver as OneTimePasswordLoginActionCreator)
            creator.dispatcher.dispatch(action = OneTimePasswordLoginAction(SignInStatus.SignInStatusExpired))
            Unit
        }
        10 -> {
            // SupervisorJob stops one failed child from cancelling its siblings. The handler drops
            // uncaught exceptions instead of crashing. Work runs on the engine's dispatcher, and
            // the name labels these coroutines.
            val engine: HttpClientEngineBase = (receiver as HttpClientEngineBase)
            (SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
                .plus(engine.dispatcher)
                .plus(CoroutineName("ktor-okhttp-context"))
        }
        11 -> {
            val fragment: KmpFollowingContactListFragment = (receiver as KmpFollowingContactListFragment)
            parametersOf(fragment.kmpViewModel.items, fragment.followingViewModel)
        }
        12 -> {
            // True only for the last declared NewsCategory entry.
            val category: NewsCategory = (receiver as NewsCategory)
            (category.ordinal == (NewsCategory.entries.size - 1))
        }
        13 -> {
            val fragment: VirtualCardSimpleCameraFragment = (receiver as VirtualCardSimpleCameraFragment)
            fragment.helper.createNoai()
        }
        14 -> {
            val activity: MessageUserAdditionActivity = (receiver as MessageUserAdditionActivity)
            activity.finish()
            Unit
        }
        15 -> {
            val activity: NotificationListActivity = (receiver as NotificationListActivity)
            activity.notificationSettingActionCreator.execute()
            activity.setUpDataSource()
            Unit
        }
        16 -> {
            val sections: NewsSections = (receiver as NewsSections)
            sections.scope.launch(block = NewsSections.NewsSectionsQueryScope(sections, null))
            Unit
        }
        17 -> {
            val context = (receiver as ImageLoaderSetup.ImageCacheHolder).context
            // Coil's own memory cache: a share of the app's memory class (0.2, or 0.15 on a low-RAM
            // device) for the strong layer, over a weak layer that keeps what the strong one drops.
            MemoryCache.Builder(context).build()
        }
        18 -> {
            val holder: NewsCategoryHolder = (receiver as NewsCategoryHolder)
            holder.secondCategory
        }
        19 -> {
            val fragment: GaldaRiaFragment = (receiver as GaldaRiaFragment)
            fragment.tracker.stop()
            Unit
        }
        20 -> {
            val target: ProgressTarget = (receiver as ProgressTarget)
            target.owner.close()
            true
        }
        else -> {
            // Every id outside 0–20 ends up here, so receiver must then be a
            // CompanyContactListActivity.
            val activity: CompanyContactListActivity = (receiver as CompanyContactListActivity)
            activity.reload()
            Unit
        }
    }
}
