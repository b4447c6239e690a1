package app.promotion2

import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.FeedBody

sealed class FeedItem {

    sealed class StatusItem : FeedItem() {

        object LoadingStatus : StatusItem()

        object EndOfList : StatusItem()

    }

    sealed class NewsItem : FeedItem() {

        /**
         * The reducer sets this only for index 0 of a first page; appended pages always get false.
         */
        abstract val isFirstItem: Boolean

        abstract val body: FeedBody

        abstract val id: Int

        // Computed once, on first access.
        val itemKey: Int by lazy(::itemKeyCalculator)

        /**
         * The key ignores id and the concrete subclass, so items with equal bodies and flags share
         * a key. For example, a VisibleNewsItem and a ObraRel with the same body and flag
         * collide. Boolean hashCode is 1231 for true and 1237 for false.
         */
        fun itemKeyCalculator(): Int = body.hashCode() + isFirstItem.hashCode() * 31

        data class VisibleNewsItem(
            override val id: Int,
            override val body: FeedBody,
            override val isFirstItem: Boolean,
        ) : NewsItem() {
            override fun toString(): String {
                return "VisibleNewsItem" +
                    "(id=$id, " +
                    "body=$body, " +
                    "isFirstItem=$isFirstItem" +
                    ")"
            }
        }

        data class ObraRel(
            override val id: Int,
            override val body: FeedBody,
            override val isFirstItem: Boolean,
            val companyNews: CompanyNews,
        ) : NewsItem() {
            override fun toString(): String {
                return "ObraRel" +
                    "(id=$id, " +
                    "body=$body, " +
                    "isFirstItem=$isFirstItem, " +
                    "companyNews=$companyNews" +
                    ")"
            }
        }

        data class Loading(
            override val id: Int,
            override val body: FeedBody,
            override val isFirstItem: Boolean,
            val companyNews: CompanyNews,
        ) : NewsItem() {
            override fun toString(): String {
                return "Loading" +
                    "(id=$id, " +
                    "body=$body, " +
                    "isFirstItem=$isFirstItem, " +
                    "companyNews=$companyNews" +
                    ")"
            }
        }

    }

}
