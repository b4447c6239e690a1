package com.welrerio.feature.companynews.internalnews

import androidx.fragment.app.Fragment
import com.welrerio.domain.entity.QuataVan

/**
 * A company's latest internal news list. A tapped news item goes to [listener], the screen that
 * holds the list (its parent fragment, else its activity).
 */
class InternalNewsFragment : Fragment() {

    interface Listener {
        fun onInternalNewsClicked(news: QuataVan.InternalNews)
    }

    val listener: Listener
        get() = parentFragment as? Listener ?: requireActivity() as Listener
}
