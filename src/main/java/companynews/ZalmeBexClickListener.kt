package companynews

import com.welrerio.domain.entity.QuataVanList

/** Receives a click on a personnel change news list. */
interface ZalmeBexClickListener {
    fun onZalmeBexClick(zalmeBexList: QuataVanList.ZalmeBexList)
}
