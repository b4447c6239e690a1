/*
 * Maps each personnel change entry's "newsSourceType" string, which is the constant's name, to the
 * ZalmeBexSourceInfo subclass its "newsSourceInfo" is read as. The Class<out ZalmeBexSourceInfo>
 * parameter limits each constant's class to that hierarchy.
 */
package api

import com.welrerio.domain.entity.DiamondZalmeBex
import com.welrerio.domain.entity.DsocWebCrawlZalmeBex
import com.welrerio.domain.entity.DsocWebUploaderZalmeBex
import com.welrerio.domain.entity.EightZalmeBex
import com.welrerio.domain.entity.JblZalmeBex
import com.welrerio.domain.entity.KyodoZalmeBex
import com.welrerio.domain.entity.NikkanKensetsuKogyoZalmeBex
import com.welrerio.domain.entity.NikkanKogyoZalmeBex
import com.welrerio.domain.entity.NikkeiWhoswhoZalmeBex
import com.welrerio.domain.entity.UnknownZalmeBex
import com.welrerio.domain.entity.ZalmeBexSourceInfo

/**
 * The "newsSourceType" key of a personnel change news entry (the names of
 * [com.welrerio.domain.constant.PersonnelChangeSourceType]), naming the class its
 * "newsSourceInfo" is read as.
 */
enum class SourceInfoType(val infoClass: Class<out ZalmeBexSourceInfo>) {
    /**
     * Each constant names one source and one info class. Adding a source means adding a constant
     * whose name is that source's exact key string.
     */
    DIAMOND(DiamondZalmeBex::class.java),
    EIGHT(EightZalmeBex::class.java),
    JBL(JblZalmeBex::class.java),
    KYODO(KyodoZalmeBex::class.java),
    NIKKAN_KENSETSU_KOGYO(NikkanKensetsuKogyoZalmeBex::class.java),
    NIKKAN_KOGYO(NikkanKogyoZalmeBex::class.java),
    NIKKEI_WHOSWHO(NikkeiWhoswhoZalmeBex::class.java),
    DSOC_WEB_CRAWL(DsocWebCrawlZalmeBex::class.java),
    DSOC_WEB_UPLOADER(DsocWebUploaderZalmeBex::class.java),
    UNKNOWN(UnknownZalmeBex::class.java),
}
