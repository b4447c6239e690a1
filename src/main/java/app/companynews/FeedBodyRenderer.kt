package app.companynews

import app.toolbar.setVisible
import app.databinding.CompanyNewsItemBinding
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
}
