/*
 * Thin wrappers over ViewStructure calls that forward each argument unchanged and return the
 * platform's result.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {

    /**
     * The index must fall within the child slots already reserved on this structure.
     */
    fun newChild(structure: ViewStructure, index: Int): ViewStructure? =
        structure.newChild(index)

    /**
     * Returns the index of the first newly reserved slot, for use with newChild.
     */
    fun addChildCount(structure: ViewStructure, count: Int): Int =
        structure.addChildCount(count)

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) = structure.setId(id, packageName, typeName, entryName)

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) = structure.setDimens(left, top, scrollX, scrollY, width, height)
}
