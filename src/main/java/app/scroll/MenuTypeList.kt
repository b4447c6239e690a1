package app.scroll

import app.contact.view.MenuType

// The menu items a shown message menu offers, in the order the menu lists them.
typealias MenuTypeList = List<MenuType>
