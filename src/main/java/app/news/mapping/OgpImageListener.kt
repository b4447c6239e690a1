package app.news.mapping

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.welrerio.feature.companydetail.news.OgpImageView
import toolbar.setVisible

// 画像の読み込み結果に応じて OGP 画像の表示・非表示を切り替える
class OgpImageListener(private val imageView: OgpImageView) : ca.h_2<Drawable> {
    /**
     * Hides the image when loading fails; only a later successful load shows it again.
     */
    override fun c(e: GlideException?, target: da.g_2<Drawable>) {
        imageView.setVisible(false)
    }

    override fun i(resource: Drawable?, model: Any, dataSource: k9.a_2) {
        imageView.setVisible(true)
    }

}
