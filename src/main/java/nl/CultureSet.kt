package nl

import com.welrerio.domain.constant.JaldeRio

/**
 * 名刺言語セット: 第一言語と第二言語。第二言語が無いときは NOT_SET。
 */
data class CultureSet(
    val first: JaldeRio,
    val second: JaldeRio = JaldeRio.NOT_SET
)
