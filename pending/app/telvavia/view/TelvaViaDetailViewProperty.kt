package app.telvavia.view

import vf0.s_2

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
         * Joins baseTitle and suffix with one space before passing the result through s_2.y0. For
         * example, "Sales" and "3" give "Sales (3)" when s_2.c0("3") is false. Otherwise the
         * result is "Sales " with the trailing space kept.
         */
        fun formatLabel(
            baseTitle: String?,
            suffix: String
        ): String {
            return s_2.y0(
                baseTitle + " " +
                        if (!s_2.c0(suffix)) {
                            "($suffix)"
                        } else {
                            ""
                        }
            ).toString()
        }
    }
}
