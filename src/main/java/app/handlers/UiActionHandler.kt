/*
 * Runs one of several UI or data steps on a single callback value. actionId picks a branch, and
 * each branch casts value and target to the types it expects. Branches render reaction and
 * contact-list state, load an information page, submit a search, open a URL, track tab events,
 * copy filter properties, refetch a detail, dispatch view-model actions and fill a serial
 * descriptor. Every branch returns Unit. An actionId outside 0 to 12 falls through to the pin-code
 * branch, and a mismatched value or target throws ClassCastException.
 */
package app.handlers

import analytics.AnalyticsEvent
import analytics.BizCardListTabEvent
import analytics.CompanyTabEvent
import analytics.EventTracker
import analytics.OpportunityListTabEvent
import android.net.Uri
import browser.BrowserLauncher
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Information
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companynews.companynews.CompanyNewsAdapter
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.TallaDexAction
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.feature.privacysetting.PinCodeSettingActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import companydetail.CompanyDetailTab
import companyfilter.FilterProperties
import companyfilter.FilterPropertiesHolder
import persondetail.contactlist.ui.ContactListAdapter
import personcontact.list.PersonContactListState as PersonContactsState
import departmentsearch.ColleagueSearchQuery
import app.information.InformationDetailPresenter
import handlers.NetworkErrorRetryHandler
import handlers.UnknownErrorRetryHandler
import pincode.PinCodeViewState
import reaction.ReactionCountState
import viewutil.hideKeyboard
import viewutil.setVisible
import app.webview.loadHtml
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Function shared by several UI callbacks: [actionId] selects the action and
 * [target] is the object the action works on.
 */
class UiActionHandler(
    @JvmField val actionId: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (actionId) {
            // Renders one ReactionCountState onto the contact detail binding. Visibility, texts,
            // colours and click listeners are all set again on every emission, so the screen
            // always shows the latest state.
            0 -> {
                val icons = value as ReactionCountState
                val binding = (target as ContactDetailActivity).binding

                binding.reactionAndMessageThreadCountArea.setVisible(icons.isReactionAndMessageThreadCountAreaVisible)
                binding.reactionCountArea.setVisible(icons.isReactionCountAreaVisible)
                binding.countButtonDivider.setVisible(icons.isCountButtonDividerVisible)
                binding.reactionCountText.setText(icons.reactionCountText)
                // The activity serves as the Context for getColor, so reactionIconColor and
                // reactionLabelColor must be colour resource ids, not colour values.
                binding.reactionButtonIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(target, icons.reactionIconColor))
                binding.reactionButtonText.setTextColor(androidx.core.content.ContextCompat.getColor(target, icons.reactionLabelColor))

                binding.reactionCountArea.setOnClickListener(ClickRouter(0, target))
                // The button listener is given this emission's state object; each new state
                // replaces the listener, so a click acts on the state rendered last.
                binding.reactionButtonArea.setOnClickListener(StateClickRouter(target, 0, icons))

                binding.messageThreadCountArea.setVisible(icons.isMessageThreadCountAreaVisible)
                binding.messageThreadCountText.setText(icons.messageThreadCountText)
                binding.messageThreadCountArea.setOnClickListener(ClickDispatcher(0, target))
                Unit
            }
            // The progress bar and both error views are hidden before the body loads, so only the
            // web view is shown.
            1 -> {
                val info = value as Information
                val view = target as InformationDetailPresenter
                val activity = view.activity
                activity.binding.webView.setVisible(true)
                activity.binding.progressBar.setVisible(false)
                activity.binding.unknownError.setVisible(false)
                activity.binding.networkError.setVisible(false)
                view.activity.binding.webView.loadHtml(info.body)
                Unit
            }
            2 -> {
                // The keyword is sent as a query action, and then the search field loses focus and
                // the keyboard is hidden, so results are not covered.
                val state = value as ColleagueSearchQuery
                val activity = target as DepartmentColleagueSearchActivity
                val viewModel = activity.searchDepartmentColleagueActionCreator
                val query = state.keyword.value
                viewModel.execute(TallaDexAction.QueryAction(query))

                val binding = activity.binding
                binding.searchView.clearFocus()
                activity.hideKeyboard()
                Unit
            }
            3 -> {
                // The states are checked in order: Empty, then PersonContactsShown, then Failed,
                // then Initial. Any other state ends in the network-error view with a retry
                // handler.
                val contactsStateState = value as PersonContactsState
                val activity = target as PersonContactListActivity

                if (contactsStateState is PersonContactsState.Empty) {
                    activity.adapter.showLoading()
                    return Unit
                }

                if (contactsStateState is PersonContactsState.PersonContactsShown) {
                    val state = contactsStateState
                    val propertyList = state.personContractsProperties

                    val contactListAdapter = activity.adapter
                    // Old rows are cleared even when the new list is empty; notifyDataSetChanged
                    // is only called here when rows were added.
                    contactListAdapter.clearItems()
                    if (propertyList.isNotEmpty()) {
                        val list = contactListAdapter.items
                        // Each property is wrapped in a new ContactItem in list order; for
                        // example, three properties append three items in that order.
                        val contactItems = propertyList.map { property ->
                            val item = ContactListAdapter.ContactItem()
                            item.viewProperty = property
                            item
                        }
                        list.addAll(contactItems)
                        contactListAdapter.notifyDataSetChanged()
                    }

                    // While isLoading is set, the loading row stays below the shown rows;
                    // otherwise loading stops.
                    if (state.isLoading) {
                        activity.adapter.showLoading()
                    } else {
                        activity.stopLoading()
                    }
                    return Unit
                }

                if (contactsStateState is PersonContactsState.Failed) {
                    activity.stopLoading()
                    activity.adapter.showEmpty(
                        R.drawable.ic_contact_empty,
                        R.string.contact_list_list_empty_text,
                    )
                    return Unit
                }

                if (contactsStateState is PersonContactsState.Initial) {
                    activity.stopLoading()
                    activity.adapter.showError(UnknownErrorRetryHandler(activity))
                } else {
                    activity.stopLoading()
                    activity.adapter.showNetworkError(NetworkErrorRetryHandler(activity))
                }
                Unit
            }
            4 -> {
                // Only the cast runs, so a non-null value that is not a CharSequence throws; the
                // text itself is not used.
                value as CharSequence?
                val activity = target as MessageToSelectionActivity
                activity.adapter.clearItems()
                activity.adapter.showLoading()
                Unit
            }
            5 -> {
                val id = value as TranscriptionSuggestedTelvaViaId
                (target as (TranscriptionSuggestedTelvaViaId) -> Any?).invoke(id)
                Unit
            }
            6 -> {
                val url = value as String
                // Uri.parse does not validate the string; a malformed URL still reaches
                // BrowserLauncher.
                val parsedUrl = Uri.parse(url)
                val activity = target as CompanyDetailSocActivity
                BrowserLauncher(activity, parsedUrl).launch()
                Unit
            }
            7 -> {
                val tab = value as CompanyDetailTab
                // This when has no else and is used as a value, so it must cover every
                // CompanyDetailTab subtype; a new tab type needs its own arm before this compiles.
                // Every event here gets the argument 2.
                val event: AnalyticsEvent = when (tab) {
                    CompanyDetailTab.CompanyTab -> CompanyTabEvent(2)
                    is CompanyDetailTab.GaldaRiaTab -> BizCardListTabEvent(2)
                    is CompanyDetailTab.OpportunityListTab -> OpportunityListTabEvent(2)
                }
                (target as EventTracker).track(event)
                Unit
            }
            8 -> {
                val progress = value as FilterProperties
                (target as FilterPropertiesHolder).properties.value =
                    FilterProperties(progress.condition, progress.date)
                Unit
            }
            9 -> {
                value as Unit
                val detailActivity = target as TelvaViaDetailActivity
                // With no "key.biz.card.id" extra on the intent, nothing is fetched and the call
                // does nothing.
                val telvaViaId = detailActivity.intent.getStringExtra("key.biz.card.id")
                if (telvaViaId != null) {
                    detailActivity.viewModel.fetchTelvaViaDetail(telvaViaId)
                }
                Unit
            }
            10 -> {
                val name = value as String
                val activity = target as VallaNixActivity
                // The name is wrapped in a LastName action and dispatched to the activity's view
                // model.
                activity.viewModel.dispatch(VallaNixAction.LastName(name))
                Unit
            }
            11 -> {
                val companyNews = value as QuataVan.CompanyNews
                val newsAdapter = target as CompanyNewsAdapter
                // Forwards the clicked news item to the adapter's listener.
                newsAdapter.listener.onNewsClicked(companyNews)
                Unit
            }
            12 -> {
                // Adds one element per entry of the serializer map to the descriptor being built.
                val builder = value as ClassSerialDescriptorBuilder
                val serializer = target as vg0.e_2<*>
                // Keys are cast to String and values to KSerializer. One element is added per entry,
                // in the map's iteration order.
                for ((key, entrySerializer) in serializer.e.entries) {
                    val elementName = key as String
                    val descriptor = (entrySerializer as KSerializer<*>).descriptor
                    // Each element is added with no annotations and as not optional; for keys "a"
                    // then "b", the elements become "a" at index 0 and "b" at index 1.
                    builder.element(elementName, descriptor, emptyList(), false)
                }
                Unit
            }
            else -> {
                // Reached for any actionId not matched above; the view state goes to the pin-code
                // presenter unchanged.
                val viewState = value as PinCodeViewState
                val presenter = (target as PinCodeSettingActivity).presenter
                presenter.onViewStateChanged(viewState)
                Unit
            }
        }
    }
}
