package y40

import app.company.info.InfoColors

/** The design kit's chart colours the company information sections share. */
object ColorDefaults {
    /** The border of the pie chart's last ("other") slice: the neutral tone it is filled with. */
    val defaultSliceStroke = InfoColors.colorDefault
}
