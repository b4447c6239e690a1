package app.contact.viewstate

import com.welrerio.domain.entity.ContactCategory

// Orders categories by their order value.
class CategoryOrderComparator<in T> : Comparator<ContactCategory> {
    override fun compare(o1: ContactCategory, o2: ContactCategory): Int {
        // Null handling and ordering come entirely from compareValues; no tie-breaking is added.
        return compareValues(o1.order, o2.order)
    }
}
