package company

import app.company.repository.CompanyRepositoryImpl

/**
 * The company detail fetch's access to the company repository.
 */
class CompanyUseCase(
    val repository: CompanyRepositoryImpl
)
