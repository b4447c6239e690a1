// Part of the backend stand-in (see backend.BackendServer): parsing an uploaded vCard into card fields
// (api.BizCardsApi.parseVCard, POST bizcards/vcard/parse, multipart part "vCard"). It reads the first vCard of
// the file: N (last;first), ORG (company;department), TITLE, TEL by type (work, second work, cell, fax),
// EMAIL, URL and ADR (;;street;city;region;postal code). A part that holds no BEGIN:VCARD is rejected with 400.
package backend.endpoints

import backend.BackendServer
import backend.Call
import backend.EndpointGroup
import backend.Reply

class VCardParseEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        backend.route("POST", "bizcards/vcard/parse") { call ->
            val text = part(call, "vCard")
                ?: return@route Reply.error(400, "BAD_REQUEST", "part vCard is missing", field = "vCard")
            val lines = unfold(text)
            val begin = lines.indexOfFirst { it.equals("BEGIN:VCARD", true) }
            if (begin < 0) return@route Reply.error(400, "INVALID_VCARD", "no vCard in the file", field = "vCard")
            val props = lines.drop(begin + 1).takeWhile { !it.equals("END:VCARD", true) }.mapNotNull { line ->
                val colon = line.indexOf(':').takeIf { it > 0 } ?: return@mapNotNull null
                val head = line.substring(0, colon).split(';')
                Triple(head[0].substringAfter('.').uppercase(), head.drop(1).joinToString(";").uppercase(), line.substring(colon + 1))
            }
            fun value(name: String) = props.firstOrNull { it.first == name }?.third
            val name = value("N")?.split(';')
            val org = value("ORG")?.split(';')
            val tels = props.filter { it.first == "TEL" }
            val work = tels.filter { "CELL" !in it.second && "FAX" !in it.second }.map { it.third }
            val adr = value("ADR")?.split(';')
            Reply.ok(
                mapOf(
                    "companyName" to org?.getOrNull(0), "departmentName" to org?.getOrNull(1), "title" to value("TITLE"),
                    "lastName" to name?.getOrNull(0), "firstName" to name?.getOrNull(1),
                    "tel" to work.getOrNull(0), "secondTel" to work.getOrNull(1),
                    "mobile" to tels.firstOrNull { "CELL" in it.second }?.third,
                    "fax" to tels.firstOrNull { "FAX" in it.second }?.third,
                    "email" to value("EMAIL"), "url" to value("URL"),
                    "address" to adr?.let {
                        mapOf(
                            "postalCode" to it.getOrNull(5), "prefecture" to it.getOrNull(4), "city" to it.getOrNull(3),
                            "street" to it.getOrNull(2), "building" to it.getOrNull(1)?.takeIf { b -> b.isNotEmpty() },
                        )
                    },
                )
            )
        }
    }

    /** The text of one part of a multipart/form-data body, by its form name. */
    private fun part(call: Call, name: String): String? {
        val boundary = call.contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        return String(call.body, Charsets.UTF_8).split("--$boundary").firstOrNull { it.contains("name=\"$name\"") }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")
    }

    /** Lines of the vCard with folded continuation lines joined back. */
    private fun unfold(text: String): List<String> =
        text.replace("\r\n", "\n").replace(Regex("\n[ \t]"), "").split('\n').map { it.trimEnd() }.filter { it.isNotEmpty() }
}
