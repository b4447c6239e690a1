package com.welrerio.feature.obvatec

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import app.model.contact.ExternalAttendeeBizCardItem
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ObvaTec
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import javax.inject.Inject

class GaldaRiaMapper @Inject constructor(
    val resourceHolder: ContextResources,
) {
    /**
     * Resources come from the injected Context and are used only to format titles.
     */
    class ContextResources @Inject constructor(context: Context) {
        val resources: Resources = context.getResources()
    }

    // 第一参加者の名前からタイトルを生成するタイプ
    fun createListState(
        @StringRes presetTitleStringResId: Int,
        uiAttendeeList: List<ExternalAttendeeBizCardItem>?,
        address: String?,
        contactType: ContactType,
        callerScreenName: ContactEditCallerScreenName?,
    ): ContactEditRequest.NewFromObvaTecSelection {
        // A null list gives an empty title. A list with no non-empty name gives null, which
        // becomes "" below. Otherwise the first non-empty name fills the preset string, so for
        // names ["", "B"] the title is formatted with "B".
        val title =
            if (uiAttendeeList != null) {
                uiAttendeeList.firstOrNull{ it.name.toString()
                    .isNotEmpty() }
                    ?.let{ ui ->
                        resourceHolder.resources.getString(
                            presetTitleStringResId,
                            ui.name.toString(),
                        )
                    }
            } else {
                ""
            }
        // A null list maps to no attendees rather than failing.
        val attendeeList = uiAttendeeList?.map {
            ObvaTec.createInstance(it) } ?: emptyList()
        return ContactEditRequest.NewFromObvaTecSelection(
            title = title ?: "",
            address = address,
            contactType = contactType,
            attendeeList = attendeeList,
            callerScreenName = callerScreenName,
        )
    }
}
