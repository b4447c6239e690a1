package coachmark

/** The coach mark's visibility goes through the company repository, which the company use case holds. */
typealias CoachMarkVisibilityUseCase = company.CompanyUseCase
