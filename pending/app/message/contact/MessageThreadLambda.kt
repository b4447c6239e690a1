/*
 * A reusable single-argument callback whose kind picks one of three actions: emit lazy list rows
 * for a section's scroll items, register the application's Koin modules, or request the next page
 * of company opportunities. The first and second constructor values are cast differently per kind,
 * so each kind needs matching arguments or the casts throw.
 */
package app.message.contact

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.di.common.commonModule
import app.di.core.coreFactoryModule
import app.di.core.coreModule
import app.di.data.dataModule
import app.di.domain.domainModule
import app.di.presentation.presentationModule
import app.di.repository.repositoryModule
import app.di.startup.startupModule
import app.di.usecase.useCaseModule
import org.koin.core.KoinApplication

/**
 * Shared single-argument callback; [kind] selects which of three actions runs.
 */
class MessageThreadLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            // Lazy row content: one entry per scroll item of the section.
            0 -> (p1 as LazyListScope).run {
                val scrollItems = (first as app.chat.history.MessageThreadCreateMessageSectionViewProperty).scrollItems
                val onEvent = second as (Any?) -> Unit
                // Compose lazy lists require unique keys, so scroll item ids must not repeat
                // within the section.
                items(scrollItems, key = { it.id }) { item -> item.Item(onEvent) }
            }
            // Koin start-up: registers the application modules.
            1 -> (p1 as KoinApplication).modules(
                listOf(
                    startupModule(first as app.di3.ServiceLocator, second as app.callbacks.IntPriorityQueue),
                    coreModule(),
                    commonModule,
                    dataModule(),
                    domainModule(),
                    repositoryModule(),
                    coreFactoryModule(),
                    presentationModule(),
                    useCaseModule(),
                ),
            )
            else -> {
                val contentShown = p1 as app.companydetail.ui.CompanyDetailState.ContentShown
                val pageState = contentShown.pageState
                // Paging happens only for a shown page marked isSingleLoad. The company id is read
                // from the first state, not the argument, and nothing is requested if that state
                // is not ContentShown or has no id.
                if (pageState is app.companydetail.ui.PageState.PageShown && pageState.isSingleLoad) {
                    ((first as app.companydetail.ui.CompanyDetailState) as? app.companydetail.ui.CompanyDetailState.ContentShown)
                        ?.companyId
                        ?.let { (second as companydetail.flux.PagingLoadOpportunitiesActionCreator).invoke(it, pageState.nextPageNumber) }
                }
            }
        }
    }
}
