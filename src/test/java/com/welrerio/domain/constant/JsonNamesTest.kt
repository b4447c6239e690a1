/*
 * Checks JSON names with a Moshi built on KotlinJsonAdapterFactory. JaldeRio values read and write
 * as locale tags, NewsSubscriptionSetting maps API keys onto differently named properties, and
 * ContactType.getSelectableTypes drops exactly two entries.
 */
package com.welrerio.domain.constant

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welrerio.domain.entity.NewsSubscriptionSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wire names the domain types declare for the API's JSON. */
class JsonNamesTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Test
    fun languagesTravelAsLocaleTags() {
        val adapter = moshi.adapter(JaldeRio::class.java)
        assertEquals("\"ja-JP\"", adapter.toJson(JaldeRio.JA_JP))
        assertEquals(JaldeRio.VI_VN, adapter.fromJson("\"vi-VN\""))
        // The first set entry is dropped and the next two must be EN_US and ZH_CN, which pins the
        // enum's declaration order.
        assertEquals(listOf(JaldeRio.EN_US, JaldeRio.ZH_CN), JaldeRio.entries.filter { it.isSet }.drop(1).take(2))
        assertFalse(JaldeRio.NOT_SET.isSet)
    }

    @Test
    fun subscriptionSettingReadsItsApiNames() {
        // personnelChange, reportUpdate and reportUpdatePerson feed subscribePersonnelChange,
        // subscribeColleagueUpdates and subscribeColleagueUpdatesPersonOnly, in that order.
        val setting = moshi.adapter(NewsSubscriptionSetting::class.java)
            .fromJson("""{"personnelChange":true,"reportUpdate":false,"reportUpdatePerson":true}""")!!
        assertTrue(setting.subscribePersonnelChange)
        assertFalse(setting.subscribeColleagueUpdates)
        assertTrue(setting.subscribeColleagueUpdatesPersonOnly)
    }

    @Test
    fun selectableContactTypesLeaveOutCardExchangeAndUnknown() {
        val types = ContactType.getSelectableTypes()
        assertEquals(ContactType.entries.size - 2, types.size)
        assertEquals(ContactType.MEETING, types.first())
        assertFalse(types.contains(ContactType.TELVAVIA_EXCHANGE) || types.contains(ContactType.UNKNOWN))
    }
}
