/*
 * Resolves a contact's category IDs to names across the given groups for display.
 */
package app.navigation2

import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactCategoryGroup
import java.io.Serializable

class ContactCategoryInfo(val contact: Contact, val categoryGroups: List<ContactCategoryGroup>) : Serializable
{
  fun categoryNames(): String?
  {
    val list = ArrayList<String>()
    for (id in contact.categoryIds)
    {
      for ( group in categoryGroups)
      {
        val rawCategory = group.getCategory(id)
        if (rawCategory != null)
        {
          list.add(rawCategory.name)
        }
      }
    }
    // Names follow the contact's ID order, once per matching group, joined with ", "; no match
    // returns null, not an empty string.
    return if (!list.isEmpty()) list.joinToString() else null
  }
}
