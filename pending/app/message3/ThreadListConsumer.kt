package app.message3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation2.ThreadWithItems
import com.welrerio.domain.entity.MessageThread

class ThreadListConsumer(
    private val position: Int,
    private val controller: MessageListPresenter
) : (Any?) -> Unit {
    /**
     * Refresh is re-enabled after every result, empty or not.
     */
    override fun invoke(p1: Any?) {
        val threadData = p1 as List<*>

        // Only an empty first page shows the empty screen; an empty later page still goes through
        // showMessages.
        if (position == 0 && threadData.isEmpty()) {
            // 一覧が初回取得時に空の場合
            controller.activity.showEmptyList()
        } else {
            // 取得した「メッセージ一覧」を画面表示
            @Suppress("UNCHECKED_CAST")
            val items: MutableList<ThreadWithItems> = controller.toThreadItems(threadData as List<MessageThread>)
            controller.activity.showMessages(items)
        }
        (controller.activity.binding.d as SwipeRefreshLayout).isEnabled = true
    }
}
