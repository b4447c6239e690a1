package detail

import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.TelvaViaMinimum

/** The cards of one advanced search reply. */
val toMappedRecord: (Items<TelvaViaMinimum>) -> List<TelvaViaMinimum> = { it.items }
