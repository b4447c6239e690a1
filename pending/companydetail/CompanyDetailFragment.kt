package companydetail

import androidx.fragment.app.Fragment
import com.welrerio.domain.entity.CompanyId

/** The company detail page of the company whose [CompanyId] its arguments hold under "COMPANY_ID". */
class CompanyDetailFragment : Fragment()
