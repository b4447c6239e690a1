package coachmark

import app.company.repository.CompanyRepositoryImpl

/**
 * Reads and writes the company follow coach mark's visibility through the company repository's
 * preferences.
 */
class CoachMarkVisibilityUseCase(
    val repository: CompanyRepositoryImpl
)
