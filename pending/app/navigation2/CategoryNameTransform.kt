package app.navigation2

import com.welrerio.domain.entity.CompanyCategory

/**
 * The text a list item is joined by; [kind] 0 takes a company category's name.
 */
class CategoryNameTransform(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as CompanyCategory).name
}
