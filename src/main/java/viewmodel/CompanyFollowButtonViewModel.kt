package viewmodel

/**
 * What CompanyFollowButton is handed to show; the button holds it and nothing reads from it yet.
 */
class CompanyFollowButtonViewModel
