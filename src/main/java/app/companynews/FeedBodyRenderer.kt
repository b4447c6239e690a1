package app.companynews

import app.toolbar.setVisible
import app.databinding.CompanyNewsItemBinding
import app.image.ImageLoader
import app.text.ShowMoreText
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.companynews.companynews.CompanyNewsAdapter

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
     * Binds one company news row: its first non-blank OGP image, or its body text when it has none
     * or the image fails to load. A tap on the row reports whether the body was cut short by the image; a
     * tap on the body text reports the news alone.
     */
    fun bind(
        binding: CompanyNewsItemBinding,
        news: QuataVan.CompanyNews,
        onNewsClick: CompanyNewsAdapter.CompanyNewsClickFunction,
        onBodyClick: (QuataVan.CompanyNews) -> Unit
    ) {
        binding.root.setOnClickListener(TutorialPageClickListener(onNewsClick, news, this, 0))
        binding.body.setOnClickListener { onBodyClick(news) }
        // A list with only blank URLs counts as none, as on the home feed's news row.
        val ogpImageUrl = news.ogpImageUrls.firstOrNull { it.isNotBlank() }
        if (ogpImageUrl == null) {
            renderBody(binding, news.body)
        } else {
            imageLoader.load(ogpImageUrl)
                .listener(OgpImageLoadListener(this, binding, news))
                .into(binding.ogpImage)
        }
    }
}
