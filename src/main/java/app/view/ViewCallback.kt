/*
 * Operations a view exposes: its image view, title and subtitle text, error messages, and hiding
 * progress.
 */
package app.view

import android.widget.ImageView

interface ViewCallback {
    fun getImageView(): ImageView
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun showError(message: String)
    fun hideProgress()
}
