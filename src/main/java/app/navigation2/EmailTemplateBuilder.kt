/*
 * Assembles text blocks from name, department and title lines, plus a detail string inserted into
 * a caller-supplied format.
 */
package app.navigation2

import app.location.LocaleSetting

class EmailTemplateBuilder(
    val nameLine: String?,
    val departmentLine: String?,
    val titleLine: String?,
    val detailText: String?
) {
    /**
     * @param format return されるテンプレートのフォーマット
     * @param localeSetting システム言語
     */
    fun formatSummary(format: String, localeSetting: LocaleSetting): String {
        val detailText = detailText?.let { String.format(format, it) }
        // Outside Japan the summary is empty. Otherwise null or blank lines are skipped, name and
        // department end in newlines, title ends in an ideographic space, and the detail follows.
        // With format "%s", name "A", title "B" and detail "x", the result is "A", newline, "B",
        // ideographic space, "x".
        return if (!LocaleSetting.isJapan()) { "" }
        else {
            val s1 = nameLine?.takeIf { it.isBlank().not() }?.let { "$it\n" }
            val s2 = departmentLine?.takeIf { it.isBlank().not() }?.let { "$it\n" }
            val s3 = titleLine?.takeIf { it.isBlank().not() }?.let { "$it\u3000" }
            var result = arrayOf(s1, s2, s3).filterNotNull().joinToString("")
            detailText?.let { result += it }
            result
        }
    }

    fun formatCopy(format: String): String {
        val detail = detailText?.let { String.format(format, detailText) }
        // A department made only of whitespace passes isNotEmpty but is then dropped, so it gives
        // the same output as an empty or null department.
        return departmentLine?.let {
            if (it.isNotEmpty()) {
                val haveDepartment = it.takeIf { d -> !d.isBlank() }
                // 所属表記を先頭に
                haveDepartment?.let { d -> "$d\n" }.orEmpty() + detail.orEmpty() + "\n\n"
            } else {
                // parameter が空文字列の場合
                // 末尾に 2回改行のみを追加
                detail.orEmpty() + "\n\n"
            }
        } ?: run {
            // parameter が null の場合
            // 末尾に 2回改行のみを追加
            detail.orEmpty() + "\n\n"
        }
    }

}
