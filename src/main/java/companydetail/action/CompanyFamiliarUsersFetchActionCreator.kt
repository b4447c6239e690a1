/*
 * Loads the users familiar with a company and turns them into list items for the company detail
 * screen. createActions first dispatches a loading state. It then fetches the users through the
 * repository and dispatches a ContentState holding one CompanyFamiliarUserItem per user. Each item
 * gets its rank label and click listeners from the shared familiarUserContext.
 */
package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailState
import familiaruser.CompanyFamiliarUserItem
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import repository.CompanyRepositoryHolder

class CompanyFamiliarUsersFetchActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val companyRepositoryHolder: CompanyRepositoryHolder,
    private val familiarUserContext: CompanyFamiliarUserItem.FamiliarUserContext,
) : ScreenInstanceApiActionCreator1<CompanyId>() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    override suspend fun createActions(action: CompanyId) {
        // Loading is dispatched before the request so observers can show it. If the request
        // throws, LoadingState is the last state this method sends.
        dispatcher.dispatch(CompanyFamiliarUsersAction(CompanyDetailState.LoadingState))

        val familiarUsers = companyRepositoryHolder.value.getCompanyFamiliarUsers(
            companyId = action.toString(),
        ).items

        dispatcher.dispatch(
            CompanyFamiliarUsersAction(
                CompanyDetailState.ContentState(
                    familiarUsers.mapTo(ArrayList<Any>()) { familiarUser ->
                        CompanyFamiliarUserItem(
                            rankText = familiarUserContext.context.getString(
                                R.string.company_detail_rank_label_text,
                                familiarUser.rank
                            ),
                            name = familiarUser.name,
                            familiarUser = familiarUser,
                            ownedBizCardsCount = familiarUser.ownedTelvaViaNumber,
                            telvaViaClickListener = CompanyFamiliarUserItem.BizCardsClickListener(familiarUser, familiarUserContext),
                            userClickListener = CompanyFamiliarUserItem.UserClickListener(familiarUser, familiarUserContext),
                            id = familiarUser.id,
                        )
                    }
                )
            )
        )
    }
}
