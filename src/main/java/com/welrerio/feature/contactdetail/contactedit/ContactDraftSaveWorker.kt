/*
 * Carries an edited contact from the screen to a background save as WorkManager input. request
 * flattens the draft input model into strings and string arrays under the private keys, and
 * doWorkAfterInject rebuilds a ContactDraftInputModel from those same keys before calling the
 * repository. The two sides must change together, because each value is read back exactly as it
 * was written: enum names, date strings and id arrays.
 */
package com.welrerio.feature.contactdetail.contactedit

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.contact.ContactDraftId
import app.model.company.EditingContact
import app.repository.ContactRepository
import com.welrerio.di.common.DaggerCoroutineWorker
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ContactDraftCreateResult
import com.welrerio.domain.entity.ContactDraftInputModel

/**
 * Saves the contact being edited as a draft through the contact repository; the edit screen
 * enqueues it when the app moves to the background with the form unsaved. A form that is already
 * a draft updates that draft ([SaveType.EDIT]); otherwise a new draft is made and its id is the
 * work's output ([SaveType.CREATE_NEW]), which the screen goes on editing.
 */
class ContactDraftSaveWorker(context: Context, params: WorkerParameters) : DaggerCoroutineWorker(context, params) {

    /**
     * Must be set before doWorkAfterInject runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactRepository: ContactRepository

    override suspend fun doWorkAfterInject(): ListenableWorker.Result {
        val data = inputData
        // request always puts the type, both dates and the four id arrays, so the !! reads hold
        // for its requests and throw for input built any other way; title, location and memo may
        // be null. A null id list in the form comes back here as an empty list, because request
        // writes it through orEmpty.
        val draft =
            ContactDraftInputModel(
                ContactType.valueOf(data.getString(KEY_TYPE)!!),
                DateType.DateTimeWithZone.parse(data.getString(KEY_START)!!),
                DateType.DateTimeWithZone.parse(data.getString(KEY_END)!!),
                data.getStringArray(KEY_EXTERNAL)!!.toList(),
                data.getStringArray(KEY_INTERNAL)!!.toList(),
                data.getString(KEY_TITLE),
                data.getString(KEY_LOCATION),
                data.getString(KEY_MEMO),
                data.getStringArray(KEY_CATEGORIES)!!.toList(),
                data.getStringArray(KEY_ATTACHMENTS)!!.toList(),
            )
        val draftId = data.getString(KEY_DRAFT_ID)
        if (draftId != null) {
            contactRepository.publishContactDraft(ContactDraftId(draftId), draft)
            // Only the save type is returned, since the screen already holds the draft id it
            // passed in.
            return ListenableWorker.Result.success(workDataOf(KEY_OUTPUT_SAVE_TYPE to SaveType.EDIT.name))
        }
        // The repository's result is cast to ContactDraftCreateResult to read the new draft's id,
        // which goes out as a plain string under KEY_OUTPUT_DRAFT_ID.
        val created = contactRepository.saveContactDraft(draft) as ContactDraftCreateResult
        return ListenableWorker.Result.success(workDataOf(
            KEY_OUTPUT_SAVE_TYPE to SaveType.CREATE_NEW.name, KEY_OUTPUT_DRAFT_ID to created.contactDraftId.value,
        ))
    }

    /**
     * Travels as its name, so a reader of the output turns the string back with valueOf.
     */
    enum class SaveType { CREATE_NEW, EDIT }

    /**
     * The input keys stay private to request and the worker; the two output keys are public so the
     * screen can read them from the finished work's output.
     */
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_START = "startDateTime"
        private const val KEY_END = "endDateTime"
        private const val KEY_EXTERNAL = "obvaTecTelvaViaIds"
        private const val KEY_INTERNAL = "internalAttendeeUserIds"
        private const val KEY_TITLE = "title"
        private const val KEY_LOCATION = "location"
        private const val KEY_MEMO = "memo"
        private const val KEY_CATEGORIES = "categoryIds"
        private const val KEY_ATTACHMENTS = "attachmentIds"
        private const val KEY_DRAFT_ID = "draftId"
        const val KEY_OUTPUT_SAVE_TYPE = "KEY_OUTPUT_SAVE_TYPE"
        const val KEY_OUTPUT_DRAFT_ID = "KEY_OUTPUT_DRAFT_ID"

        /** The work that saves [contact] as a draft: as the draft [draftId] where the form is one. */
        fun request(contact: EditingContact, draftId: ContactDraftId? = null): OneTimeWorkRequest {
            val draft = EditingContact.EditingContactFactory.toDraftInputModel(contact)
            // Dates are written with toString and read back with DateTimeWithZone.parse, so that
            // pair must round-trip.
            val data = Data.Builder()
                .putString(KEY_TYPE, draft.type.name)
                .putString(KEY_START, draft.startDateTime.toString())
                .putString(KEY_END, draft.endDateTime.toString())
                .putStringArray(KEY_EXTERNAL, draft.obvaTecTelvaViaIds.orEmpty().toTypedArray())
                .putStringArray(KEY_INTERNAL, draft.internalAttendeeUserIds.orEmpty().toTypedArray())
                .putString(KEY_TITLE, draft.title)
                .putString(KEY_LOCATION, draft.location)
                .putString(KEY_MEMO, draft.memo)
                .putStringArray(KEY_CATEGORIES, draft.categoryIds.toTypedArray())
                .putStringArray(KEY_ATTACHMENTS, draft.attachmentIds.toTypedArray())
                .putString(KEY_DRAFT_ID, draftId?.value)
                .build()
            // Only builds the request; enqueueing it, and any constraints, are left to the caller.
            return OneTimeWorkRequestBuilder<ContactDraftSaveWorker>().setInputData(data).build()
        }
    }
}
