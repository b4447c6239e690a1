/*
 * Writes log entries to the Android log at VERBOSE priority. When no tag is given, it builds one
 * from a stack frame. It joins the message with the throwable's stack trace and breaks text longer
 * than 4000 characters into several log lines.
 */
package app.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern
import kotlin.math.min

class AndroidLogger : Logger() {
    val tag: String = "app"

    /**
     * Strips trailing groups of a dollar sign and digits. For example, "a.b.Foo$1$2" becomes
     * "a.b.Foo", which substringAfterLast turns into "Foo", giving a tag such as "Foo$run".
     */
    val lambdaSuffixPattern: Pattern = Pattern.compile("(\\\$\\d+)+$")

    override fun log(tag: String?, message: String?, throwable: Throwable?) {
        var newTag = tag
        if (tag == null) {
            // Derive the tag from the calling class and method.
            val trace = Thread.currentThread().stackTrace
            // Uses the frame at index 9 only when the trace has at least 10 frames. Otherwise it
            // falls back to the tag field.
            if (trace.size >= 10) {
                val element = trace[9]
                val className = lambdaSuffixPattern.matcher(element.className).replaceAll("")
                    .substringAfterLast('.')
                newTag = "$className\$${element.methodName}"
            } else {
                newTag = this.tag
            }
        }

        // With a message and a throwable, the text is the message, a newline and then the stack
        // trace. With neither, nothing is logged.
        var text = when {
            message != null -> {
                if (throwable != null) {
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw)
                    throwable.printStackTrace(pw)
                    pw.flush()
                    "$message\n$sw"
                } else {
                    message
                }
            }
            throwable == null -> return
            else -> {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                pw.flush()
                sw.toString()
            }
        }

        if (text.length <= 4000) {
            Log.println(Log.VERBOSE, newTag, text)
        } else {
            // Split long messages at line breaks into chunks of at most 4000 chars.
            val length = text.length
            // For example, 9000 characters with no newline print as the spans 0–4000, 4000–8000
            // and 8000–9000. The newline characters themselves are never printed, and two newlines
            // in a row log an empty line.
            var i = 0
            while (i < length) {
                var newline = text.indexOf('\n', i)
                if (newline == -1) {
                    newline = length
                }
                while (true) {
                    val nextChunk = min(newline, i + 4000)
                    Log.println(Log.VERBOSE, newTag, text.substring(i, nextChunk))
                    if (nextChunk >= newline) {
                        break
                    }
                    i = nextChunk
                }
                i = newline + 1
            }
        }
    }
}
