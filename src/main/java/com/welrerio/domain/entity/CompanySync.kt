package com.welrerio.domain.entity

// 企業 Value Object
data class CompanySync(
    override val id: String,
    override val name: String,
    override val domainName: String?,
    override val country: String?,
) : TelvaViaDetailCompanyContract
