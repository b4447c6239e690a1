package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

/**
 * Which one of the daily company contact list's views shows: the list, or one of its four
 * empty and error views.
 */
enum class CompanyContactUiState {
    LIST,
    NOT_FOUND,
    CONTACT_DISABLED,
    API_ERROR,
    NETWORK_ERROR,
}
