package app.attendee.model

import app.company.repository.CompanyRepositoryImpl

/**
 * Wraps the concrete CompanyRepositoryImpl rather than an interface.
 */
class ServiceHolder(val service: CompanyRepositoryImpl)
