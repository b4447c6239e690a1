/*
 * Exposes the contact API's reaction kinds under the contact.reaction package.
 */
package contact.reaction

typealias ContactReactionType = shared.core.model.clientapi.enum.ContactReactionType
