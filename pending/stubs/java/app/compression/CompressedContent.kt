// Stand-in for Ktor's compressed outgoing content (io.ktor.http.content.CompressedWriteChannelResponse
// and CompressedReadChannelResponse, internal to ktor-http 3.0.3), merged into the app by the
// shrinker: it holds the content before compression, whose headers the merged header step in
// app.listeners2.ActionCallable copies. Ktor's own ContentEncoding plugin does the compressing.
package app.compression

import io.ktor.http.content.OutgoingContent

class CompressedContent(val original: OutgoingContent)
