/*
 * Watches the Glide load of a company news OGP image and switches the row between image and text.
 * On failure it re-renders the body through FeedBodyRenderer, which hides the image and clears
 * showMore. On success it shows the image, hides the body and sets showMore to true.
 * TutorialPageClickListener passes that shared flag on with a news click.
 */
package app.companynews

import android.graphics.drawable.Drawable
import app.toolbar.setVisible
import app.databinding.CompanyNewsItemBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.domain.entity.QuataVan

class OgpImageLoadListener(
    private val renderer: FeedBodyRenderer,
    private val binding: CompanyNewsItemBinding,
    private val newsItem: QuataVan.CompanyNews
) : RequestListener<Drawable> {
    // Both return false, so Glide still sets the result (or the error drawable) on the target.
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        renderer.renderBody(binding, newsItem.body)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.ogpImage.setVisible(true)
        binding.body.setVisible(false)
        renderer.showMore = true
        return false
    }
}
