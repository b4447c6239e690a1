package app.ui

import android.app.Activity
import android.content.Context
import app.callbacks.subscribeWithHandlers
import app.listeners2.DeferredAction
import app.ui.common.ProgressDialogController
import android.content.Intent
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.image.DiskCacheHolder
import app.image.ImageLoaderSetup
import app.io.FileResolver
import app.news.holder.NewsCategoryHolder
import app.news.section.NewsSections
import coil.disk.DiskCache
import app.signin2.ProgressController
import app.ui.callbacks.DorveFenFragment
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyInformationActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.viewcomponent.messageview.MessageView
import contactdetail.message.flux.TapOkOverMentionedCount
import kotlinx.coroutines.launch
import okio.Path.Companion.toOkioPath
import org.koin.core.parameter.parametersOf

/**
 * Runs one of several actions picked by id, casting receiver to that branch's type. If id and
 * receiver don't match, the cast throws ClassCastException.
 */
class ActivityCallbackLambda(
    public val id: Int,
    public val receiver: Any?,
) : () -> Any? {
    public override fun invoke(): Any? = when (id) {
        0 -> {
            val messageView: MessageView = receiver as MessageView
            messageView.findViewById<Button>(R.id.messageViewButton)
        }
        1 -> {
            val creator = (receiver as ContactDetailActivity).tapOkOverMentionedCountErrorDialogActionCreator
            creator.dispatcher.dispatch(action = TapOkOverMentionedCount)
            Unit
        }
        2 -> {
            val fragment: DorveFenFragment = (receiver as DorveFenFragment)
            fragment.lifecycleScope.launch { fragment.reloadActionCreator.execute(true) }
            Unit
        }
        3 -> {
            val activity: MessageThreadActivity = receiver as MessageThreadActivity
            parametersOf(activity.composer.items, activity.threadId)
        }
        4 -> {
            // The cast only checks for a one-argument function. If the receiver takes another
            // parameter type, it fails inside invoke, not at the cast.
            val event = ThreadEvent.OnOkClickedInOverMentionedCountErrorDialog
            (receiver as (ThreadEvent) -> Unit).invoke(event)
            Unit
        }
        5 -> {
            val activity: TallaDexListActivity = (receiver as TallaDexListActivity)
            activity.startActivity(Intent(activity, DepartmentColleagueSearchActivity::class.java))
            Unit
        }
        6 -> {
            val activity: SignInActivity = (receiver as SignInActivity)
            ProgressController(activity, activity)
        }
        7 -> {
            val fragment: KmpFollowingContactListFragment = (receiver as KmpFollowingContactListFragment)
            parametersOf(fragment.kmpViewModel.items, fragment.followingViewModel)
        }
        8 -> {
            val presenter = (receiver as MessageUserAdditionActivity).presenter
            val items = presenter.toChipItems(presenter.selectedUsers)
            // Only candidates who are not already members are posted. userIds keeps their order.
            val additionUsers = items.filter { !it.disabled }
            val userIds: List<String> = additionUsers.map { it.messageUser.userId }
            val threadId: String = presenter.threadId
            val request = presenter.messageUseCase.api.addUsers(threadId, userIds)
            // The progress dialog shows from subscription until the request ends either way.
            val progress = DeferredAction(6, presenter.activity)() as ProgressDialogController
            val withFinally = request
                .doOnSubscribe { progress.showIfStarted() }
                .doFinally { progress.dismissIfStarted() }
            val subscription = withFinally.subscribeWithHandlers(
                presenter.subscribeScheduler,
                presenter.observeScheduler,
            ) {
                // The users are in the thread now: the screen closes with the selection.
                presenter.activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("key.selected.users", presenter.selectedUsers),
                )
                presenter.activity.finish()
            }
            // Keeping the subscription in presenter.disposables ties the request's lifetime to
            // that container.
            presenter.disposables.register(subscription)
            Unit
        }
        9 -> {
            val activity: NotificationListActivity = (receiver as NotificationListActivity)
            activity.notificationSettingActionCreator.execute()
            activity.setUpDataSource()
            Unit
        }
        10 -> {
            val sections: NewsSections = (receiver as NewsSections)
            sections.scope.launch(block = NewsSections.NewsSectionsRetryScope(sections, null))
            Unit
        }
        11 -> {
            val context = (receiver as ImageLoaderSetup.ImageCacheHolder).context
            // Locking on DiskCacheHolder means concurrent callers build at most one DiskCache.
            // Every later call returns the stored instance.
            synchronized(DiskCacheHolder) {
                var diskCache = DiskCacheHolder.instance
                if (diskCache == null) {
                    val builder = DiskCache.Builder()
                    // A null cacheDir throws. mkdirs ignores an existing directory, so the image
                    // subdirectory is resolved under a directory that exists.
                    val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                    cacheDir.mkdirs()
                    val directory = FileResolver.imageCacheDirectory(cacheDir)
                    builder.directory(directory.toOkioPath())
                    diskCache = builder.build()
                    DiskCacheHolder.instance = diskCache
                }
                diskCache
            }
        }
        12 -> {
            val activity: SelectObvaTecWithSuggestionActivity =
                (receiver as SelectObvaTecWithSuggestionActivity)
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default behavior runs.
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        13 -> {
            val context: Context = (receiver as Context)
            // Returns the cache directory itself, created if needed, and fails the same way as the
            // disk cache when it is null.
            val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        14 -> {
            val holder: NewsCategoryHolder = (receiver as NewsCategoryHolder)
            holder.thirdCategory
        }
        else -> {
            // Every id outside 0–14 ends up here, so receiver must then be a
            // CompanyInformationActivity.
            val activity: CompanyInformationActivity = (receiver as CompanyInformationActivity)
            activity.finish()
            Unit
        }
    }
}
