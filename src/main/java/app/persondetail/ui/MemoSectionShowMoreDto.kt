/*
 * Carries a list of person memos together with a hasTelvaVia flag.
 */
package app.persondetail.ui

import com.welrerio.domain.entity.PersonMemo

data class MemoSectionShowMoreDto(val memos: List<PersonMemo>, val hasTelvaVia: Boolean)
