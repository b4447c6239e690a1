/*
 * Hides the OGP image view when a Glide load fails and shows it once a drawable is ready. Both
 * callbacks return false, so Glide still delivers the result or error to the target.
 */
package app.news.mapping

import android.graphics.drawable.Drawable
import app.toolbar.setVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.feature.companydetail.news.OgpImageView

// 画像の読み込み結果に応じて OGP 画像の表示・非表示を切り替える
class OgpImageListener(private val imageView: OgpImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.setVisible(false)
        // Returning false keeps Glide's normal failure handling, such as an error drawable on the
        // target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.setVisible(true)
        return false
    }

}
