/*
 * Binds ApiClientExtension to a class that declares no members of its own.
 */
package app.di5

import app.api.ApiClientExtension

class EmptyBinding : ApiClientExtension
