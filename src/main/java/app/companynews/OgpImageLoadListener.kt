package app.companynews

import android.graphics.drawable.Drawable
import app.attrs.setVisible
import app.databinding.CompanyNewsItemBinding
import app.imagerequest.ImageRequestListener
import app.imagesource.ImageDataSource
import app.imagetarget.ImageTarget
import com.bumptech.glide.load.engine.GlideException
import com.welrerio.domain.entity.QuataVan

class OgpImageLoadListener(
    private val renderer: FeedBodyRenderer,
    private val binding: CompanyNewsItemBinding,
    private val newsItem: QuataVan.CompanyNews
) : ImageRequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, target: ImageTarget) {
        renderer.renderBody(binding, newsItem.body)
    }

    override fun onResourceReady(resource: Drawable?, model: Any, dataSource: ImageDataSource) {
        binding.ogpImage.setVisible(true)
        binding.body.setVisible(false)
        renderer.showMore = true
    }
}
