package company.info

import android.content.res.Resources

/**
 * Formats the company information's numeric values with the resources' number format
 * (company_detail_information_numerical_value_format).
 */
class NumericValueFormatter(val resources: Resources)
