/*
 * Builds new CompanyDetailState values for the company detail screen from loaded news, contacts
 * and opportunity results, and from user actions such as removing a list item. Every function that
 * takes a CompanyDetailState returns it unchanged unless it is ContentShown; otherwise it returns
 * a copy with one section, tab or field replaced, so callers must keep the returned value. Only
 * applyNewsResult uses the instance's mappers, turning domain news entities into the three news
 * slots of the information tab. The companion functions are pure state transforms that need no
 * instance, plus a company-name normalizer that folds full-width ASCII letters and digits and
 * strips spaces and company-form words.
 */
package app.companydetail.ui

import app.common.AbsentValue
import app.common.OptionalSome
import app.companydetail.ui.CompanyDetailState.ContentShown
import app.settings.LocaleSetting
import app.ui.common.ErrorCode2
import app.ui.model.ImageUrl
import app.ui.model.NewsTag
import app.common.model.PublishedDate
import state.SelvoVel
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo
import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.OpportunityLabel
import com.welrerio.domain.entity.PagedItems
import com.welrerio.domain.entity.PersonnelChangeType
import company.detail.state.CompanyNewsResult

/**
 * Holds the mappers used by applyNewsResult; the instance keeps no mutable state, so one reducer
 * can serve any number of calls.
 */
class CompanyNewsReducer(
    val repository: LocaleSetting,
    val newsMapper: NewsItem.PersonnelChangeMapper,
    val internalNewsMapper: InternalNewsItem.EntityHolder,
    companyNewsFactory: CompanyNewsItem.Builder,
    selvoVel: SelvoVel,
    companyNewsOptions: CompanyNewsOptions,
) {
    /**
     * Maps a news result onto the information tab's newsSection; the personnel, internal and
     * company slots are filled independently, each either AbsentValue or OptionalSome.
     */
    fun applyNewsResult(current: CompanyDetailState, result: CompanyNewsResult
    ): CompanyDetailState {
        // Any state other than ContentShown has no information tab to update, so it passes
        // through.
        if (current !is ContentShown) return current
        return current.copy(
            informationTab = current.informationTab.copy(
                newsSection = when (result) {
                    // Empty hides the section, while Loading gives SectionEmpty, the same value a
                    // Success with no news produces.
                    CompanyNewsResult.Empty -> CompanySectionState.SectionHidden
                    CompanyNewsResult.Loading -> CompanySectionState.SectionEmpty
                    is CompanyNewsResult.Success -> {
                        // どのニュースも存在しなければ SectionEmpty
                        val personnelNews = result.personnelNews
                        val internalNews = result.internalNews
                        val companyNews = result.companyNews
                        if (personnelNews == null && internalNews == null && companyNews ==null) {
                            CompanySectionState.SectionEmpty
                        } else {
                            // Reached when at least one slot is non-null; a null slot becomes
                            // AbsentValue while the others are still shown.
                            CompanySectionState.SectionShown(
                                personnelChange = if (personnelNews == null) AbsentValue else when (val newsSourceInfo = personnelNews.newsSourceInfo) {
                                    is NewsSourceInfo.RenewalTelvaViaNews -> {
                                        // The id comes from the source info's newTelvaVia, and the
                                        // mapper's renewal model is stored as entity.
                                        OptionalSome(NewsItem.RenewalNewsItem(
                                            title = newsSourceInfo.title,
                                            publishedDate = PublishedDate(newsSourceInfo.publishedDate),
                                            telvaViaId = TelvaViaId(newsSourceInfo.newTelvaVia.id),
                                            entity = newsMapper.source.toRenewalTelvaViaModel(newsSourceInfo),
                                        ))
                                    }
                                    is NewsSourceInfo.ZalmeBex.Known -> {
                                        // The converted model, not the raw source info, supplies
                                        // the change type, company name, department and
                                        // description used below, and it is stored as entity.
                                        val converted = newsMapper.source.toPersonnelChangeModel(newsSourceInfo)
                                        // The body is the converted department name, with a null
                                        // or empty name shown as "-", whatever the change type.
                                        OptionalSome(NewsItem.KnownOuterSourceNewsItem(
                                            title = newsSourceInfo.title,
                                            publishedDate = PublishedDate(newsSourceInfo.publishedDate),
                                            companyChangeItemState = when(converted.zalmeBex.personnelChangeType) {
                                                // Only a company change carries a destination-company
                                                // tag. Title and department changes show an empty tag.
                                                PersonnelChangeType.CHANGE_COMPANY -> NewsTag.Shown(
                                                    converted.zalmeBex.companyName.orEmpty().ifEmpty { "-" })
                                                // For CHANGE_COMPANY, a null or empty company name
                                                // becomes the tag text "-" instead of hiding the
                                                // tag.
                                                PersonnelChangeType.CHANGE_TITLE,
                                                PersonnelChangeType.CHANGE_DEPARTMENT -> NewsTag.HiddenBody
                                            },
                                            body = converted.zalmeBex.departmentName.orEmpty().ifEmpty { "-" },
                                            titleChangeItemState = when(converted.zalmeBex.personnelChangeType) {
                                                // Company and title changes carry a new-title tag,
                                                // while a department change has none. Null or empty text is
                                                // shown as "-", but whitespace-only text is kept.
                                                PersonnelChangeType.CHANGE_COMPANY,
                                                PersonnelChangeType.CHANGE_TITLE -> NewsTag.Shown(
                                                    converted.zalmeBex.descriptionText.orEmpty().ifEmpty { "-" })
                                                // The when covers every PersonnelChangeType, so a
                                                // new enum value stops this from compiling until a
                                                // tag rule is chosen for it.
                                                PersonnelChangeType.CHANGE_DEPARTMENT -> NewsTag.HiddenBody
                                            },
                                            entity = converted,
                                            logSourceString = when(val sourceType = personnelNews.newsSourceType) {
                                                // The log string is the enum constant's name, so
                                                // KYODO logs "KYODO"; every named source is passed
                                                // through.
                                                QuataVan.ZalmeBex.NewsSourceType.DIAMOND,
                                                QuataVan.ZalmeBex.NewsSourceType.EIGHT,
                                                QuataVan.ZalmeBex.NewsSourceType.JBL,
                                                QuataVan.ZalmeBex.NewsSourceType.KYODO,
                                                QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KENSETSU_KOGYO,
                                                QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KOGYO,
                                                QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_CRAWL,
                                                QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_UPLOADER -> {
                                                    // Using name ties the logged text to the enum
                                                    // constant, so renaming a constant changes what is
                                                    // logged.
                                                    sourceType.name
                                                }
                                                // An UNKNOWN source type yields a null log string
                                                // rather than "UNKNOWN".
                                                QuataVan.ZalmeBex.NewsSourceType.UNKNOWN -> null
                                            },
                                        ))
                                    }
                                    is NewsSourceInfo.ZalmeBex.Unknown -> {
                                        // A source of unknown kind carries only a title and date,
                                        // so the item has no entity or tags.
                                        OptionalSome(NewsItem.UnknownSourceNewsItem(
                                            title = newsSourceInfo.title,
                                            publishedDate = PublishedDate(newsSourceInfo.publishedDate)
                                        ))
                                    }
                                },
                                internalNews = when {
                                    // A non-null internal news entity goes through the
                                    // internal-news mapper, and the resulting model supplies the
                                    // title, date and TelvaViaId.
                                    internalNews == null -> AbsentValue
                                    else -> internalNewsMapper.wrapped.toInternalNewsModel(internalNews).let { model ->
                                        OptionalSome(InternalNewsItem(
                                            title = model.title,
                                            publishedDate = PublishedDate(model.publishedDate),
                                            telvaViaId = TelvaViaId(model.telvaVia.id),
                                            entity = model,
                                        ))
                                    }
                                },
                                companyNews = when {
                                    // Company news is used without a mapper; only the first OGP
                                    // image URL is shown, and an empty URL list gives
                                    // AbsentImageUrl.
                                    companyNews == null -> AbsentValue
                                    else -> OptionalSome(CompanyNewsItem(
                                        title = companyNews.title,
                                        publishedDate = PublishedDate(companyNews.publishedDate),
                                        ogpState = companyNews.ogpImageUrls.firstOrNull()?.let { ImageUrl.Visible(it) } ?: ImageUrl.AbsentImageUrl,
                                        entity = companyNews
                                    ))
                                },
                            )
                        }
                    }
                }
            )
        )
    }

    /** The company name compared with full-width letters made half-width and spaces and company-form words removed. */
    fun normalizeCompanyName(name: String): String = name.normalizeCompanyName()

    /**
     * Pure state transforms: each takes values and returns a new one, touching no instance field.
     */
    companion object {
        // Pairs every opportunity with the same label in list order; an empty list gives an empty
        // ArrayList.
        fun wrapWithLabel(
            label: OpportunityLabel,
            list: List<Opportunity>,
        ): ArrayList<ListItemState.ListItem> {
            // The target ArrayList is sized to the input, so a list of 3 opportunities fills
            // exactly 3 slots without growing.
            return list.mapTo(ArrayList<ListItemState.ListItem>(list.size)) { item ->
                ListItemState.ListItem(label, item)
            }
        }

        // Sets the contacts section to ContactsEmpty, dropping any shown contacts and cursor.
        fun showEmpty(
            current: CompanyDetailState
        ) = when(current) {
            is ContentShown -> {
                current.copy(
                    informationTab = current.informationTab.copy(
                        contactsSection = ContactsState.ContactsEmpty
                    )
                )
            }
            else -> current
        }

        private fun MutableList<Char>.normalizeFullwidthToHalfwidth(): MutableList<Char> = mapIndexed { index, it ->
            when (it) {
                in '\uFF10'..'\uFF19' -> '0' + (it - '\uFF10')
                in '\uFF21'..'\uFF3A' -> 'A' + (it - '\uFF21')
                in '\uFF41'..'\uFF5A' -> 'a' + (it - '\uFF41')
                else -> it
            }
        }.toMutableList()

        // Folds width first and then removes every ASCII whitespace, ideographic space and
        // company-form word wherever it occurs, so "株式会社ＡＢＣ 1" becomes "ABC1". The ideographic
        // space is listed separately because \s on the JVM only matches ASCII whitespace by
        // default.
        fun String.normalizeCompanyName(): String =
            toCharArray().toMutableList()
                .normalizeFullwidthToHalfwidth()
                .joinToString("")
                .replace("""\s|　|株式会社|有限会社""".toRegex(), "")

        // Only a FamiliarUsersHidden section is moved to FamiliarUsersEmpty.
        fun clearPendingDialog(
            current: CompanyDetailState,
        ) : CompanyDetailState {
            return when {
                current !is ContentShown -> current
                // A familiar-users section that is already empty, loading or shown is kept as it
                // is.
                current.informationTab.familiarUsersSection !is FamiliarUsersState.FamiliarUsersHidden -> current
                else -> current.copy(
                    informationTab = current.informationTab.copy(
                        familiarUsersSection = FamiliarUsersState.FamiliarUsersEmpty
                    )
                )
            }
        }

        // Clears pendingEvent so the same event is not handled again; the rest of the state is
        // copied unchanged.
        fun clearSelection(
            current: CompanyDetailState,
        ) : CompanyDetailState = when(current) {
            is ContentShown -> current.copy(pendingEvent = null)
            else -> current
        }

        // Gives the same result as clearSelection: pendingEvent set to null on ContentShown,
        // anything else unchanged.
        fun clearTransientState(current: CompanyDetailState
        ): CompanyDetailState = when(current) {
            is ContentShown -> current.copy(pendingEvent = null)
            else -> current
        }

        // Replaces the contacts section with one page of contacts; earlier pages are not merged
        // in, so the new page stands alone.
        fun applyPagedItems(current: CompanyDetailState, pagedItems: PagedItems<CompanyContact>): CompanyDetailState = when(current) {
            is ContentShown -> {
                val list = pagedItems.items
                when {
                    // With 3 contacts and cursor "c", the section shows those 3 contacts field by
                    // field with nextCursor "c". An empty page gives ContactsEmpty, and its cursor
                    // is dropped.
                    list.isNotEmpty() -> current.copy(
                        informationTab = current.informationTab.copy(
                            contactsSection = ContactsState.ContactsSection.SectionShown(
                                list.mapTo(ArrayList<ContactsState.Contact>(list.size)) { companyContact ->
                                    ContactsState.Contact(
                                        id = companyContact.id,
                                        type = companyContact.type,
                                        owner = companyContact.owner,
                                        startDate = companyContact.startDate,
                                        startTime = companyContact.startTime,
                                        caption = companyContact.caption,
                                        title = companyContact.title,
                                        memo = companyContact.memo,
                                        reaction = companyContact.reaction,
                                        hasAttachment = companyContact.hasAttachment,
                                        messageThreadCount = companyContact.messageThreadCount,
                                    )
                                },
                                nextCursor = pagedItems.nextCursor
                            )
                        )
                    )
                    else -> current.copy(
                        informationTab = current.informationTab.copy(
                            contactsSection = ContactsState.ContactsEmpty
                        )
                    )
                }
            }
            else -> current
        }

        // Removes one content item from the biz cards list and decrements the shown count,
        // returning the same state when nothing matches.
        fun removeTelvaVia(
            current: CompanyDetailState,
            telvaViaId: TelvaViaId,
        ): CompanyDetailState {
            if (current !is ContentShown) return current
            val oldTelvaViaTab = current.bizCardsTab
            // Only a ListShown tab has items to remove; loading, empty or other tab states are
            // returned untouched.
            if (oldTelvaViaTab !is GaldaRiaState.ListShown) return current
            val items = oldTelvaViaTab.telvaViaItems
            // The match compares the list item's id with TelvaViaId.toString(), so both must render
            // the same text. Only the first matching content item is removed, even if duplicates
            // exist.
            val removeItem = items.firstOrNull { listItem ->
                listItem is ListItem.ContentItem && listItem.data.viewProperty.telvaViaId == telvaViaId.toString()
            }
            // With no match the old tab object is reused, so the equality check below sees no
            // change.
            val newTelvaViaTab = when (removeItem) {
                null -> oldTelvaViaTab
                else -> oldTelvaViaTab.copy(
                    telvaViaItems = items.toMutableList().apply { remove(removeItem) }
                )
            }
            return when {
                // Returning current when nothing was removed keeps the count from being
                // decremented for an id that was not in the list.
                oldTelvaViaTab == newTelvaViaTab -> current
                else -> current.copy(
                    bizCardsTab = newTelvaViaTab,
                    bizCardsCountState = when(val bizCardsCountState = current.bizCardsCountState) {
                        is CountState.Shown -> when {
                            // A shown count of 5 becomes 4, while 0 stays 0, so the count never
                            // goes negative.
                            bizCardsCountState.count > 0 -> bizCardsCountState.copy(count = bizCardsCountState.count - 1)
                            else -> bizCardsCountState
                        }
                        else -> bizCardsCountState
                    }
                )
            }
        }

        // Marks a paging error on the opportunity tab; every non-content top-level state is listed
        // so a new state type must be handled here.
        fun updateErrorState(
            current: CompanyDetailState,
        ) : CompanyDetailState = when(current) {
            is CompanyDetailState.Hidden -> current
            is CompanyDetailState.Initial -> current
            is CompanyDetailState.Error -> current
            is CompanyDetailState.Loading -> current
            is CompanyDetailState.Refreshing -> current
            is CompanyDetailState.Empty -> current
            is ContentShown -> {
                // A tab without page content becomes EmptyPage. A PageShown tab keeps its items
                // and gets paging state ERROR.
                when(val tab = current.opportunityTab) {
                    PageState.RefreshingPage,
                    PageState.EmptyPage,
                    PageState.IdlePage,
                    PageState.LoadingPage,
                    PageState.ErrorPage -> current.copy(opportunityTab = PageState.EmptyPage)
                    is PageState.PageShown -> current.copy(opportunityTab = tab.withPagingState(ErrorCode2.ERROR))
                }
            }
        }

        // Puts the contacts section into ContactsLoading.
        fun showFailure(
            current: CompanyDetailState,
        ) = when(current) {
            is ContentShown -> {
                current.copy(
                    informationTab = current.informationTab.copy(
                        contactsSection = ContactsState.ContactsSection.ContactsLoading
                    )
                )
            }
            else -> current
        }

        // Puts the contacts section into ContactsError.
        fun showNoNews(
            current: CompanyDetailState,
        ) = when(current) {
            is ContentShown -> {
                current.copy(
                    informationTab = current.informationTab.copy(
                        contactsSection = ContactsState.ContactsSection.ContactsError
                    )
                )
            }
            else -> current
        }

        // Puts the contacts section into ContactsEnd.
        fun showLoading(
            current: CompanyDetailState,
        ) = when(current) {
            is ContentShown -> {
                current.copy(
                    informationTab = current.informationTab.copy(
                        contactsSection = ContactsState.ContactsSection.ContactsEnd
                    )
                )
            }
            else -> current
        }
    }
}
