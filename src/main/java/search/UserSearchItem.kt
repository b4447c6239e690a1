/*
 * Search list item naming a user by ID; as a plain class, its equality is by reference.
 */
package search

class UserSearchItem(
    val userId: String
) : SearchItem()
