package app.news.mapping

import app.image.ImageRequest
import com.welrerio.domain.entity.QuataVan
import java.util.Date

/**
 * The fields are read from news once at construction; id comes from the attached telvaVia.
 */
class InternalNewsItem(val news: QuataVan.InternalNews, val thumbnail: ImageRequest) {
    val title: String = news.title
    val publishedDate: Date? = news.publishedDate
    val id: String = news.telvaVia.id
}
