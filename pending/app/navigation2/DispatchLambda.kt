package app.navigation2

import android.net.Uri
import app.analytics.event.TabChangeEvent
import app.cardsection.CardSectionAdapter
import app.companysection.CompanyInfoSection
import app.customtab.CustomTabLauncher
import app.descriptionsection.DescriptionSection
import app.intent.launchIntent
import app.itemlabel.ItemLabelTransform
import app.message3.MessageListPresenter
import app.news2.NewsState
import app.persondetail.ui.ContactDetailHost
import app.share.NewsShareInfo
import app.sharetitle.NewsShareTitleInfo
import lists.ListUtils as TextJoiner
import app.textsection.TextSection
import app.userdetail.UserDetailListController
import com.welrerio.domain.entity.ApiError
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment

// Several one-argument callbacks sharing one class; [id] selects the callback, [target] is its captured object.
class DispatchLambda(
    val id: Int,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * Every id outside 0 to 6 falls to the last branch. A target or argument of the wrong type for
     * its id throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val builder = arg as CardDetailBuilder.TextBuilder
                val overview = target as CompanyOverview
                builder.setHeader(overview.name)
                // Title and both fixed sections always appear; the later sections are added only
                // when their text is non-blank.
                builder.addSection(CompanyNameSection(0, overview))
                builder.addSection(CompanyInfoSection(1, overview))
                val categories = overview.categories
                if (!categories.isNullOrEmpty()) {
                    // Blank names are removed before joining, and the section is skipped when
                    // nothing non-blank remains.
                    val joined = TextJoiner.joinOrNull(categories.filterNot { it.isBlank() }, null)
                    if (joined != null && !joined.isBlank()) {
                        builder.addSection(TextSection(2, joined))
                    }
                }
                overview.categoryGroups?.forEach { group ->
                    val joined = group.categories
                        ?.filterNot { it.name.isBlank() }
                        ?.let { TextJoiner.joinOrNull(it, CategoryNameTransform(0)) }
                    if (joined != null && !joined.isBlank()) {
                        builder.addSection(CategoryGroupSection(group, 0, joined))
                    }
                }
                val description = overview.description
                if (description != null && !description.isBlank()) {
                    builder.addSection(DescriptionSection(2, overview))
                }
                Unit
            }
            1 -> {
                (target as LinkedHashSet<*>).joinToString("\n", transform = ItemLabelTransform(1))
            }
            2 -> {
                val action = arg as CardSectionAdapter.Row.Action
                (target as CardSectionAdapter).listener?.onActionClick(action)
                Unit
            }
            3 -> {
                val uiState = arg as NewsState.NewsItem
                val activity = target as NewsDispatcherActivity
                // URL-based news opens in a custom tab and the activity stays. The other kinds
                // start a detail screen and finish this activity.
                when (uiState) {
                    is NewsState.NewsItem.CompanyNews -> {
                        val uri = Uri.parse(uiState.companyNewsUrl)
                        CustomTabLauncher(activity, uri).launch(NewsShareInfo(uiState.title, uiState.companyName))
                    }
                    is NewsState.NewsItem.BelongingCompanyNews -> {
                        val response = uiState.response
                        val uri = Uri.parse(response.news.url)
                        CustomTabLauncher(activity, uri).launch(NewsShareTitleInfo(response.news.title))
                    }
                    is NewsState.NewsItem.ZalmeBex -> {
                        activity.startActivity(activity.newsDetailIntentFactory.createPersonnelChangeIntent(uiState.newsDto))
                        activity.finish()
                    }
                    is NewsState.NewsItem.InternalNews -> {
                        activity.startActivity(activity.newsDetailIntentFactory.createColleagueUpdatesIntent(uiState.newsDto))
                        activity.finish()
                    }
                    is NewsState.NewsItem.RenewalTelvaViaNews -> {
                        activity.startActivity(activity.newsDetailIntentFactory.createRenewalTelvaViaIntent(uiState.newsDto))
                        activity.finish()
                    }
                }
                Unit
            }
            4 -> {
                val apiError = arg as ApiError
                val presenter = target as MessageListPresenter
                // A 403 shows the error without setting a retry handler. Any other status wires
                // retry to the presenter.
                if (apiError.statusCode == 403) {
                    presenter.activity.showError(true)
                } else {
                    val activity = presenter.activity
                    activity.showError(false)
                    activity.errorView.setOnRetryClick(activity.presenter::onRetryButtonClick)
                }
                // Always returns true, whatever the status code.
                true
            }
            5 -> {
                // The list element type is unchecked here, so a wrong element type fails later,
                // not at this cast.
                val (count, list) = arg as Pair<Int, List<*>>
                val controller = target as UserDetailListController
                controller.fragment.listener?.onCountChanged(count)
                controller.update(0, list)
                Unit
            }
            6 -> {
                val index = arg as Int
                val fragment = target as OwnTelvaViaFragment
                // The tab event is sent before the selection is applied, and currentTabIndex is
                // updated last.
                fragment.viewModel.tracker.dispatch(TabChangeEvent())
                fragment.viewModel.onTabSelected(index)
                fragment.currentTabIndex = index
                Unit
            }
            else -> {
                val text = arg as String
                val fragment = target as ContactDetailHost
                val context = fragment.context
                // Context is null while the fragment is detached, and the text is then dropped
                // without launching.
                if (context != null) {
                    launchIntent(text, context, fragment::startActivity)
                }
                Unit
            }
        }
    }
}
