package app.companynews

import app.toolbar.setVisible
import app.databinding.CompanyNewsItemBinding
import app.image.ImageLoader
import app.text.ShowMoreText
import app.binding.CompanyNewsBinding
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.companynews.companynews.CompanyNewsAdapter
import com.welrerio.R

class FeedBodyRenderer(private val imageLoader: ImageLoader) {
    var showMore: Boolean = false

    fun renderBody(binding: CompanyNewsItemBinding, body: String?) {
        binding.ogpImage.setVisible(false)
        val text = binding.root.context.getString(R.string.feed_body_show_more)
        ShowMoreText.setText(binding.body, body, text)
        binding.body.setVisible(true)
        showMore = false
    }

    /**
     * Binds one company news row: a tap on the row reports the news with whether its body was
     * shown expanded, a tap on its "more" text reports the news alone.
     */
    fun bind(
        binding: CompanyNewsBinding,
        news: QuataVan.CompanyNews,
        onClick: CompanyNewsAdapter.CompanyNewsClickFunction,
        onMoreClick: (QuataVan.CompanyNews) -> Unit
    ) {
        binding.root.setOnClickListener(TutorialPageClickListener(onClick, news, this, 0))
        binding.moreText.setOnClickListener { onMoreClick(news) }
    }
}
