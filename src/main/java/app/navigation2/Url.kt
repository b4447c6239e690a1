/*
 * Wraps a URL string; toString gives the bare value back.
 */
package app.navigation2

import java.io.Serializable

data class Url(val value: String) : Serializable
{
  override fun toString(): String = value
}
