package obrarel

import com.welrerio.domain.entity.ObraRel

/**
 * Receives the ObraRel of the row tapped in ObraRelModel.
 */
interface ObraRelClickListener {
    /**
     * Called when a ObraRel item is clicked.
     */
    fun onClick(obraRel: ObraRel)
}
