/*
 * Implements a one-argument function whose behaviour depends on kind, with three untyped captured
 * values that each branch casts to a different type. Kind 0 takes a LazyListScope and registers
 * one lazy item per element of the captured list. Any other kind takes a ListShown state and may
 * launch a coroutine that loads the company's business cards. Both branches return Unit, and a
 * wrong input or capture type fails with a ClassCastException.
 */
package app.compose.wrapper

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.ContextCallback
import com.welrerio.domain.entity.CompanyId
import app.companydetail2.CompanyDetailActionJob
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactListLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // LazyColumn の項目を登録する
            0 -> {
                // For kind 0, firstCapture must be an ArrayList; its size is the item count, and a
                // null key makes Compose key each item by its index.
                val items = firstCapture as ArrayList<*>
                (input as LazyListScope).items(
                    count = items.size,
                    key = null,
                    contentType = ContextCallback(ErrorType, 1, items),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        WeekItemContent(items, secondCapture as Function3<*, *, *, *>, thirdCapture as Function1<*, *>),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            // 一覧表示時に会社の名刺を読み込む
            else -> {
                // For any kind other than 0, input must be a ListShown state.
                val listShown = input as GaldaRiaState.ListShown
                if (listShown.shouldLoad) {
                    // The hard cast throws unless firstCapture is a CompanyDetailState, while the
                    // safe cast gives null for any non-Loaded state, so nothing is launched until
                    // loading has finished.
                    val loaded = (firstCapture as CompanyDetailState) as? CompanyDetailState.Loaded
                    if (loaded != null) {
                        val companyId: CompanyId? = loaded.companyId
                        // Without a company id there is nothing to page, so the load is skipped.
                        if (companyId != null) {
                            (secondCapture as CoroutineScope).launch(
                                block = CompanyDetailActionJob(
                                    thirdCapture as PagingLoadCompanyBizCardsActionCreator,
                                    companyId,
                                    listShown,
                                    null,
                                ),
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
