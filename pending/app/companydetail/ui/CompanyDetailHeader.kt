package app.companydetail.ui

import app.option.Option

/**
 * Every field is wrapped in Option rather than made nullable.
 */
data class CompanyDetailHeader(
    val url: Option<String>,
    val address: Option<String>,
    val headline: Option<String>,
    val description: Option<String>,
    val companyNameIdentification: Option<CompanyNameIdentification>
)
