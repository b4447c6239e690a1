package app.companydetail.ui

import app.telvavia.model.InternalNews2
import app.common.model.PublishedDate
import app.news.mapping.NewsModelMapper
import com.welrerio.domain.entity.TelvaViaId

data class InternalNewsItem(val title: String,
                            val publishedDate: PublishedDate,
                            val telvaViaId: TelvaViaId,
                            val entity: InternalNews2
) {
    /**
     * A nested class, so it holds no reference to the enclosing item.
     */
    class EntityHolder(
        val wrapped: NewsModelMapper
    )
}
