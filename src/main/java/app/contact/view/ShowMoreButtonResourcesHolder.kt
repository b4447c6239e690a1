/*
 * Holds one ShowMoreButtonResources instance in a read-only property.
 */
package app.contact.view

class ShowMoreButtonResourcesHolder(
    val resources: ShowMoreButtonViewProperty.ShowMoreButtonResources
)
