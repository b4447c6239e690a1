/*
 * Maps an index to a builder or a comparator. Indices 0 to 2 create contact-list helpers, and only
 * the first of these draws a SettingsProvider from the scope. Any other index compares two
 * ContactMemoTemplate values.
 */
package app.di.factories

import app.attendees.ContactSelectionMapper
import app.chat.history.SwitchMaps
import app.contactlist.usecase.ContactListRepositoryHolder
import app.network.api.SettingsProvider

import com.welrerio.domain.entity.ContactMemoTemplate

import functions.TwoArgFunction

import com.welrerio.domain.constant.Scope

import injection.InjectionParameters

// Builds the dependency selected by [index]; the last index compares two memo templates by title.
class MemoTemplateFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        when(index) {
            0 -> {
                val scope = p1 as Scope
                p2 as InjectionParameters
                return ContactListRepositoryHolder(scope.get(SettingsProvider::class, null) as SettingsProvider) }
            1 -> {
                // The arguments are cast only to check their types; nothing is read from them.
                p1 as Scope
                p2 as InjectionParameters
                return ContactSelectionMapper() }
            2 -> {
                p1 as Scope
                p2 as InjectionParameters
                return SwitchMaps() }
            else -> {
                val template = p1 as ContactMemoTemplate
                val other = p2 as ContactMemoTemplate
                // Returns the compareTo result of the titles: negative when the first template's
                // title orders earlier, zero when they match.
                return template.title.compareTo(other.title)
            }
        }
    }
}
