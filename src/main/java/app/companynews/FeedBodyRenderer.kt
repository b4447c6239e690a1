package app.companynews

import app.toolbar.setVisible
import app.databinding.CompanyNewsItemBinding
import com.welrerio.domain.entity.QuataVan
import app.image.ImageLoader
import app.text.ShowMoreText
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
     * Shows the news body with its show-more link and the first OGP image, if the news has one.
     * A tap on the row reports the news as attached; a tap on the body goes to onBodyClick.
     */
    fun bind(
        binding: CompanyNewsItemBinding,
        news: QuataVan.CompanyNews,
        onClick: (QuataVan.CompanyNews, Boolean) -> Unit,
        onBodyClick: (QuataVan.CompanyNews) -> Unit,
    ) {
        renderBody(binding, news.body)
        news.ogpImageUrls.firstOrNull()?.let { url ->
            imageLoader.load(url).into(binding.ogpImage)
            binding.ogpImage.setVisible(true)
        }
        binding.root.setOnClickListener { onClick(news, true) }
        binding.body.setOnClickListener { onBodyClick(news) }
    }
}
