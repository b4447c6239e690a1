package passwordreset

/** The reset request's outcome, shown once: the mail was sent, or why not. */
sealed class PersonnelChangeResponse {
    object Success : PersonnelChangeResponse()
    object Failure : PersonnelChangeResponse()
    object NetworkError : PersonnelChangeResponse()
}

/** The reset request's progress: the screen shows its progress dialog while Loading. */
sealed class CompanyNewsBizCardRenewalItemBinding {
    object Idle : CompanyNewsBizCardRenewalItemBinding()
    object Loading : CompanyNewsBizCardRenewalItemBinding()
    object Success : CompanyNewsBizCardRenewalItemBinding()
    object Failure : CompanyNewsBizCardRenewalItemBinding()
}
