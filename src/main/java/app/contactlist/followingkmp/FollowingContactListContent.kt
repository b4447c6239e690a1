package app.contactlist.followingkmp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.FollowingScreen
import app.lists.ListLambdas
import app.shared.SharedActionLambdas
import app.shared.SharedTaskLambdas
import app.shared.SharedInputLambdas
import app.shared.SharedStartLambdas
import app.shared.SharedLambdas
import app.common.CommonActionLambdas
import app.items.ItemLambdas
import app.details.DetailLambdas
import app.events.EventLambdas
import app.events.EventHandlerLambdas
import app.pairs.PairLambdas
import app.tasks.TaskLambdas
import app.values.ValueLambdas
import app.results.ResultLambdas

/**
 * フォロー中のコンタクト一覧画面を表示する
 *
 * @param screen 表示元のFragment
 */
@Composable
fun FollowingContactListContent(
    screen: KmpFollowingContactListFragment
) {
    // Arguments are matched by position, so reordering or inserting one moves every later value
    // onto a different FollowingScreen parameter. Every Lambdas object is built around the same
    // fragment, so they all act on one view model and one event stream.
    FollowingScreen(
        screen.viewModel,
        Modifier.fillMaxSize(),
        ListLambdas(3, screen),
        SharedActionLambdas(7, screen),
        SharedTaskLambdas(7, screen),
        CommonActionLambdas(8, screen),
        ItemLambdas(2, screen),
        DetailLambdas(5, screen),
        SharedInputLambdas(5, screen),
        EventLambdas(2, screen),
        EventHandlerLambdas(5, screen),
        PairLambdas(1, screen),
        SharedStartLambdas(6, screen),
        TaskLambdas(7, screen),
        ValueLambdas(4, screen),
        ResultLambdas(3, screen),
        FollowingListLambdas(0, screen),
        SharedLambdas(4, screen),
        screen.events,
    )
}
