/*
 * Pairs each contact type with a drawable for its icon and a string for its label, and gives the
 * list of types a user may pick when adding a contact. Both values are Android resource ids, so
 * they must be resolved through a Context to get the icon or text.
 */
package com.welrerio.domain.constant

import com.welrerio.R

/**
 * Several entries share an icon, and only the label tells them apart: the three meeting entries
 * share one, the three telephone entries share one, and the three email entries share one.
 */
enum class ContactType(val iconResId: Int, val textResId: Int) {
    TELVAVIA_EXCHANGE(
        R.drawable.ic_telvavia,
        R.string.contact_type_telvavia_exchange
    ),
    MEETING(
        R.drawable.designkit_ic_visit,
        R.string.contact_list_meeting_label_text
    ),
    MEETING_VISIT(
        R.drawable.designkit_ic_visit,
        R.string.contact_list_meeting_visit_label_text
    ),
    MEETING_AT_OFFICE(
        R.drawable.designkit_ic_visit,
        R.string.contact_list_meeting_at_office_label_text
    ),
    ONLINE_MEETING(
        R.drawable.ic_contact_online_meeting,
        R.string.contact_list_online_meeting_text
    ),
    TEL(
        R.drawable.ic_contact_tel,
        R.string.contact_list_tel_label_text
    ),
    TEL_OUTBOUND(
        R.drawable.ic_contact_tel,
        R.string.contact_list_tel_out_bound_label_text
    ),
    TEL_INBOUND(
        R.drawable.ic_contact_tel,
        R.string.contact_list_tel_in_bound_label_text
    ),
    EMAIL(
        R.drawable.ic_contact_email,
        R.string.contact_list_email_label_text
    ),
    EMAIL_SEND(
        R.drawable.ic_contact_email,
        R.string.contact_list_email_send_label_text
    ),
    EMAIL_RECEIVE(
        R.drawable.ic_contact_email,
        R.string.contact_list_email_receive_label_text
    ),
    /**
     * UNKNOWN is labelled with the hyphen string.
     */
    UNKNOWN(
        R.drawable.ic_contact_bottom_tab,
        R.string.hyphen
    );


    companion object {
        /**
         * 追加可能なコンタクト種別を取得する.
         * 名刺交換・未定義の ContactType は除く.
         */
        fun getSelectableTypes(): ArrayList<ContactType> =
            ArrayList(ContactType.entries.filter {
                // The filter keeps declaration order, so the result holds 10 of the 12 entries,
                // from MEETING through EMAIL_RECEIVE. Each call builds a new list that the caller
                // may change.
                it != TELVAVIA_EXCHANGE && it != UNKNOWN
            })
    }
}
