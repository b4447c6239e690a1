package com.welrerio.feature.companydetail

import android.content.Intent
import com.welrerio.domain.entity.Company

/** The company the information screen shows; its intent must carry it under "key.company.dto". */
fun Intent.getCompany(): Company = getSerializableExtra("key.company.dto") as Company
