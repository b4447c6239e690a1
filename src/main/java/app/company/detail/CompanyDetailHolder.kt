package app.company.detail

/**
 * Holds the company detail's access to the app's database: [database] is the manager that wraps
 * it, which the clear-tables coroutine unwraps to empty every table.
 */
class CompanyDetailHolder(val database: Any)
