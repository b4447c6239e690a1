/*
 * Shows one information item in a web view, where the item is passed to the activity as a
 * serializable intent extra. The activity sets up the toolbar and the web view settings, then
 * hands the title and the loading to the injected presenter. The presenter reaches back into this
 * activity's binding, so the binding has to be inflated before the presenter is used.
 */
package com.welrerio.feature.information

import activity.BaseActivity
import android.os.Bundle
import android.webkit.WebSettings
import com.welrerio.R
import com.welrerio.domain.entity.Information
import databinding.InformationDetailBinding
import app.information.InformationDetailPresenter
import javax.inject.Inject
import app.toolbar.setNavigationClickAction

class InformationDetailActivity : BaseActivity() {

    /**
     * This is read once, on first access; it is null when the extra is absent, and the cast throws
     * if the extra holds another type.
     */
    val information by lazy { intent.getSerializableExtra("key.information") as Information? }

    /** The lazy [information], as the detail's injector reads it. */
    @JvmField
    val informationLazy: Lazy<Information?> = lazy { information }

    lateinit var binding: InformationDetailBinding

    @Inject
    lateinit var presenter: InformationDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InformationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
        binding.webView.settings.apply {
            // With no cache, each load fetches fresh content, and JavaScript is turned on for the
            // page.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }
        val viewTitle = presenter.information.viewTitle
        presenter.activity.binding.toolbar.title = viewTitle
        // Loading starts only after the title and the web view settings are in place.
        presenter.loadInformation()
    }

    override fun onDestroy() {
        // Clearing the subscriptions first stops pending results from touching the web view while
        // it is being torn down.
        presenter.disposables.clear()
        // Passing true also deletes cached files on disk, not only the cache in memory.
        binding.webView.clearCache(true)
        super.onDestroy()
    }

    /** The screen's module, as the detail's injector is given it. */
    class Builder
}
