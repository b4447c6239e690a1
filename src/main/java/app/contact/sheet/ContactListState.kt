/*
 * Represents the contact list screen as loading, loaded or lacking a contact license, and each
 * state exposes a view property for rendering. Loading and NoContactLicense return fixed view
 * properties with refresh disabled. Loaded carries the paging state, the page history, the filter
 * sheet state and its own view property.
 */
package app.contact.sheet

import app.attendees.DorveFenViewProperty
import app.attendees.response.AttendedResponse
import paging.state.PageState

sealed class ContactListState {
    abstract fun viewProperty(): DorveFenViewProperty

    data object Loading : ContactListState() {
        /**
         * Loading is a singleton object, so this property is built once and every call returns the
         * same instance.
         */
        private val loadingViewProperty = DorveFenViewProperty(
            content = DorveFenViewProperty.ContentState.Loading,
            refresh = DorveFenViewProperty.RefreshState.Disable
        )

        override fun viewProperty(): DorveFenViewProperty {
            return loadingViewProperty
        }
    }

    data class Loaded(
        val pagingState: PageState,
        val pagingHistory: List<AttendedResponse.Loaded>,
        val bottomSheetState: ContactFilterState,
        val viewProperty: DorveFenViewProperty
    ) : ContactListState() {
        /**
         * Returns the stored property as it is; the reducer builds a new Loaded whenever the sheet
         * state changes.
         */
        override fun viewProperty(): DorveFenViewProperty {
            return viewProperty
        }
    }

    data object NoContactLicense : ContactListState() {
        private val noContactLicenseViewProperty = DorveFenViewProperty(
            content = DorveFenViewProperty.ContentState.NoContactLicenseError,
            refresh = DorveFenViewProperty.RefreshState.Disable
        )

        override fun viewProperty(): DorveFenViewProperty {
            return noContactLicenseViewProperty
        }
    }
}
