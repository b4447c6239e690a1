/*
 * Renders a company detail news section, picking a layout from the section sub-state and sending
 * every tap to a caller-supplied callback. CompanyDetailContent chooses between the filled
 * section, a placeholder, and two retry views. CompanyInfoSection lays out up to three optional
 * news cards under a title, followed by a "more" button. The composables keep no state of their
 * own: data arrives in the section state and every reaction leaves through the lambdas. The caller
 * therefore owns navigation and reloading.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import option.AbsentValue
import app.common.option.Option
import app.common.option.OptionalSome as OptionalValue
import app.companydetail.ui.CompanyNewsItem
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.InternalNewsItem
import app.companydetail.ui.NewsItem
import app.ui.components.CompanyDetailRenewalContent
import app.feed.ui.CompanyNewsContent
import app.feed.ui.ContactUpdateItem
import app.feed.ui.ContactUpdatesContent
import app.feed.ui.ErrorRetrieveContent
import app.ui.components.InternalNewsContent
import app.feed.ui.UnknownErrorContent
import app.feed.ui.shimmerBrush as placeholderBrush
import app.ui.model.NewsTag
import app.theme.AppColors
import app.theme.TextStyles
import com.welrerio.R

/**
 * The caller passes the current sub-state and one callback per kind of tap. onMoreClick receives
 * the shown section itself, so the caller knows which data the tap came from.
 */
@Composable
fun CompanyDetailContent(
    section: CompanySectionState.SectionSubState,
    modifier: Modifier,
    onNewsClick: (NewsItem.KnownOuterSourceNewsItem, String) -> Unit,
    onUnknownSourceClick: () -> Unit,
    onRenewalClick: (NewsItem.RenewalNewsItem) -> Unit,
    onInternalNewsClick: (InternalNewsItem) -> Unit,
    onCompanyNewsClick: (CompanyNewsItem) -> Unit,
    onMoreClick: (CompanySectionState.SectionShown) -> Unit,
    onRetry: () -> Unit,
) {
    // The box paints the app background behind every state, so the placeholder, error and content
    // views share the same backdrop, each pinned to the top-left corner.
    Box(
        modifier = modifier.background(AppColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // A smart cast in the first branch exposes the shown section's three optional news fields.
        // The other branches match singleton states by equality.
        when (section) {
            is CompanySectionState.SectionShown -> {
                // The caller's modifier is already on the Box, so a fresh fillMaxWidth modifier is
                // used here. onMoreClick is wrapped so the section calls it with no argument while
                // the outer callback still gets this SectionShown instance.
                CompanyInfoSection(
                    personnelChange = section.personnelChange,
                    internalNews = section.internalNews,
                    companyNews = section.companyNews,
                    modifier = Modifier.fillMaxWidth(),
                    onNewsClick = onNewsClick,
                    onUnknownSourceClick = onUnknownSourceClick,
                    onRenewalClick = onRenewalClick,
                    onInternalNewsClick = onInternalNewsClick,
                    onCompanyNewsClick = onCompanyNewsClick,
                    onMoreClick = { onMoreClick(section) },
                )
            }
            // An empty section draws placeholder blocks rather than any text.
            CompanySectionState.SectionEmpty -> {
                ContentPlaceholder(Modifier.fillMaxWidth())
            }
            // Both failure states use 24 dp vertical padding and share the same onRetry; they
            // differ only in which composable is shown.
            CompanySectionState.SectionError -> {
                ErrorRetrieveContent(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .fillMaxWidth(),
                    onRetry = onRetry,
                )
            }
            // A hidden section still occupies space: it renders the unknown-error view with a
            // retry action instead of nothing.
            CompanySectionState.SectionHidden -> {
                UnknownErrorContent(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .fillMaxWidth(),
                    onRetry = onRetry,
                )
            }
        }
    }
}

/**
 * The three cards always come in the same order: personnel, internal, then company news. Each card
 * is skipped when its Option is absent. With all three absent, only the title and the more button
 * remain.
 */
@Composable
fun CompanyInfoSection(
    personnelChange: Option<NewsItem>,
    internalNews: Option<InternalNewsItem>,
    companyNews: Option<CompanyNewsItem>,
    modifier: Modifier,
    onNewsClick: (NewsItem.KnownOuterSourceNewsItem, String) -> Unit,
    onUnknownSourceClick: () -> Unit,
    onRenewalClick: (NewsItem.RenewalNewsItem) -> Unit,
    onInternalNewsClick: (InternalNewsItem) -> Unit,
    onCompanyNewsClick: (CompanyNewsItem) -> Unit,
    onMoreClick: () -> Unit,
) {
    // The 16 dp horizontal padding applies to the title, cards and button alike. The caller's
    // modifier is extended here, not replaced.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The section's vertical spacing is 24 dp above the title, 12 dp before the cards, 8 dp
        // before the button and 16 dp after it.
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.company_detail_latest_news_label_text),
            modifier = Modifier.align(Alignment.Start),
            style = TextStyles.sectionTitle,
        )
        Spacer(Modifier.height(12.dp))
        // spacedBy(12.dp) puts gaps only between children that are actually emitted, so an absent
        // item leaves no empty gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Option is matched by type: OptionalValue, which aliases OptionalSome, carries
            // the item, while AbsentValue emits nothing.
            when (personnelChange) {
                is OptionalValue -> {
                    // The item's subtype picks the card: a tagged contact-update row for known
                    // outer sources, a plain row for unknown sources, and a renewal card for
                    // renewals.
                    when (val value = personnelChange.value) {
                        is NewsItem.KnownOuterSourceNewsItem -> {
                            // The item's body is shown wrapped in NewsTag.Shown as the department
                            // tag, while the company and title change states are passed through
                            // unchanged.
                            ContactUpdateItem(
                                title = value.title,
                                publishedDate = value.publishedDate,
                                tag = value.companyChangeItemState,
                                department = NewsTag.Shown(value.body),
                                titleTag = value.titleChangeItemState,
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // The second argument is always the item's
                                    // recognizeTelvaViaTaskId, so the receiver gets it as a
                                    // separate value.
                                    onNewsClick(
                                        value,
                                        value.entity.oldTelvaVia.id,
                                    )
                                },
                            )
                        }
                        is NewsItem.UnknownSourceNewsItem -> {
                            // Taps here call onUnknownSourceClick with no argument, so the
                            // receiver cannot tell which unknown-source item was tapped.
                            ContactUpdatesContent(
                                title = value.title,
                                publishedDate = value.publishedDate,
                                modifier = Modifier.fillMaxWidth().clickable(onClick = onUnknownSourceClick),
                            )
                        }
                        is NewsItem.RenewalNewsItem -> {
                            // The renewal card is given the item's telvaViaId, and a tap hands the
                            // whole item back.
                            CompanyDetailRenewalContent(
                                updatesContent = value.title,
                                lastChangeDate = value.publishedDate,
                                telvaViaId = value.telvaViaId,
                                modifier = Modifier.fillMaxWidth().clickable { onRenewalClick(value) },
                            )
                        }
                    }
                }
                // Unit makes the absent branch an explicit no-op.
                AbsentValue -> Unit
            }
            // A tap hands the full InternalNewsItem back, not just its id.
            when (internalNews) {
                is OptionalValue -> {
                    InternalNewsContent(
                        internalNewsContent = internalNews.value.title,
                        lastChangeDate = internalNews.value.publishedDate,
                        internalNewsTelvaViaId = internalNews.value.telvaViaId,
                        modifier = Modifier.fillMaxWidth().clickable { onInternalNewsClick(internalNews.value) },
                    )
                }
                AbsentValue -> Unit
            }
            // The company news card receives the item's ogpState as its imageUrl.
            when (companyNews) {
                is OptionalValue -> {
                    CompanyNewsContent(
                        title = companyNews.value.title,
                        publishedDate = companyNews.value.publishedDate,
                        imageUrl = companyNews.value.ogpState,
                        modifier = Modifier.fillMaxWidth().clickable { onCompanyNewsClick(companyNews.value) },
                    )
                }
                AbsentValue -> Unit
            }
        }
        Spacer(Modifier.height(8.dp))
        // The button is centered and full width, and its label comes from
        // MoreLabelHolder.moreLabelContent. A tap reaches onMoreClick, which CompanyDetailContent
        // bound to the current SectionShown.
        TextButton(
            onClick = onMoreClick,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            content = MoreLabelHolder.moreLabelContent,
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws a 124 by 16 dp bar where the title goes and a full-width 144 dp block for the content,
 * both filled with brush. The brush defaults to the feed's placeholder brush but can be replaced
 * by the caller.
 */
@Composable
fun ContentPlaceholder(
    modifier: Modifier = Modifier,
    brush: Brush = placeholderBrush(),
) {
    // The 16 dp horizontal and 24 dp vertical padding is appended after the caller's modifier.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // Spacer draws nothing by itself, so background(brush) is what makes each block visible.
        Spacer(Modifier.size(124.dp, 16.dp).background(brush))
        Spacer(Modifier.height(12.dp))
        Spacer(Modifier.fillMaxWidth().height(144.dp).background(brush))
    }
}
