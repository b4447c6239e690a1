/*
 * A Serializable internal attendee with a nullable department, built from several user-like types
 * through companion factories.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 社内の参加者
 */
data class InternalAttendee(
        /** ユーザID */
        val userId: String,

        /** ユーザ名 */
        val name: String,

        /** ユーザの所属部署名 */
        val departmentName: String?
) : Serializable {
    /**
     * Each factory maps its source's own field names onto userId, name and departmentName.
     */
    companion object {

        /**
         * The department name comes from the user's mainDepartment.
         */
        fun createInstance(user: User): InternalAttendee =
                InternalAttendee(user.id, user.name, user.mainDepartment.departmentName)

        /**
         * The department name comes from belongingDepartmentName.
         */
        fun createInstance(user: SynchronizedMe): InternalAttendee =
                InternalAttendee(user.id, user.name, user.belongingDepartmentName)

        fun createInstance(user: UserForList): InternalAttendee =
                InternalAttendee(user.id, user.name, user.departmentName)

        /**
         * userId is passed through toString, so a non-String id on the draft is converted to text
         * here.
         */
        fun createInstance(contactDraftInternalAttendee: ContactDraftInternalAttendee): InternalAttendee =
                InternalAttendee(contactDraftInternalAttendee.userId.toString(), contactDraftInternalAttendee.name,
                        contactDraftInternalAttendee.departmentName)

        /**
         * The candidate carries no department, so departmentName is always null for attendees made
         * this way.
         */
        fun createInstance(internalAttendeeCandidate: InternalAttendeeCandidate): InternalAttendee =
                InternalAttendee(internalAttendeeCandidate.userId, internalAttendeeCandidate.userName, null)
    }
}
