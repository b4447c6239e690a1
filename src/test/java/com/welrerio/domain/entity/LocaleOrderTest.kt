/*
 * Checks how Name, DepartmentTitle and ResignationNotificationContent order, shorten and wrap text
 * by the default Locale, which the code sees through LocaleSetting. Each test calls
 * Locale.setDefault just before the call it checks, and tearDown restores the locale saved in
 * setUp so later tests see the usual default.
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

/** Name, department/title and company-name forms that follow the device locale. */
class LocaleOrderTest {
    private lateinit var savedLocale: Locale

    @Before
    fun setUp() {
        savedLocale = Locale.getDefault()
    }

    @After
    fun tearDown() {
        Locale.setDefault(savedLocale)
    }

    /**
     * Built once; the locale in effect at each toString call decides the order.
     */
    private val name = Name(firstName = "Taro", lastName = "Yamada")

    @Test
    fun japaneseAndSimplifiedChinesePutTheFamilyNameFirst() {
        Locale.setDefault(Locale.JAPAN)
        assertEquals("Yamada Taro", name.toString(LocaleSetting))
        assertEquals("Yamada Taro", name.toString())
        // Simplified Chinese for Singapore orders like Japanese, while the Taiwan locale below
        // puts the given name first.
        Locale.setDefault(Locale.forLanguageTag("zh-Hans-SG"))
        assertEquals("Yamada Taro", name.toString(LocaleSetting))
        Locale.setDefault(Locale.TAIWAN)
        assertEquals("Taro Yamada", name.toString(LocaleSetting))
        Locale.setDefault(Locale.US)
        assertEquals("Taro Yamada", name.toString(LocaleSetting))
        // With no first name only the last name is printed, with no stray space.
        assertEquals("Yamada", Name(null, "Yamada").toString(LocaleSetting))
    }

    @Test
    fun departmentComesBeforeTheTitleOnlyInJapaneseOrChinese() {
        Locale.setDefault(Locale.JAPAN)
        assertEquals("Sales Manager", DepartmentTitle("Sales", "Manager", LocaleSetting).toString())
        Locale.setDefault(Locale.US)
        assertEquals("Manager, Sales", DepartmentTitle("Sales", "Manager", LocaleSetting).toString())
        assertEquals("Manager", DepartmentTitle(" ", "Manager", LocaleSetting).toString())
        assertEquals("Sales", DepartmentTitle("Sales", null, LocaleSetting).toString())
    }

    @Test
    fun resignationNoticeShortensLongNamesAndWrapsTheCompanyByLocale() {
        val content = ResignationNotificationContent(
            companyName = "Example Trading",
            lastName = "Yamada",
            firstName = "Taro",
            triggerUserName = null,
            triggerUserUdepartmentName = null,
            isResigned = true
        )
        Locale.setDefault(Locale.US)
        // In all three locales the company name comes back shortened with "..."; only the wrapping
        // changes: a trailing space for US, 的 after it for simplified Chinese, and parentheses for
        // Japanese.
        assertEquals("Example ... ", content.getDisplayCompanyName(LocaleSetting))
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        assertEquals("Example ...的", content.getDisplayCompanyName(LocaleSetting))
        Locale.setDefault(Locale.JAPAN)
        assertEquals("(Example ...)", content.getDisplayCompanyName(LocaleSetting))
        assertEquals("Yamada T...", content.getDisplayName(LocaleSetting))
        assertEquals("", content.copy(companyName = " ").getDisplayCompanyName(LocaleSetting))
    }
}
