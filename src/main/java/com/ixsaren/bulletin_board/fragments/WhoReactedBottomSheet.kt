/*
 * Shows a bottom sheet listing who reacted to a message with each of three emoji types, with tabs
 * to switch between types and rows that open a reactor's profile. Callers create it through build,
 * which packs the serialized interactions, an optional starting emoji and the event ID into
 * arguments. onCreateView then unpacks them in initData, binds views in initUI, and forces the
 * sheet expanded and non-draggable. initData must run before initUI, because button visibility and
 * counts come from the parsed NamedInteraction fields. Affiliations load on an IO coroutine and
 * are merged into mPidToAffMap on the main thread, after which toggleOnEmoji redraws the selected
 * tab's ComposeView content.
 */
package com.ixsaren.bulletin_board.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil.compose.rememberAsyncImagePainter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.interaction.EmojiType
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhoReactedBottomSheet : BottomSheetDialogFragment() {
    companion object{
        const val INTERACTIONS = "interactions"
        const val EMOJI_TYPE = "emoji_type"
        const val EVENT_ID = "event_id"
        const val TAG = "WhoReactedBottomSheet"

        /**
         * A null emojiType is left out of the bundle, so initData keeps mDefaultEmojiType null and
         * toggleOnEmoji later picks the first type with a nonzero count.
         */
        fun build(interactions: TopicMessageInteractions, emojiType: EmojiType?, eventID: String): WhoReactedBottomSheet{
            val bundle = Bundle().apply {
                this.putString(INTERACTIONS, interactions.serialize())
                if (emojiType != null) this.putString(EMOJI_TYPE, EmojiType.typeToStr(emojiType))
                this.putString(EVENT_ID, eventID)
            }
            return WhoReactedBottomSheet().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Used to look up the current user's attendee record and passed to the profile page when a row
     * is clicked.
     */
    private var mEventID = ""
    /**
     * Holds the selected tab. It starts from the argument and is overwritten by every
     * toggleOnEmoji call, so the redraw after affiliations load keeps whatever tab the user picked
     * meanwhile.
     */
    private var mDefaultEmojiType: EmojiType? = null
    /**
     * These three start empty and are replaced in initData. Each supplies a count for its button
     * and a usersList for its tab.
     */
    private var mThumbUpInfo = NamedInteraction()
    private var mRedHeartInfo = NamedInteraction()
    private var mRotflInfo = NamedInteraction()
    /**
     * Stays empty when the attendee lookup returns no self record.
     */
    private var mMyPid = ""

    // pid to affiliation map for everyone who reacted with any of the 3 emojis
    private var mPidToAffMap: MutableMap<String, Any> = HashMap()
    /**
     * These are assigned in initUI. Every access uses ?. so an id missing from the layout only
     * skips that update.
     */
    private var draggable: View? = null
    private var tvWhoReacted: TextView? = null
    private var btnThumbUp: View? = null
    private var tvThumbUp: TextView? = null
    private var indicatorThumbUp: View? = null
    private var btnRedHeart: View? = null
    private var tvRedHeart: TextView? = null
    private var indicatorRedHeart: View? = null
    private var btnRotfl: View? = null
    private var tvRotfl: TextView? = null
    private var indicatorRotfl: View? = null

    @Composable
    fun AddUser(name: String, pid: String, pic: String){
        // When the fragment is detached and context is null, no row is drawn.
        val context = context ?: return
        Row(modifier = Modifier
            .padding(bottom = 10.dp)
            .width(IntrinsicSize.Max)
            .clickable {
                // The whole row is clickable. IntrinsicSize.Max keeps the row, and so the click
                // area, as wide as its content.
                openProfileDetailsPage(pid)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the picture asynchronously and falls back to the default profile drawable
            // on error.
            val painter = rememberAsyncImagePainter(
                model = pic,
                error = painterResource(R.drawable.ic_profile_action_bar_default)
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(47.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(start = 7.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If user is self, add (you)
                val displayName = if (pid == mMyPid){
                    "$name (${getString(R.string.generic_you)})"
                }else{
                    name
                }
                Text(text = displayName,
                    color = Color(context.getColor(R.color.on_surface_50)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold)

                // The second line appears only once the IO load has stored a non-empty affiliation
                // for this pid, so rows first render with the name alone.
                if(mPidToAffMap[pid] != null && mPidToAffMap[pid].toString().isNotEmpty()){
                    val aff = mPidToAffMap[pid].toString()
                    Text(text = aff,
                        color = Color(context.getColor(R.color.on_surface_60)),
                        fontSize = 14.sp)
                }
            }
        }
    }

    @Composable
    fun ComposeUsersList(emojiType: EmojiType) {
        // This when has no else branch, so it compiles only while these three cases cover
        // EmojiType. Any new type needs a branch here.
        val interactionInfo = when(emojiType){
            EmojiType.ThumbUp -> mThumbUpInfo.usersList
            EmojiType.RedHeart -> mRedHeartInfo.usersList
            EmojiType.Laughing -> mRotflInfo.usersList
        }
        // Move self to top
        val selfInInfo = interactionInfo.find{ it.pid == mMyPid }
        if(selfInInfo != null){
            interactionInfo.remove(selfInInfo)
            interactionInfo.add(0, selfInInfo)
        }

        return Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ){
                // Rows are indexed into the already reordered list.
                items(interactionInfo.size) { index ->
                    val user = interactionInfo[index]
                    AddUser(user.name, user.pid, user.pic)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.bottom_sheet_who_reacted_emoji, container, false)

        initData()
        initUI(rootView)
        // The null-safe calls skip both settings if no BottomSheetDialog is attached.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.isDraggable = false
        return rootView
    }

    private fun initData() {
        // Without arguments, every field keeps its default: empty interactions and a null emoji
        // type.
        val arguments = arguments ?: return
        mEventID = arguments.getString(EVENT_ID) ?: ""
        // EMOJI_TYPE is present only when build received a non-null type.
        if (arguments.getString(EMOJI_TYPE) != null) mDefaultEmojiType = EmojiType.strToType(arguments.getString(EMOJI_TYPE)!!)

        val interactions = TopicMessageInteractions()
        // A missing INTERACTIONS argument is deserialized as an empty string.
        interactions.deserialize(arguments.getString(INTERACTIONS)?:"")
        // When a key is absent, safeGet's fresh NamedInteraction default is used, so later code
        // reads count and usersList without null checks.
        mThumbUpInfo = ParsingUtil.safeGet(interactions.namedInteractions[EmojiType.typeToStr(EmojiType.ThumbUp)], NamedInteraction()) as NamedInteraction
        mRedHeartInfo = ParsingUtil.safeGet(interactions.namedInteractions[EmojiType.typeToStr(EmojiType.RedHeart)], NamedInteraction()) as NamedInteraction
        mRotflInfo = ParsingUtil.safeGet(interactions.namedInteractions[EmojiType.typeToStr(EmojiType.Laughing)], NamedInteraction()) as NamedInteraction
        // This record drives the "(you)" suffix and the move of self to the top of each list.
        val myself = AttendeeDAO.getInstance().getMySelfWithListing(mEventID)
        mMyPid = myself?.id ?: ""
        // fetch affiliation strings from db
        getAffFromDB()
    }

    private fun getAffFromDB(){
        // init list of pids to fetch from db
        val pidList = ArrayList<String>()
        pidList.addAll(getPidsFromNamedInteraction(mThumbUpInfo))
        pidList.addAll(getPidsFromNamedInteraction(mRedHeartInfo))
        pidList.addAll(getPidsFromNamedInteraction(mRotflInfo))
        // Passing the list through a set drops repeats, so someone who reacted with two emojis is
        // queried once. For example, [p1, p2, p1] becomes two pids.
        val pidListDistinct = pidList.toMutableSet().toMutableList()

        lifecycleScope.launch(Dispatchers.IO) {
            val attendeesList = AttendeeDAO.getInstance().select(pidListDistinct)
            val affMap = HashMap<String, Any>()
            for (attendee in attendeesList){
                // The affiliation is the second summary entry. Attendees with fewer than two
                // entries, or with an empty second entry, get no map entry and show no second
                // line.
                if(attendee.summary.size > 1 && attendee.summary[1].isNotEmpty()){
                    affMap[attendee.id] = attendee.summary[1]
                }
            }
            // Redraw the current list so the loaded affiliations are shown
            withContext(Dispatchers.Main) {
                // mPidToAffMap is a plain HashMap, not Compose state, so filling it alone would
                // not recompose. The toggle call below rebuilds the content so the new values are
                // read.
                mPidToAffMap.putAll(affMap)
                toggleOnEmoji(mDefaultEmojiType)
            }
        }
    }

    /**
     * Pids are collected in list order with duplicates kept; the caller removes duplicates.
     */
    private fun getPidsFromNamedInteraction(namedInteraction: NamedInteraction): List<String>{
        val pidList = ArrayList<String>()
        for (user in namedInteraction.usersList){
            pidList.add(user.pid)
        }
        return pidList
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View) {
        draggable = view.findViewById(R.id.draggable)
        tvWhoReacted = view.findViewById(R.id.tv_who_reacted_with)
        btnThumbUp = view.findViewById(R.id.btn_thumb_up)
        tvThumbUp = view.findViewById(R.id.tv_thumb_up)
        indicatorThumbUp = view.findViewById(R.id.indicator_thumb_up)
        btnRedHeart = view.findViewById(R.id.btn_red_heart)
        tvRedHeart = view.findViewById(R.id.tv_red_heart)
        indicatorRedHeart = view.findViewById(R.id.indicator_red_heart)
        btnRotfl = view.findViewById(R.id.btn_rotfl)
        tvRotfl = view.findViewById(R.id.tv_rotfl)
        indicatorRotfl = view.findViewById(R.id.indicator_rotfl)
        composeView = view.findViewById(R.id.compose_view_users_list)

        // Each button gets its click handler and count only when its count is above zero. A zero
        // count hides the button, so no empty tab can be chosen.
        if (mThumbUpInfo.count > 0) {
            btnThumbUp?.visibility = View.VISIBLE
            btnThumbUp?.setOnClickListener { toggleOnEmoji(EmojiType.ThumbUp) }
            tvThumbUp?.text = mThumbUpInfo.count.toString()
        } else {
            btnThumbUp?.visibility = View.GONE
        }
        if (mRedHeartInfo.count > 0) {
            btnRedHeart?.visibility = View.VISIBLE
            btnRedHeart?.setOnClickListener { toggleOnEmoji(EmojiType.RedHeart) }
            tvRedHeart?.text = mRedHeartInfo.count.toString()
        } else {
            btnRedHeart?.visibility = View.GONE
        }
        if (mRotflInfo.count > 0) {
            btnRotfl?.visibility = View.VISIBLE
            btnRotfl?.setOnClickListener { toggleOnEmoji(EmojiType.Laughing) }
            tvRotfl?.text = mRotflInfo.count.toString()
        } else {
            btnRotfl?.visibility = View.GONE
        }

        // This sets the initial selection and first list, which is drawn before affiliations
        // arrive.
        toggleOnEmoji(mDefaultEmojiType)
    }

    /**
     * Assigned in initUI. updateUsersList does nothing while it is null.
     */
    private var composeView: ComposeView? = null

    private fun toggleOnEmoji(emojiType: EmojiType?) {
        var emojiTypeMutable = emojiType
        // With no explicit type, the fallback order is ThumbUp, then RedHeart, then Laughing,
        // taking the first with a positive count.
        if(emojiTypeMutable == null){
            if (mThumbUpInfo.count > 0) {
                emojiTypeMutable = EmojiType.ThumbUp
            } else if (mRedHeartInfo.count > 0) {
                emojiTypeMutable = EmojiType.RedHeart
            } else if (mRotflInfo.count > 0) {
                emojiTypeMutable = EmojiType.Laughing
            }
        }

        // The selection is stored so the redraw after the affiliation load reuses it.
        mDefaultEmojiType = emojiTypeMutable
        when(emojiTypeMutable){
            EmojiType.ThumbUp -> {
                indicatorThumbUp?.visibility = View.VISIBLE
                indicatorRedHeart?.visibility = View.GONE
                indicatorRotfl?.visibility = View.GONE
                // Character.toChars turns the code point into chars. A code point above 0xFFFF
                // yields a surrogate pair, so the String has two chars, while 0x2764 yields one.
                tvWhoReacted?.text = getString(R.string.ebb_viewReactions_peopleWhoReacted, String(Character.toChars(0x1f44d)))
            }
            EmojiType.RedHeart -> {
                indicatorThumbUp?.visibility = View.GONE
                indicatorRedHeart?.visibility = View.VISIBLE
                indicatorRotfl?.visibility = View.GONE
                tvWhoReacted?.text = getString(R.string.ebb_viewReactions_peopleWhoReacted, String(Character.toChars(0x2764)))
            }
            EmojiType.Laughing -> {
                indicatorThumbUp?.visibility = View.GONE
                indicatorRedHeart?.visibility = View.GONE
                indicatorRotfl?.visibility = View.VISIBLE
                tvWhoReacted?.text = getString(R.string.ebb_viewReactions_peopleWhoReacted, String(Character.toChars(0x1f923)))
            }
            else -> {}
        }
        // updateUsersList takes a non-null type, so the !! relies on the fallback above having
        // found a type.
        updateUsersList(emojiTypeMutable!!)
    }

    private fun updateUsersList(emojiType: EmojiType){
        // setContent replaces the whole composition, so each tab switch rebuilds the list from
        // scratch.
        composeView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeUsersList(emojiType)
            }
        }
    }

    /**
     * An empty pid or a detached fragment is ignored and no activity starts.
     */
    private fun openProfileDetailsPage(pid: String){
        if (pid.isEmpty()) return
        if (context == null) return
        val intent = Intent(context, DetailActivity::class.java)
        // The Attendee carries only the id and the event id. DetailActivity receives it
        // serialized, along with the "chat" source tag.
        val attendee = Attendee().apply {
            this.id = pid
            this.eventID = this@WhoReactedBottomSheet.mEventID
        }
        intent.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
        intent.putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat")
        startActivity(intent)
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>?{
        // A null dialog makes the cast yield null and the method return null, while a dialog of
        // another class would throw ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog? ?: return null
        return bottomSheetDialog.behavior
    }
}
