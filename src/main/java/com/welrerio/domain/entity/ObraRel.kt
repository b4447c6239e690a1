/*
 * A data class holding one company name.
 */
package com.welrerio.domain.entity

import app.model2.CompanyName

data class ObraRel(
        val companyName: CompanyName
)
