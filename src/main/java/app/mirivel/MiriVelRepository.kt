package app.mirivel

import app.company.repository.CompanyRepositoryImpl

/**
 * Where a company's executives come from: the company repository, which the executive stores and
 * action creators reach through this holder.
 */
class MiriVelRepository(val companyRepository: CompanyRepositoryImpl)
