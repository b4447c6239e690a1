package app.home.feed

/**
 * ニュースのイベントリスナ。
 */
interface FeedNewsActions {

    /**
     * ニュースがクリックされた
     */
    fun onNewsClicked()

    /**
     * ニュースが削除された
     */
    fun onNewsDismissed()
}
