package app.contact.view

import com.welrerio.R

/**
 * How a thread's reply form label looks: plain, or highlighted while the form is the one to answer.
 */
enum class ItemSection(val textRes: Int, val textColorRes: Int, val backgroundRes: Int) {
    NONE(
        R.string.contact_detail_reply_form_label_text,
        R.color.contact_detail_reply_form_label,
        R.drawable.contact_detail_reply_form_label_background,
    ),
    HIGHLIGHTED(
        R.string.contact_detail_reply_form_label_highlighted_text,
        R.color.contact_detail_reply_form_label_highlighted,
        R.drawable.contact_detail_reply_form_label_highlighted_background,
    ),
}
