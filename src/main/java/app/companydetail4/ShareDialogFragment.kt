/*
 * Shows a share bottom sheet with two choices. Each choice logs a ShareCompanyContactActionEvent
 * with its own tracking type and then closes the sheet. Dagger fills the injected fields in
 * onAttach. The view binding lives only between onCreateView and onDestroyView. newInstance stores
 * the share text and viewer link in the fragment arguments.
 */
package app.companydetail4

import app.analytics.event.Tracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.DispatchingAndroidInjector
import databinding.CompanyDetailFragmentCompanyShareBottomSheetBinding
import app.injection2.AndroidInjectorProvider
import javax.inject.Inject
import com.welrerio.feature.companydetail.CompanyDetailViewModel

class ShareDialogFragment : BottomSheetDialogFragment(), AndroidInjectorProvider {

    /**
     * Returned by androidInjector() to satisfy AndroidInjectorProvider.
     */
    @Inject
    @Suppress("unused")
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    @Suppress("unused")
    internal lateinit var eventLogger: Tracker

    @Inject
    @Suppress("unused")
    internal lateinit var viewModel: CompanyDetailViewModel

    /**
     * Non-null only from onCreateView until onDestroyView; the !! calls in onViewCreated rely on
     * onCreateView having set it just before.
     */
    var binding: CompanyDetailFragmentCompanyShareBottomSheetBinding? = null

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        return CompanyDetailFragmentCompanyShareBottomSheetBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy after
        // its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The left option logs COMPANY_LINK and the right one logs COMPANY_PAGE_URL. Both dismiss
        // the sheet only after logging.
        binding!!.leftText.setOnClickListener {
            eventLogger.track(ShareCompanyContactActionEvent(CompanyDetailTrackingType.COMPANY_LINK))
            dismiss()
        }
        binding!!.rightText.setOnClickListener {
            eventLogger.track(ShareCompanyContactActionEvent(CompanyDetailTrackingType.COMPANY_PAGE_URL))
            dismiss()
        }
    }

    companion object {
        /**
         * Bundle keys under which newInstance stores its two strings.
         */
        private const val KEY_SHARE_TEXT = "key.shareText"
        private const val KEY_VIEWER_LINK = "key.viewerLink"

        /** The company's share sheet, for the share text and viewer link of its header. */
        fun newInstance(shareText: String, viewerLink: String): ShareDialogFragment =
            ShareDialogFragment().apply {
                // The values go into arguments rather than fields, because Android restores a
                // fragment's arguments when it re-creates the fragment.
                arguments = Bundle().apply {
                    putString(KEY_SHARE_TEXT, shareText)
                    putString(KEY_VIEWER_LINK, viewerLink)
                }
            }
    }
}
