/*
 * Holds the home screen as one of five states, and reduces company detail and card action progress
 * into the feed of a ShowContent state. Each reducer changes the state only when the screen shows
 * content and its feed is a ShowList; every other combination is returned unchanged. For a list,
 * each news item is mapped once and its feed id is compared with the update's id through
 * FeedId.isSame. A matching item is rebuilt as another NewsItem subclass with the same id, body
 * and isFirstItem.
 */
package app.promotion2

import com.welrerio.domain.entity.CompanyNews

sealed class HomeScreenState {
    data class ShowContent(
        val virtualCardState: VirtualCardState,
        val feedScreenState: FeedState,
        val showSwipeRefreshIndicator: Boolean
    ) : HomeScreenState()

    data class ShowEmpty(
        val showSwipeRefreshIndicator: Boolean
    ) : HomeScreenState()

    object Loading : HomeScreenState()

    object Initializing : HomeScreenState()

    object Unavailable : HomeScreenState()

    /**
     * Both functions take the current state plus one update and build the result with copy, so the
     * input state is never modified and callers must store the returned value.
     */
    object HomeScreenStateReducer {
        // Moves the matching news item between visible, loading and hidden while a company detail loads.
        fun reduceDetail(
            current: HomeScreenState,
            update: DetailState
        ): HomeScreenState = when (current) {
            is ShowContent ->
                current.copy(
                    feedScreenState = when (val feedScreenState = current.feedScreenState) {
                        is FeedState.ShowList ->
                            feedScreenState.copy(
                                newsItems = feedScreenState.newsItems.map { newsItem ->
                                    val companyNews = newsItem.body
                                    // The delegate is read only through feedId.value in the
                                    // id-matching branches, so Idle and Absent updates never
                                    // consult it.
                                    val feedId by newsItem.lazyValue
                                    when (update) {
                                        // This branch checks only the item type and ignores the
                                        // id, so every LoadingItem becomes a VisibleNewsItem,
                                        // including one that reduceCard set loading.
                                        DetailState.Idle, DetailState.Absent ->
                                            if (newsItem is NewsItem.LoadingItem) {
                                                NewsItem.VisibleNewsItem(
                                                    newsItem.id, companyNews, newsItem.isFirstItem
                                                )
                                            } else {
                                                newsItem
                                            }

                                        is DetailState.LoadingDetail -> when {
                                            // Example: with items A and B visible, LoadingDetail
                                            // carrying B's id leaves A alone and turns B into a
                                            // LoadingItem; a later SuccessDetail for B turns it
                                            // into an ObraRelItem.
                                            FeedId.isSame(update.id, feedId.value) -> {
                                                // Only a visible item whose body is a CompanyNews
                                                // can start loading, and the smart-cast body is
                                                // passed both as the body and as the companyNews
                                                // argument; any other item, including one already
                                                // loading, is kept.
                                                if (newsItem is NewsItem.VisibleNewsItem && companyNews is CompanyNews) {
                                                    NewsItem.LoadingItem(
                                                        newsItem.id, companyNews, newsItem.isFirstItem,
                                                        companyNews
                                                    )
                                                } else {
                                                    newsItem
                                                }
                                            }

                                            else -> newsItem
                                        }

                                        is DetailState.SuccessDetail ->
                                            when {
                                                FeedId.isSame(update.id, feedId.value) -> {
                                                    // Only an item that is still loading is promoted,
                                                    // and the companyNews captured when loading began is
                                                    // handed on to the ObraRelItem; a matching item in
                                                    // any other state is left as it is.
                                                    if (newsItem is NewsItem.LoadingItem)
                                                        NewsItem.ObraRelItem(
                                                            newsItem.id, companyNews, newsItem.isFirstItem,
                                                            newsItem.companyNews
                                                        )
                                                    else
                                                        newsItem
                                                }

                                                else ->
                                                    newsItem
                                            }
                                    }
                                }
                            )
                        // Non-list feed states have no items to update and are returned as they
                        // are, but showSwipeRefreshIndicator is still set to false below, so the
                        // indicator clears on every ShowContent result.
                        FeedState.Initial,
                        FeedState.Empty,
                        FeedState.Cleared ->
                            feedScreenState

                    },
                    showSwipeRefreshIndicator = false
                )

            is ShowEmpty,
            Initializing,
            Loading,
            Unavailable ->
                current
        }

        // Moves the matching news item between hidden, loading and visible while a card action runs.
        fun reduceCard(
            current: HomeScreenState,
            update: CardAction
        ): HomeScreenState = when (current) {
            is ShowContent ->
                current.copy(
                    feedScreenState = when (val feedScreenState = current.feedScreenState) {
                        is FeedState.ShowList ->
                            feedScreenState.copy(
                                newsItems = feedScreenState.newsItems.map { newsItem ->
                                    val feedId by newsItem.lazyValue
                                    // Card actions run the cycle in the opposite direction from
                                    // reduceDetail: an ObraRelItem becomes a LoadingItem, which
                                    // keeps its companyNews, and then becomes a VisibleNewsItem.
                                    when (update) {
                                        // Like the idle branch of reduceDetail, this ignores the
                                        // id and turns every LoadingItem into an ObraRelItem,
                                        // including one that reduceDetail set loading.
                                        CardAction.Idle, CardAction.Absent ->
                                            if (newsItem is NewsItem.LoadingItem) {
                                                NewsItem.ObraRelItem(
                                                    newsItem.id, newsItem.body, newsItem.isFirstItem,
                                                    newsItem.companyNews
                                                )
                                            } else {
                                                newsItem
                                            }

                                        is CardAction.Loading ->
                                            if (FeedId.isSame(update.id, feedId.value) && newsItem is NewsItem.ObraRelItem) {
                                                // Example: ObraRelItem B receives Loading with B's
                                                // id and becomes a LoadingItem; Success with B's id
                                                // then yields a VisibleNewsItem whose constructor
                                                // takes no companyNews.
                                                NewsItem.LoadingItem(
                                                    newsItem.id, newsItem.body, newsItem.isFirstItem,
                                                    newsItem.companyNews
                                                )
                                            } else {
                                                newsItem
                                            }

                                        is CardAction.Success ->
                                            if (FeedId.isSame(update.id, feedId.value) && newsItem is NewsItem.LoadingItem) {
                                                NewsItem.VisibleNewsItem(
                                                    newsItem.id, newsItem.body, newsItem.isFirstItem
                                                )
                                            } else {
                                                newsItem
                                            }
                                    }
                                }
                            )
                        FeedState.Initial,
                        FeedState.Empty,
                        FeedState.Cleared ->
                            feedScreenState
                    },
                    showSwipeRefreshIndicator = false
                )

            is ShowEmpty,
            Initializing,
            Loading,
            Unavailable ->
                current
        }
    }
}
