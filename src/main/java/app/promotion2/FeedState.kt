/*
 * Defines the feed's states and a reducer that computes the next state from an update. Initial,
 * Empty, Cleared and null act alike as no-list states, and only a Success with items leads from
 * them to ShowList. Once in ShowList, Refresh and Failure keep the items and cursor but change the
 * status item, while Success appends items and replaces the cursor.
 */
package app.promotion2

import api.Cursor

sealed class FeedState {

    object Initial : FeedState()

    data class ShowList(
        val newsItems: List<FeedItem.NewsItem>,
        val statusItem: FeedItem.StatusItem?,
        val cursor: Cursor,
    ) : FeedState()

    object Empty : FeedState()

    object Cleared : FeedState()

    object FeedReducer {

        /**
         * Returns a new state without mutating the current one; both whens are exhaustive, so any
         * new FeedState or FeedUpdate subclass must be handled here.
         */
        fun reduce(currentState: FeedState?, update: FeedUpdate): FeedState {
            return when (currentState) {
                Cleared,
                Empty,
                Initial,
                null -> {
                    when (update) {
                        FeedUpdate.Refresh -> {
                            Cleared
                        }

                        FeedUpdate.ResponseUpdate.Failure -> {
                            Empty
                        }

                        is FeedUpdate.ResponseUpdate.Success -> {
                            // An empty first page goes back to Initial rather than Empty, so in
                            // these states Empty comes only from a failure.
                            if (update.data.items.isEmpty()) {
                                Initial
                            } else {
                                // Ids are positions from 0 and only index 0 is marked first; three
                                // items get ids 0, 1, 2 with flags true, false, false.
                                ShowList(
                                    newsItems = update.data.items.mapIndexed { index, feedBody ->
                                        FeedItem.NewsItem.VisibleNewsItem(
                                            id = index,
                                            body = feedBody,
                                            isFirstItem = index == 0,
                                        )
                                    },
                                    statusItem = null,
                                    cursor = Cursor().apply {
                                        hasNext = update.data.hasNext
                                        nextCursor = update.data.nextCursor
                                    }
                                )
                            }
                        }
                    }
                }

                is ShowList -> {
                    when (update) {
                        FeedUpdate.Refresh -> {
                            ShowList(
                                newsItems = currentState.newsItems,
                                statusItem = FeedItem.StatusItem.EndOfList,
                                cursor = currentState.cursor,
                            )
                        }

                        // A failed page keeps the existing list and shows LoadingStatus rather
                        // than clearing it.
                        FeedUpdate.ResponseUpdate.Failure -> {
                            ShowList(
                                newsItems = currentState.newsItems,
                                statusItem = FeedItem.StatusItem.LoadingStatus,
                                cursor = currentState.cursor,
                            )
                        }

                        is FeedUpdate.ResponseUpdate.Success -> {
                            ShowList(
                                newsItems = run {
                                    // last() needs a non-empty list; every ShowList this reducer
                                    // builds has at least one item, since an empty first page goes
                                    // to Initial instead.
                                    val lastId: Int = currentState.newsItems.last().id
                                    // New ids continue after the last one, e.g. last id 4 and two
                                    // new items give ids 5 and 6; none is marked first.
                                    val mappedItems = update.data.items.mapIndexed { index, feedBody ->
                                        FeedItem.NewsItem.VisibleNewsItem(
                                            id = (lastId + 1) + index,
                                            body = feedBody,
                                            isFirstItem = false,
                                        )
                                    }
                                    currentState.newsItems + mappedItems
                                },
                                statusItem = null,
                                cursor = Cursor().apply {
                                    hasNext = update.data.hasNext
                                    nextCursor = update.data.nextCursor
                                }
                            )
                        }
                    }
                }
            }
        }

    }

}
