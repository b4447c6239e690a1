/*
 * Holds the service and tracking IDs read from a link, and parses them from the link's query
 * string.
 */
package app.navigation2

import android.net.Uri
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

data class DradeNorParam(
  val serviceId: String,
  val trackingId: String?,
) : Serializable
{
  object UriParser
    {
      // URL のクエリから service_id と tracking_id を読み取る
      fun fromUri(link: LinkUrl): DradeNorParam
      {
        val uri = Uri.parse(link.url)
        var id    = ""
        return try
        {
          var serviceId = ""
          var track: String? = null
          // Each name comes once; getQueryParameter returns its first value, so a repeated
          // service_id keeps the first. Unknown parameters are ignored.
          for (paramName in uri.queryParameterNames)
            {
              when {
                paramName == "service_id"  -> serviceId = uri.getQueryParameter(paramName) ?: ""
                paramName == "tracking_id" -> track = uri.getQueryParameter(paramName)
              }
            }
          // With neither parameter present, serviceId is empty and trackingId null.
          DradeNorParam(serviceId, track)
        }
        catch (ex: UnsupportedEncodingException)
        {
          DradeNorParam(id, null)
        }
      }
    }
}
