/*
 * Holds every value a detail screen binds at once: plain strings, a nullable toolbar subtitle and
 * memo, LinkableText fields that carry their own colour, and Boolean flags for visibility,
 * clickability and app availability. TitleFormatter builds parenthesised labels from a base title
 * and a suffix.
 */
package app.telvavia.view

data class TelvaViaDetailViewProperty(
    val toolbarTitle: String,
    val toolbarSubtitle: String?,
    val ownerInfo: String,
    val telvaViaImageExchangeDate: String,
    val memoAreaVisibility: Boolean,
    val memo: String?,
    val memoOwnerInfo: String,
    val companyName: LinkableText,
    val departmentName: String,
    val title: String,
    val name: String,
    val tel1: LinkableText,
    val tel2: LinkableText,
    val mobile: LinkableText,
    val fax: String,
    val email: LinkableText,
    val address: LinkableText,
    val url: LinkableText,
    val exchangeDate: String,
    val tagAreaVisibility: Boolean,
    val isCompanyNameClickable: Boolean,
    val transcribingTextVisibility: Boolean,
    val isWhatsAppEnabled: Boolean,
    val isSmsAppEnabled: Boolean,
    val exchangeDateLabelTitle: String
) {

    object TitleFormatter {

        /**
         * Joins baseTitle and the suffix in parentheses with one space, and trims the result. For
         * example, "Sales" and "3" give "Sales (3)"; a blank suffix gives "Sales".
         */
        fun formatLabel(
            baseTitle: String?,
            suffix: String
        ): String {
            // A null baseTitle becomes empty, so with suffix "3" the raw string " (3)" trims to
            // "(3)". The trim also strips any leading or trailing spaces in baseTitle itself.
            return (
                baseTitle.orEmpty() + " " +
                        if (!suffix.isBlank()) {
                            "($suffix)"
                        } else {
                            ""
                        }
            ).trim()
        }
    }
}
