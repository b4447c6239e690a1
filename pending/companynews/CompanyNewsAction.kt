package companynews

import com.welrerio.domain.entity.QuataVanList
import event.PayloadAction

/**
 * T fixes the list type inside the LoadingState payload.
 */
sealed class CompanyNewsAction<T : QuataVanList> : PayloadAction<LoadingState<T>> {
    class CompanyNewsLoaded(override val payload: LoadingState<QuataVanList.CompanyNewsList>) : CompanyNewsAction<QuataVanList.CompanyNewsList>() {
        /**
         * Equality depends only on payload, and hashCode matches, so equal payloads give equal
         * actions.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CompanyNewsLoaded) {
                return false
            }
            if (payload != other.payload) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "CompanyNews(payload=" + this.payload + ")"
        }
    }
}
