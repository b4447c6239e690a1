package app.information

import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.callbacks2.InformationItemMapper
import app.errorhandling.ApiErrorMessageHandler
import app.errorhandling.ForceLogoutHandler
import app.network.transport.ElementMapper
import app.network.transport.InformationUseCase
import app.network.transport.ResponseMapper
import com.welrerio.domain.constant.InformationScope
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.feature.information.InformationListActivity

internal class InformationListLoader(
    val activity: InformationListActivity,
    private val repository: InformationUseCase,
    private val router: ApiErrorMessageHandler,
    private val eventHandler: ForceLogoutHandler,
    private val tracker: ActionDispatcher,
) {
    private val disposables = IntPriorityQueue()

    /**
     * Requests a single page of at most 100 messages from offset 0, in every scope and in the
     * language of the locale setting.
     */
    fun loadInformationList() {
        val language = LocalizableLanguage.from(repository.localeSetting)
        fun toMessages(response: InfoMessageResult): List<InfoMessage?> {
            return response.messages
        }
        // The response list may hold null entries, and they are dropped before item mapping.
        fun toNonEmptyList(messages: List<InfoMessage?>): List<InfoMessage> {
            return messages.filterNotNull()
        }

        repository.source.getInformationList(
            language,
            InformationScope.ALL,
            100,
            0
        ).map(ResponseMapper(::toMessages)).map(ElementMapper(::toNonEmptyList)).flatMap(InformationItemMapper {
            activity.addFooterViewAndNotifyDataSetChanged(
                it
            )
        }).doFinally {
            activity.removeFooterViewAndNotifyDataSetChanged()
        }.subscribeWithHandlers(
            router, eventHandler = eventHandler,
            onSuccess = {
                activity.adapter.addList(it)
            },
            onFinish = {
                activity.removeFooterViewAndNotifyDataSetChanged()
            },
            onFailure = {
                activity.startDetailActivity(it)
            }).let(disposables::register)
    }

}
