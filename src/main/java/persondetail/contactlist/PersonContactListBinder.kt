/*
 * Bundles a person action handler with a portrait loader and adds no behaviour.
 */
package persondetail.contactlist

import app.telvavia.action.PersonActionHandler
import image.PortraitLoader

class PersonContactListBinder(
    val store: PersonActionHandler,
    val imageLoader: PortraitLoader
) {
}
