/*
 * Implements many unrelated callbacks with one function class: the integer kind picks a branch,
 * and that branch casts the stored target and the single argument to the types it expects. Nothing
 * is shared between branches, and no state is kept beyond the two constructor values. A mismatch
 * between kind, target and argument types surfaces as a ClassCastException at call time. Most
 * branches return Unit; kinds 2 and 3 return a String and kind 6 returns true.
 */
package app.cardsection

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.analytics.event.ClipboardItemType
import app.telvavia.cache.ImageRequest
import telvavia.countryselect.CountrySelectAction
import app.country.SelectableCountryItem
import app.finance.format.FinanceTextFormatter
import app.finance.format.OptionalText
import app.handlers.ContactMemoPresenter
import app.imageview.intoLoadingLayout
import app.message3.MessageUserAdditionPresenter
import app.recentlyviewed2.RecentlyViewedAvailability
import app.recentlyviewed2.RecentlyViewedState
import app.registration.RegistrationState
import app.telvavia.db.TelvaViaSyncDao_Impl
import app.tag.listeners.TagEditPresenter
import app.toolbar.sendSms
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import app.persondetail.ui.PersonDetailFragment
import kotlin.NoWhenBranchMatchedException

/**
 * Kinds 0 to 10 each select a specific branch; any other value falls through to the country-search
 * branch.
 */
class LambdaDispatcher constructor(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Passes the copied text with the sales-destinations clipboard type, the same pairing used
        // by onCopy in InformationSectionContent.
        0 -> {
            val arg = p1 as String
            @Suppress("UNCHECKED_CAST")
            (target as (ClipboardItemType, String) -> Unit)(
                ClipboardItemType.SALES_DESTINATIONS, arg
            )
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val arg = p1 as List<com.welrerio.domain.entity.ContactMemoTemplate>
            val target = target as ContactMemoPresenter
            // An empty list shows the empty state and leaves the presenter's stored templates as
            // they were; otherwise the list is stored before the picker opens.
            if (arg.isEmpty()) {
                target.activity.showEmptyTemplate()
            } else {
                target.templates = arg
                target.activity.showTemplatePicker(arg)
            }
            Unit
        }

        2 -> {
            val arg = p1 as ObvaTec
            val target = target as ContactEditActivity
            // A blank name, including one made only of spaces, is replaced by the hyphen string
            // resource.
            val a: String = arg.getViewedName(target)
            (if (a.isBlank()) target.getString(R.string.hyphen) else a)
        }

        3 -> {
            // Expects a pair of a string resource id and a nullable value; an id resolving to
            // "Name" gives "Name : " followed by the string form of the OptionalText.
            val arg = p1 as Pair<*, *>
            val rowId = arg.first as Int
            val b: String? = arg.second as String?
            val target = target as FinanceTextFormatter
            val a: String = target.resources.getString(rowId)
            val optional = OptionalText(b)
            "$a : $optional"
        }

        4 -> {
            val arg = p1 as RegistrationState
            val target = target as NewRegistrationFragment
            // The binding receives every state; the checks below only add side effects for two of
            // them.
            target.binding.setState(arg)
            if (arg is RegistrationState.CandidateLoaded) {
                val a: CandidateVirtualCard? = arg.candidate
                // A loaded state without a candidate adds no image.
                if (a != null) {
                    val i = target.imageLoader
                    val id = a.id.let { TelvaViaId(it) }
                    val aspet = TelvaViaImageAspect.DEFAULT
                    // The candidate id is wrapped as a TelvaViaId and requested at size M with the
                    // default aspect, and the drawable is then loaded into the included loading
                    // layout.
                    val requestDrawable = i.loadRequestDrawable(
                        /* request = */
                        ImageRequest(
                            /* telvaViaId = */ id,
                            /* size = */ TelvaViaImageSize.M,
                            /* aspect = */ aspet
                        )
                    )
                    val target =
                        target.binding.includedBinding.imageLoadingLayout
                    requestDrawable.intoLoadingLayout(
                        target
                    )
                }
            } else if (arg is RegistrationState.Unauthorized) {
                Toast.makeText(
                    target.context,
                    R.string.state_transition_standard_toast_message_error_unauthorized,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (arg == RegistrationState.Initial || arg == RegistrationState.Loading || arg == RegistrationState.Submitting || arg == RegistrationState.Completed) {
                // Nothing
            } else {
                // Reached only by a RegistrationState subtype not listed above, so a new subtype
                // without its own branch fails here at run time.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }

        5 -> {
            // A null cause does nothing, and a channel already closed for writing is not cancelled
            // a second time.
            val arg = p1 as Throwable?
            if (arg != null) {
                val target = target as io.ktor.utils.io.ByteWriteChannel
                if (!target.isClosedForWrite) {
                    target.cancel(arg)
                }
            }
            Unit
        }

        6 -> {
            // The error is only cast and never read; the adapter's retry control is wired to the
            // presenter's onRetryButtonClick.
            p1 as ApiError
            var a: MessageUserAdditionActivity =
                (target as MessageUserAdditionPresenter).activity
            var b2 =
                a.adapter
            var c: MessageUserAdditionPresenter =
                a.presenter
            b2.showRetry(c::onRetryButtonClick)
            // This kind yields true instead of Unit.
            true
        }

        7 -> {
            var a: String =
                p1 as String
            val fragment = target as PersonDetailFragment
            val context = fragment.context
            // A fragment with no context gets no SMS and no error.
            if (context != null) {
                sendSms(a, context, fragment::startActivity)
            }
            Unit
        }

        8 -> {
            // The DAO's relation fetch of the card owners, handed to Room's recursive map fetch.
            @Suppress("UNCHECKED_CAST")
            var a: androidx.collection.ArrayMap<String, relation.OwnerInfo> =
                p1 as androidx.collection.ArrayMap<String, relation.OwnerInfo>
            var b2: TelvaViaSyncDao_Impl =
                target as TelvaViaSyncDao_Impl
            b2.__fetchRelationshipOwnerSync(a)
            Unit
        }

        9 -> {
            // The value that triggers the reload is not read.
            var a: Any? =
                p1
            var b2: TagEditPresenter =
                target as TagEditPresenter
            b2.model.load()
            Unit
        }

        10 -> {
            val arg = p1 as RecentlyViewedState
            val isLoading = arg is RecentlyViewedState.Loading
            @Suppress("UNCHECKED_CAST")
            val liveData = target as MutableLiveData<RecentlyViewedAvailability>
            if (isLoading) {
                // While loading, Unavailable is written only when there is no value yet. Otherwise
                // the earlier availability stays.
                if (liveData.value == null) {
                    liveData.value = RecentlyViewedAvailability.Unavailable
                }
            } else if (arg is RecentlyViewedState.Error || arg is RecentlyViewedState.Content.NoResultsFound) {
                val a: Boolean = arg.isCompanyResearchEnabled
                liveData.value = RecentlyViewedAvailability.Empty(a)
            } else if (arg is RecentlyViewedState.Content.Found) {
                // Found passes the whole state into Available.
                liveData.value = RecentlyViewedAvailability.Available(arg)
            } else {
                // Any other state subtype throws.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }

        else -> {
            // The argument is the search query typed by the user.
            val b2 = p1 as String
            var a: SelectCountryActivity =
                target as SelectCountryActivity
            val dependencies = a.countryList
            val resources = dependencies.repository.context.resources
            // The candidate list is rebuilt on every query: NONE first, then one item for each
            // country-code entry in declaration order.
            val currentList = buildList {
                add(SelectableCountryItem.NONE)
                @Suppress("UNCHECKED_CAST")
                val filterList = TelvaViaCountryCodeSpecified.entries.toList()
                    .map {
                        val k = it.nameResId
                        SelectableCountryItem(
                            k,
                            it
                        )
                    }
                addAll(filterList)
            }
            val searchList = currentList.filter {
                val s = resources.getString(it.name)
                // Matching is a case-sensitive substring test on the localized name, and NONE is
                // tested too. An empty query matches everything, so with N entries the action
                // carries N + 1 items.
                s.contains(b2, false)
            }
            // The filtered result is copied into a new ArrayList before it is dispatched.
            val action = CountrySelectAction.SearchAction(b2, ArrayList(searchList))
            dependencies.dispatcher.dispatch(action)
            Unit
        }
    }
}
