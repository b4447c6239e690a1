/*
 * Bundles four unrelated callbacks in one stateless class, so its methods can be called in any
 * order. map turns an enum into a name through EnumNames. apply turns database cursor rows into a
 * list of ItemSection. then always answers -1, and toTrace hands the trace handle to
 * FirebasePerfRegistrar.
 */
package com.welrerio.domain.entity

import a2.EnumNames
import android.database.Cursor
import android.util.Base64
import bf.TraceHandle
import bf.Tracker
import cb.PriorityCodes
import com.google.firebase.perf.FirebasePerfRegistrar
import java.util.Date
import oc.PendingTask
import oc.TaskContinuation
import sa.ItemSection
import wi0.CardUpdate
import app.toolbar.NewsSections

class BackendCursorMapper : TaskContinuation, Tracker, NewsSections.NoneSection, CardUpdate {

    override fun map(o: Any?): Any? {
        // A null or non-enum argument fails at this cast.
        val e = o as Enum<*>
        return EnumNames.nameOf(e)
    }

    // Reads backend name (1), priority code (2) and Base64 extras (3) from each row.
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val list = ArrayList<ItemSection>()
        // Reading starts from the cursor's current position, and the cursor is not closed here. An
        // empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            // One null name aborts the whole read and discards the rows already collected.
            val string = cursor.getString(1) ?: throw NullPointerException("Null backendName")
            val priority = PriorityCodes.fromCode(cursor.getInt(2))
            val string1 = cursor.getString(3)
            // Flag 0 is Base64.DEFAULT. Malformed text throws IllegalArgumentException, while null
            // extras stay null.
            val bs = if (string1 == null) null else Base64.decode(string1, 0)
            list.add(ItemSection(string, bs, priority))
        }
        return list
    }

    override fun then(task: PendingTask): Any? {
        return -1
    }

    override fun toTrace(traceHandle: TraceHandle): Any? {
        return FirebasePerfRegistrar.a(traceHandle)
    }

    companion object {
        @JvmStatic
        fun appendDates(builder: StringBuilder, date: Date?, s: String?, date1: Date?, s1: String?) {
            // Appends the values in order with no separators. A null value appends the text null.
            builder.append(date)
            builder.append(s)
            builder.append(date1)
            builder.append(s1)
        }
    }
}
