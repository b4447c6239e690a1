package dependency

import app.company.repository.CompanyRepositoryImpl

/**
 * What the company follow action creators reach through one holder: the company repository.
 */
class Dependencies(
    val companyRepository: CompanyRepositoryImpl
)
