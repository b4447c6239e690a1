/*
 * Handles selection and state callbacks for several screens, choosing the branch by kind and
 * casting target and argument to that branch's types. Most branches update a fragment, an activity
 * or a host view model in place and return Unit. The opportunity branch instead returns an
 * OpportunityViewState that it derives from a paged DataState. The card list branch keeps the
 * adapter, the paging scroll listener and the section visibility in step for each CardListState,
 * and if kind does not match the passed types, the cast fails.
 */
package app.handlers

import app.persondetail.additionalitem.state.AdditionalItemState
import app.analytics.event.SelectionEvent
import android.graphics.Bitmap
import telvavia.selection.IxraRixFragment
import app.cardlist.CardListState
import clipboard.copyToClipboard
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.solberex.SearchAction
import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import quatavan.models.RenewalTelvaViaNewsEpoxyModel
import extensions.sendEmailFromActivity
import java.io.FileOutputStream
import app.callbacks2.ClickDispatcher
import app.opportunity.flux.OpportunityItemViewPropertyList
import app.opportunity.flux.OpportunityStore
import app.opportunity.flux.DataState
import app.opportunity.flux.OpportunityViewState
import com.welrerio.flux.core.network.ApiErrorPayload
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.EmailRequest
import drasalin.DrasaLinText
import toast.util.Toaster

/**
 * kind is fixed at construction and checked again on every call, and target is the object that the
 * chosen branch acts on.
 */
public class SelectionSubscriber(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedId = obj as CharSequence

                val adapter = (target as TelvaViaSelectActivity).pagerAdapter
                // Selection is cleared in every attached IxraRixFragment. The safe cast
                // skips other fragments.
                adapter.fragmentManager.fragments
                    .forEach {
                        (it as? IxraRixFragment)?.let { fragment ->
                            fragment.presenter.clearSelection()
                        }
                    }
            }

            1 -> {
                val text = obj as DrasaLinText
                val activity = target as SolbeRexActivity
                // A picked suggestion is never a cleared text, so it always asks for a search.
                activity.searchQueryEditActionCreator.dispatchState(
                    SearchAction.Inputting(
                        query = text,
                        isSearchRequired = true,
                    )
                )
            }

            2 -> {
                val s = obj as String
                val fragment = target as OwnTelvaViaFragment
                // Copies the text under the common copy label, then shows a confirmation toast
                // only while the fragment is attached, because context is null otherwise.
                copyToClipboard(fragment, fragment.getString(R.string.common_copy_label_text), s)

                fragment.context?.let { context ->
                    Toaster.showCopyCompleted(context)
                }
            }

            3 -> {
                val additionalItemState = obj as AdditionalItemState
                val host = target as ContactDetailHost
                // visible is true only while Loading and loaded is true only for Loaded. LoadFail
                // sets both to false.
                when (additionalItemState) {
                    AdditionalItemState.Loading -> {
                        val sectionData = host.profileViewModel
                        sectionData.hasLoaded = false
                        sectionData.visible.value = true
                    }

                    is AdditionalItemState.Loaded -> {
                        val sectionData = host.profileViewModel
                        sectionData.hasLoaded = true
                        sectionData.visible.value = false
                        sectionData.additionalItem.value = additionalItemState.item
                    }

                    AdditionalItemState.LoadFail -> {
                        val sectionData = host.profileViewModel
                        sectionData.hasLoaded = false
                        sectionData.visible.value = false
                    }
                }
            }

            4 -> {
                val state = obj as DataState<*>

                val viewState = when (state) {
                    // The store's loading state stands for the first load and for later pages
                    // alike: only the first page shows the loading view, a later page keeps the
                    // list.
                    is DataState.Loading -> {
                        val isFirstPage = state.pageNumber.isFirst  // 初回読み込み時
                        if (isFirstPage) {
                            OpportunityViewState.LOADING
                        } else {
                            OpportunityViewState.SHOW_LIST
                        }
                    }

                    is DataState.Success -> {
                        // A null payload and an empty item list both give EMPTY, and one or more
                        // items give SHOW_LIST.
                        val list = state.data as OpportunityItemViewPropertyList?
                        if (list != null && !list.items.isEmpty()) {
                            OpportunityViewState.SHOW_LIST
                        } else {
                            OpportunityViewState.EMPTY
                        }
                    }

                    is DataState.Error -> {
                        // Errors replace the screen only on the first page. A failure on a later
                        // page keeps SHOW_LIST.
                        val isFirstPage = state.pageNumber.isFirst
                        if (isFirstPage) {
                            // For example, a NetworkError on the first page gives NETWORK_ERROR,
                            // and any other first-page error gives UNKNOWN_ERROR.
                            when (state.error) {
                                is ApiErrorPayload.NetworkError -> OpportunityViewState.NETWORK_ERROR
                                else -> OpportunityViewState.UNKNOWN_ERROR
                            }
                        } else {
                            OpportunityViewState.SHOW_LIST
                        }
                    }
                }
                // This is the only branch whose result is not Unit; the caller receives the view
                // state from it.
                return viewState
            }

            5 -> {
                val emailRequest = obj as EmailRequest

                // The request's address and body are passed to the activity's email helper.
                sendEmailFromActivity(
                    target as TelvaViaDetailActivity,
                    emailRequest.email,
                    emailRequest.body,
                )
            }

            6 -> {
                // The bitmap is written as JPEG at quality 100, the highest, into the stream, and
                // this branch does not close the stream.
                val stream = obj as FileOutputStream
                (target as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

            7 -> {
                val cardListState = obj as CardListState
                val fragment = target as CompanyDetailTelvaViaFragment
                // On error the list is emptied, paging restarts from the beginning and the loading
                // footer is shown. States other than these five leave the fragment unchanged.
                if (cardListState is CardListState.ErrorState) {
                    fragment.telvaViaAdapter.clear()
                    fragment.pagingScrollListener.reset()
                    fragment.telvaViaAdapter.showLoadingFooter()
                } else if (cardListState is CardListState.ShowList) {
                    if (!cardListState.isLoading) {
                        // A ShowList that is no longer loading marks the last page only when no
                        // further page exists, so the scroll listener stops requesting more.
                        fragment.pagingScrollListener.isLastPage = !cardListState.hasNext
                    }
                    val bizCards = cardListState.bizCards
                    // On each ShowList the adapter is cleared and refilled with the full card
                    // list, sorted by exchange date with the newest first, rather than appended
                    // to.
                    fragment.telvaViaAdapter.clear()
                    fragment.telvaViaAdapter
                        .setBizCards(bizCards, TelvaViaSort.EXCHANGE_DATE_DESC)
                    // The footer stays visible while hasNext is true and is hidden once the last
                    // page has arrived.
                    if (cardListState.hasNext) {
                        fragment.telvaViaAdapter.showLoadingFooter()
                    } else {
                        fragment.telvaViaAdapter.hideLoadingFooter()
                    }
                } else if (cardListState is CardListState.EmptyState) {
                    fragment.telvaViaAdapter.hideLoadingFooter()
                    // An empty list also ends paging, so the scroll listener requests no further
                    // page.
                    fragment.pagingScrollListener.isLastPage = true
                    fragment.telvaViaAdapter
                        .showEmptyMessage(R.string.common_biz_card_list_empty, null, null)
                } else if (cardListState is CardListState.LoadingState) {
                    fragment.telvaViaAdapter.hideLoadingFooter()
                    // While loading, only the progress section is visible.
                    fragment.setSectionVisibility(showList = false, showProgress = true, showNetworkError = false)

                    // The retry button's listener is set here, before the network error section
                    // can be shown.
                    fragment.binding?.networkErrorView?.actionButton?.setOnClickListener(
                        ClickDispatcher(5, fragment)
                    )
                } else if (cardListState is CardListState.InitialState) {
                    fragment.telvaViaAdapter.hideLoadingFooter()
                    // InitialState shows the network error section and hides the list and the
                    // progress section.
                    fragment.setSectionVisibility(showList = false, showProgress = false, showNetworkError = true)
                }
            }

            8 -> {
                val isEnabled = obj as Boolean
                val activity = target as NotificationSettingActivity
                // When notificationSetting is null, the safe call drops the new value.
                activity
                    .presenter
                    .notificationSetting
                    ?.isDigitizeFailureNotificationEnabled = isEnabled
            }

            else -> {
                // The fallback handles every kind other than 0 to 8.
                val news = obj as QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews

                val listener = (target as RenewalTelvaViaNewsEpoxyModel).listener
                // The news entity is mapped to the renewal model before the router builds the
                // intent from it.
                val intent = listener.newsDetailModuleRouter
                    .createRenewalTelvaViaIntent(listener.quataVanDetailMapper.toRenewalTelvaViaModel(news))
                listener.startActivity(intent)

                // Tracking runs after the activity has been started and uses fixed arguments.
                listener.trackingEventSubmitter.tracker.track(SelectionEvent.HRChangeInNewsList("RENEWAL_TELVAVIA", 2))
            }
        }
        return Unit
    }
}
