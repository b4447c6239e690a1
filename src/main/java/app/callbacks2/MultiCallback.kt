/*
 * A single function object runs one of twenty unrelated handlers, chosen by an integer case, and
 * casts both target and argument to the types that case expects. If a case is paired with the
 * wrong types, the call fails with a ClassCastException. The handlers start screens, rebind views,
 * write into state holders or preferences, track analytics events, or compute a value. Cases 0, 5,
 * 9, 14 and 15 return their own result; every other case ends at the shared Unit return. The
 * argument is required only where the case reads it; cases 8, 15 and 18 and a few others ignore it
 * or use only the target.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import activitycallbacks.ActivityCallback
import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyActionEvent
import app.analytics.event.ClipboardItemType
import app.analytics.event.NewsType
import app.analytics.event.PersonDetailSource
import app.analytics.event.SearchEvent3
import balloonanimation.showBalloon
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Shareholder
import com.welrerio.domain.entity.toTags
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsEpoxyController as InternalNewsController
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment as PersonDetailScreen
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import com.welrerio.view.util.balloon.Balloon
import app.companydetail2.CompanyDetailStateHolder
import app.companydetail2.CompanyUnfollowConfirmDialogProperties
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import contactedit.CalendarBalloonState
import executecallbacks.ExecuteCallback as ExecuteAction
import executecallbacks.ExecuteCallback
import executecallbacks.ExecuteCallback as ExecuteTask
import externalactions.startActionFor
import app.search3.Composing as IdleState
import app.search3.DrasaLinBinder
import app.search3.RemoveFixed as RestoredState
import app.search3.SearchState
import app.search3.ComposingFixed as SubmittedState
import parcel.putListExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.SettingsHolder
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.OpenTagEditDto
import app.setting.PrefixSettingPresenter
import util.putString
import shareholder.ShareholderPropertyFactory
import app.handlers.ColleagueRemoveListener
import app.virtualcard.share.SharingClickListener
import app.virtualcard.share.SocialLinkClickListener
import search.ui.CompanyListItem
import app.virtualcard.sharing.ShareDisplayModel
import app.virtualcard.sharing.ShareScreenState
import app.callbacks4.UserListPresenter
import app.navigation2.UsersResult
import feature.sync.common.SyncPreferences

/**
 * Single-argument callback whose body is selected by [caseIndex]; [target] is the object the body works on.
 */
class MultiCallback(val caseIndex: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * The caller must build the instance with the case index that matches both the target type and
     * the type passed here, because nothing checks the pairing before the casts run.
     */
    override fun invoke(arg: Any?): Any? {
        val t = this.target
        // Indexes outside 0 to 18, including negative ones, fall through to the final else branch,
        // which treats the target as a two-argument function.
        when (this.caseIndex) {
            0 -> {
                // Case 0 delegates the conversion and returns the converter's result unchanged.
                return (t as UsersResultConverter).convert(arg as UsersResult)
            }

            1 -> {
                val state = arg as CalendarBalloonState
                t as ContactEditActivity
                // Show displays the balloon and then starts an IO coroutine that hides it after a
                // delay. The job is stored on the action creator, replacing any reference it held
                // before.
                if (state is CalendarBalloonState.Show) {
                    val binding = t.binding
                    val callback = ActivityCallback(5, t)
                    showBalloon(binding.balloon, true, callback)
                    val actionCreator = t.autoGoneCalendarIntegrationBalloonActionCreator
                    actionCreator.job = actionCreator.scope.launch(Dispatchers.IO) {
                        actionCreator.hideAfterDelay()
                    }
                } else {
                    // Only Show and Hide are accepted; any other CalendarBalloonState subtype
                    // throws, as an exhaustive when would.
                    if (state !is CalendarBalloonState.Hide) {
                        throw NoWhenBranchMatchedException()
                    }
                    Balloon.hide(t.binding.balloon, true, t, 4)
                }
            }

            2 -> {
                val p1 = arg as ShareScreenState
                // Only Success rebinds the screen. Its display model decides whether the three
                // buttons get listeners that capture this state, or get cleared.
                if (p1 is ShareScreenState.Success) {
                    val screen = p1.screen
                    val fragment = t as UrlForSharingFragment
                    if (screen is ShareDisplayModel.ShareDisplayData) {
                        fragment.binding.notSharedBinding.setViewModel(screen)

                        fragment.binding.notSharedBinding.sharingButton
                            .setOnClickListener(SharingClickListener(fragment, 0, p1))
                        fragment.binding.notSharedBinding.socialLinkButton
                            .setOnClickListener(SocialLinkClickListener(fragment, 0, p1))
                        fragment.binding.notSharedBinding.colleagueRemoveButton
                            .setOnClickListener(ColleagueRemoveListener(fragment, 1, p1))
                    } else {
                        // Any display model other than data or empty throws.
                        if (screen !is ShareDisplayModel.ShareDisplayEmpty) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The old listeners captured an earlier p1, so they are cleared when the
                        // data becomes empty.
                        fragment.binding.notSharedBinding.sharingButton.setOnClickListener(null)
                        fragment.binding.notSharedBinding.socialLinkButton.setOnClickListener(null)
                        fragment.binding.notSharedBinding.colleagueRemoveButton.setOnClickListener(null)
                    }

                    // The outer binding gets the new display model in both branches, so the
                    // not-shared layout and the outer layout stay in sync.
                    fragment.binding.setViewModel(screen)
                } else if (p1 != ShareScreenState.ScreenError &&
                    p1 != ShareScreenState.ScreenLoading &&
                    p1 != ShareScreenState.ScreenEmpty
                ) {
                    throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val item = arg as CompanyListItem
                val activity = t as SimpleSearchActivity
                // Case 3 opens the company detail for the tapped item and then tracks
                // CompanyActionEvent(1). The tracker is cast to ActionDispatcher, so any other
                // tracker type fails here, after navigation has already started.
                activity.startActivity(
                    activity.companyDetailIntentFactory.socDetailIntent(
                        item.organizationCode,
                        item.companyName
                    )
                )
                (activity.tracker as ActionDispatcher).track(CompanyActionEvent(1))
            }

            4 -> {
                val company = arg as CompanyV2SearchResultItem
                val activity = t as SimpleSearchCompanyResultListActivity
                // Case 4 opens the same detail screen from a V2 result, using the organization
                // code and the unwrapped name value, and records no analytics event.
                activity.startActivity(
                    activity.companyDetailRouter.socDetailIntent(company.welrerioOrganizationCode, company.name.value)
                )
            }

            5 -> {
                val shareholder = arg as Shareholder
                val factory = t as ShareholderPropertyFactory
                val name = shareholder.name
                // A null or whitespace-only name, for example "  ", is replaced by the shared
                // blank-text resource, as are the other two fields when they are null.
                val nameText = if (name != null && !name.isBlank()) {
                    shareholder.name
                } else {
                    factory.resources.getString(R.string.company_detail_information_blank_text)
                }
                val numberOfShare = shareholder.numberOfShare
                // The share count is converted with toInt before formatting, so the format
                // resource receives an Int.
                val shareOwningNumber = if (numberOfShare != null) {
                    String.format(
                        factory.resources.getString(R.string.company_detail_information_numerical_value_format),
                        numberOfShare.toInt()
                    )
                } else {
                    factory.resources.getString(R.string.company_detail_information_blank_text)
                }
                val shareRatio = shareholder.shareRatio
                val shareholdingRatio = if (shareRatio != null) {
                    // The ratio is passed as a Float to the percentage format resource.
                    String.format(
                        factory.resources.getString(R.string.company_detail_information_percentage_value_format),
                        shareRatio.toFloat()
                    )
                } else {
                    factory.resources.getString(R.string.company_detail_information_blank_text)
                }
                // One CSV row: quoted name, quoted share count, then the ratio
                return "\"$nameText\",\"$shareOwningNumber\",$shareholdingRatio"
            }

            6 -> {
                val dto = arg as OpenTagEditDto
                val screen = t as PersonDetailScreen
                val context = screen.requireContext()
                val selectedTags = dto.tags.toTags()
                val telvaViaId = dto.telvaViaId
                // Case 6 opens tag editing with the usable tag scope, the card id, the already
                // selected tags and the selection flag. Request code 2 is what the screen's result
                // handler will receive.
                val intent = Intent(context, PersonDetailTagEditActivity::class.java)
                    .putExtra("key.tag.scope", TagScope.USABLE)
                    .putExtra("key.biz.card.id", telvaViaId)
                val tagEditIntent = intent.putListExtra("key.selected.tags", selectedTags)
                    .putExtra("key.show.selection", dto.showSelection)
                screen.startActivityForResult(tagEditIntent, 2)
            }

            7 -> {
                val contactId = arg as String
                val host = t as ContactDetailHost
                // Case 7 opens the contact detail for the given id, passing null as the second
                // argument.
                host.startActivity(host.appRouter.contactDetailIntent(contactId, null))
            }

            8 -> {
                val properties = arg as CompanyUnfollowConfirmDialogProperties
                (t as CompanyDetailStateHolder).dialogProperties.value = properties
            }

            9 -> {
                val view = arg as View
                val recyclerView = t as RecyclerView
                // Case 9 returns true only when the view lies wholly inside the recycler's
                // vertical bounds. For example, with the recycler at 0 to 1000, a view at 950 to
                // 1050 gives false, and a view at 100 to 300 gives true.
                return view.top >= recyclerView.top && view.bottom <= recyclerView.bottom
            }

            10 -> {
                // Case 10 hands the string to startActionFor with the detail activity as its
                // context.
                startActionFor(t as TelvaViaDetailActivity, arg as String)
            }

            11 -> {
                val personId = arg as String
                val activity = t as MiriVelListActivity
                // Case 11 opens a person detail tagged with COMPANY_DETAIL as its source, with
                // null for the middle argument.
                activity.startActivity(
                    activity.contextHelper.createPersonDetailIntentForPerson(
                        personId,
                        null,
                        PersonDetailSource.COMPANY_DETAIL
                    )
                )
            }

            12 -> {
                val state = arg as SearchState
                val binder = t as DrasaLinBinder
                val scheduler = binder.scheduler
                val onEmpty = binder.onEmpty
                val onExecute = binder.onChanged
                // Case 12: Composing is ignored. Idle cancels any pending debounced job and calls
                // onEmpty right away. The other three states each schedule onChanged through
                // ExecuteCallback with their own index, and RemoveFixed alone passes false as the
                // schedule flag.
                if (state !is IdleState) {
                    val debouncer = scheduler.scheduler
                    if (state == SearchState.Idle) {
                        debouncer.job?.cancel(null)
                        onEmpty()
                    } else if (state is SearchState.NotJapaneseAddedOrRemoved) {
                        debouncer.schedule(ExecuteCallback(onExecute, 3, state), true)
                    } else if (state is SubmittedState) {
                        debouncer.schedule(ExecuteAction(onExecute, 1, state), true)
                    } else {
                        if (state !is RestoredState) {
                            // A SearchState outside these five kinds throws.
                            throw NoWhenBranchMatchedException()
                        }
                        debouncer.schedule(ExecuteTask(onExecute, 2, state), false)
                    }
                }
            }

            13 -> {
                val settings = t as SettingsHolder
                // Case 13 maps tab positions 0, 1 and 2 to HR change, internal and company news
                // tracking. Any other position records nothing.
                when (arg as Int) {
                    0 -> settings.settings.track(SearchEvent3.OnStatusListTab(NewsType.HR_CHANGE_NEWS))

                    1 -> settings.settings.track(SearchEvent3.OnStatusListTab(NewsType.INTERNAL_NEWS))

                    2 -> settings.settings.track(SearchEvent3.OnStatusListTab(NewsType.COMPANY_NEWS))

                    else -> Unit
                }
            }

            14 -> {
                // Case 14 drops every list element that is not a WorkInfo and returns the result
                // of a fresh SyncPreferences instance, so no preferences object is kept between
                // calls.
                return SyncPreferences().setSynchronizeStatusByLicense((arg as List<*>).filterIsInstance<androidx.work.WorkInfo>())
            }

            15 -> {
                (t as UserListPresenter).view.showRetryButton()
                return true
            }

            16 -> {
                val news = arg as QuataVan.InternalNews
                (t as InternalNewsController).listener.onNewsClick(news)
            }

            17 -> {
                val enabled = arg as Boolean
                val notificationSetting = (t as NotificationSettingActivity).presenter.notificationSetting
                // Case 17 skips the write when the presenter has no notification setting loaded
                // yet.
                notificationSetting?.isNewsFeedNotificationEnabled = enabled
            }

            18 -> {
                val presenter = t as PrefixSettingPresenter
                val localDataSource = presenter.prefixSettingLocalDataSource
                val prefixSettingType = presenter.prefixSettingType
                // Case 18 saves the chosen prefix type by its enum name before finishing the
                // activity, so the value is stored even though the screen closes.
                localDataSource.preferences.putString("key.prefix.setting.type", prefixSettingType.name)
                presenter.activity.finish()
            }

            else -> {
                val phoneNumber = arg as String
                @Suppress("UNCHECKED_CAST")
                (t as (Any?, Any?) -> Any?).invoke(ClipboardItemType.TEL, phoneNumber)
            }
        }
        // Every case that does not return earlier yields Unit.
        return Unit
    }
}
