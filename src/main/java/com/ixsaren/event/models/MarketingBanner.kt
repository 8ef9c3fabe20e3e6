/*
 * Holds a serializable marketing banner definition (type, title, bold fragment, button label, URL,
 * in-event flag) and turns it into the MarketingBannerData that the IxsarenMarketingBanner atom
 * renders. Two things choose every visual and click choice: the banner's own Type and the Source
 * screen that shows it. toMarketingBannerData calls one private getter per attribute, and each
 * getter switches on source and usually on type. The getters read the current fields at build
 * time, so deserialize has to run, or the fields have to be set, before the banner data is built.
 * The nested enums turn source and type into tracking strings, URL parameters and navigation
 * sources.
 */
package com.ixsaren.event.models

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.ixsaren.event.R
import com.ixsaren.event.feeds.ActivityAction
import com.ixsaren.event.feeds.ActivityAction.UseIxsarenSource
import com.ixsaren.leaderboard.activities.LeaderboardActivity
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.Tracking
import com.ixsaren.util.UrlUtil
import com.ixsaren.ixsaren_ui.atoms.MarketingBannerData
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBanner.TrackingHandler

class MarketingBanner : JSONSerializable {
    /**
     * Screen the banner is shown on; each constant maps to a fixed UseIxsarenSource, URL source
     * parameter and tracking action prefix, and the exhaustive whens mean a new constant has to be
     * added to all three.
     */
    enum class Source {
        PRIVATE_MESSAGES_TAB,
        REL_CONF,
        EXHIBITOR_LEADS,
        EXHIBITOR_PROMOTE;

        fun toUseIxsarenSource(): UseIxsarenSource {
            return when (this) {
                PRIVATE_MESSAGES_TAB -> UseIxsarenSource.PMBanner
                REL_CONF -> UseIxsarenSource.RelConf
                EXHIBITOR_LEADS -> UseIxsarenSource.ExhibitorLeads
                EXHIBITOR_PROMOTE -> UseIxsarenSource.ExhibitorPromote
            }
        }

        fun toUrlSourceParameter(): String {
            return when (this) {
                PRIVATE_MESSAGES_TAB -> "pm_banner"
                REL_CONF -> "rel_conf"
                EXHIBITOR_LEADS -> "exhibitor_leads"
                EXHIBITOR_PROMOTE -> "exhibitor_promote"
            }
        }

        /**
         * Prefix of the tracking action; getTrackingHandler appends "_click", so EXHIBITOR_LEADS
         * gives "lead_retrieval_leadgen_banner_click".
         */
        fun toTrackingActionBase(): String {
            return when (this) {
                PRIVATE_MESSAGES_TAB -> "private_message_leadgen_banner"
                REL_CONF -> "relconf_leadgen_banner"
                EXHIBITOR_LEADS -> "lead_retrieval_leadgen_banner"
                EXHIBITOR_PROMOTE -> "promote_booth_leadgen_banner"
            }
        }
    }

    /**
     * Banner kind as stored under "banner_type"; toString and fromString are inverse for the three
     * known kinds, and fromString maps any other text to UNKNOWN.
     */
    enum class Type {
        USE_IXSAREN,
        SHOWCASE,
        SHARE_IXSAREN,
        UNKNOWN;

        /**
         * Every branch returns toString(), so the tracking category is the same text as the
         * serialized type; SHOWCASE, for example, is tracked under "showcase".
         */
        fun toTrackingCategory(): String {
            return when (this) {
                USE_IXSAREN -> toString()
                SHOWCASE -> toString()
                SHARE_IXSAREN -> toString()
                UNKNOWN -> toString()
            }
        }

        /**
         * Overridden so serialize writes these lower-case forms instead of the constant names.
         */
        override fun toString(): String {
            return when (this) {
                USE_IXSAREN -> "use_ixsaren"
                SHOWCASE -> "showcase"
                SHARE_IXSAREN -> "share_ixsaren"
                UNKNOWN -> ""
            }
        }

        companion object {
            fun fromString(s: String): Type {
                return when (s) {
                    "use_ixsaren" -> USE_IXSAREN
                    "showcase" -> SHOWCASE
                    "share_ixsaren" -> SHARE_IXSAREN
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * A freshly built banner is USE_IXSAREN, the same default deserialize uses when the key is
     * absent.
     */
    var type = Type.USE_IXSAREN
    var title = "" // Main title

    var boldText = "" // Bolded part
    var buttonLabel = ""
    var url = ""
    /**
     * Stored and serialized only; none of the builder methods below read it.
     */
    var isInEventOnly = false

    /**
     * The flag goes through ParsingUtil.boolToString so that deserialize can read it back with
     * stringToBool.
     */
    override fun serialize(): MutableMap<String, Any?> {
        val serialData: MutableMap<String, Any?> = mutableMapOf()
        serialData["banner_type"] = type.toString()
        serialData["banner_title"] = title
        serialData["bold_text"] = boldText
        serialData["banner_button"] = buttonLabel
        serialData["banner_url"] = url
        serialData["in_event_only"] = ParsingUtil.boolToString(isInEventOnly)
        return serialData
    }

    /**
     * Null input leaves every field as it was; otherwise all six fields are overwritten, so values
     * set earlier don't survive a later deserialize.
     */
    override fun deserialize(serialData: MutableMap<String, Any?>?) {
        if (serialData == null) return
        // A missing "banner_type" key defaults to USE_IXSAREN, but a present yet unrecognised value
        // becomes UNKNOWN.
        type = Type.fromString(ParsingUtil.safeGetStr(serialData, "banner_type", Type.USE_IXSAREN.toString()))
        title = ParsingUtil.safeGetStr(serialData, "banner_title", "")
        boldText = ParsingUtil.safeGetStr(serialData, "bold_text", "")
        buttonLabel = ParsingUtil.safeGetStr(serialData, "banner_button", "")
        url = ParsingUtil.safeGetStr(serialData, "banner_url", "")
        isInEventOnly = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "in_event_only", "no"))
    }

    /**
     * Builds the view data in one pass; REL_CONF with SHOWCASE, for example, gives a SLIM layout,
     * an underlined title, an empty button label, white title and button colours, the showcase
     * slim background, and a click that opens url tagged "rel_conf". A background resource of 0,
     * returned for UNKNOWN, becomes a null drawable instead of being looked up.
     */
    fun toMarketingBannerData(context: Context, source: Source, eventID: String): MarketingBannerData {
        return MarketingBannerData(
            getLayoutType(source),
            getTitle(source),
            getButtonLabel(source),
            getTitleColorRes(source),
            getButtonContentColorRes(source),
            getBackgroundRes(source).let { if (it != 0) AppCompatResources.getDrawable(context, it) else null },
            getTrackingHandler(source, eventID),
            getOnClickListener(context, source, eventID)
        )
    }

    /**
     * Only the private messages tab uses NORMAL; the other three sources get SLIM, matching the
     * _slim backgrounds that getBackgroundRes picks for the same sources.
     */
    private fun getLayoutType(source: Source): IxsarenMarketingBanner.Type {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB -> IxsarenMarketingBanner.Type.NORMAL

            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> IxsarenMarketingBanner.Type.SLIM
        }
    }

    /**
     * Bolds boldText inside title first and then may add an underline; the private messages tab
     * and UNKNOWN banners are never underlined.
     */
    private fun getTitle(source: Source): SpannableString {
        val spannedTitle = TextUtil.makeTextBold(SpannableString(title), boldText)

        return when (source) {
            Source.PRIVATE_MESSAGES_TAB -> {
                spannedTitle
            }

            Source.REL_CONF -> {
                when (type) {
                    Type.USE_IXSAREN,
                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> TextUtil.makeTextUnderlined(spannedTitle)

                    Type.UNKNOWN -> spannedTitle
                }
            }

            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                // For exhibitor sources the underline moves between title and button: USE_IXSAREN
                // underlines the button label, SHOWCASE and SHARE_IXSAREN underline the title.
                when (type) {
                    Type.USE_IXSAREN -> spannedTitle

                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> TextUtil.makeTextUnderlined(spannedTitle)

                    Type.UNKNOWN -> spannedTitle
                }
            }
        }
    }

    /**
     * REL_CONF replaces the label with an empty string whatever buttonLabel holds, so slim
     * REL_CONF banners show only the title.
     */
    private fun getButtonLabel(source: Source): SpannableString {
        val spannedButtonLabel = SpannableString(buttonLabel)

        return when (source) {
            Source.PRIVATE_MESSAGES_TAB -> {
                spannedButtonLabel
            }

            Source.REL_CONF -> {
                SpannableString("")
            }

            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                when (type) {
                    Type.USE_IXSAREN -> TextUtil.makeTextUnderlined(spannedButtonLabel)
                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> spannedButtonLabel
                    Type.UNKNOWN -> spannedButtonLabel
                }
            }
        }
    }

    /**
     * All sources use white for the known types; UNKNOWN returns 0, which is passed on to the
     * banner data unchanged.
     */
    @ColorRes
    private fun getTitleColorRes(source: Source): Int {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB,
            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                when (type) {
                    Type.USE_IXSAREN,
                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> R.color.white

                    Type.UNKNOWN -> 0
                }
            }
        }
    }

    /**
     * Only the private messages tab varies the button colour by type (info_50 for USE_IXSAREN,
     * interactive_50 for SHOWCASE and SHARE_IXSAREN); the slim sources always use white.
     */
    @ColorRes
    private fun getButtonContentColorRes(source: Source): Int {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB -> {
                when (type) {
                    Type.USE_IXSAREN -> R.color.info_50
                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> R.color.interactive_50

                    Type.UNKNOWN -> 0
                }
            }

            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                when (type) {
                    Type.USE_IXSAREN,
                    Type.SHOWCASE,
                    Type.SHARE_IXSAREN -> R.color.white

                    Type.UNKNOWN -> 0
                }
            }
        }
    }

    /**
     * Picks a normal or slim variant per type; 0 for UNKNOWN means no drawable, which
     * toMarketingBannerData checks for.
     */
    @DrawableRes
    private fun getBackgroundRes(source: Source): Int {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB -> {
                when (type) {
                    Type.USE_IXSAREN -> R.drawable.background_use_ixsaren_banner_normal
                    Type.SHOWCASE -> R.drawable.background_showcase_banner_normal
                    Type.SHARE_IXSAREN -> R.drawable.background_share_ixsaren_banner_normal

                    Type.UNKNOWN -> 0
                }
            }

            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                when (type) {
                    Type.USE_IXSAREN -> R.drawable.background_use_ixsaren_banner_slim
                    Type.SHOWCASE -> R.drawable.background_showcase_banner_slim
                    Type.SHARE_IXSAREN -> R.drawable.background_share_ixsaren_banner_slim

                    Type.UNKNOWN -> 0
                }
            }
        }
    }

    /**
     * trackClick reads type when it runs, not when the handler is built; PRIVATE_MESSAGES_TAB with
     * USE_IXSAREN, for example, sends category "use_ixsaren", action
     * "private_message_leadgen_banner_click" and the event ID.
     */
    private fun getTrackingHandler(source: Source, eventID: String): TrackingHandler {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB,
            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                object : TrackingHandler {
                    override fun trackClick() {
                        Tracking.GATrackWithCustomCategory(
                            type.toTrackingCategory(),
                            source.toTrackingActionBase() + "_click",
                            eventID
                        )
                    }
                }
            }
        }
    }

    /**
     * The when on type is settled when the listener is built, so changing type afterwards doesn't
     * change the click action, although the SHOWCASE listener reads url only when clicked.
     */
    private fun getOnClickListener(context: Context, source: Source, eventID: String): View.OnClickListener {
        return when (source) {
            Source.PRIVATE_MESSAGES_TAB,
            Source.REL_CONF,
            Source.EXHIBITOR_LEADS,
            Source.EXHIBITOR_PROMOTE -> {
                when (type) {
                    Type.USE_IXSAREN -> View.OnClickListener {
                        ActivityAction.goToUseIxsaren(context, source.toUseIxsarenSource())
                    }

                    Type.SHOWCASE -> View.OnClickListener {
                        // The source parameter tags the opened URL with the screen, for example
                        // "exhibitor_promote".
                        UrlUtil.openUrlUsingCustomTabs(
                            context,
                            UrlUtil.getUrlWithParameters(
                                url,
                                true,
                                true,
                                source.toUrlSourceParameter()
                            )
                        )
                    }

                    Type.SHARE_IXSAREN -> View.OnClickListener {
                        // SHARE_IXSAREN ignores url and opens the leaderboard for this event.
                        context.startActivity(
                            LeaderboardActivity.build(
                                context,
                                eventID,
                                "share_ixsaren",
                                true
                            )
                        )
                    }

                    // An UNKNOWN banner still gets a listener, one that does nothing, so the
                    // banner data always carries a click listener.
                    Type.UNKNOWN -> View.OnClickListener { }
                }
            }
        }
    }
}
