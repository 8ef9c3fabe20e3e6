/*
 * Holds the views of a session header as shown to a speaker: title, date, time, location, track
 * badges and a set of statistic blocks. Every reference is looked up once by ID in the
 * constructor, and because the properties are var, code outside can replace them after
 * construction.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R

/**
 * Speaker view session details
 */
class ViewHolderSpeakerSessionHeader (view : View) : RecyclerView.ViewHolder(view) {
    /**
     * FlexboxLayout wraps child views onto extra lines when one row is full.
     */
    var tracks : FlexboxLayout = view.findViewById(R.id.track_badges_list)
    var sessionTitle: TextView = view.findViewById(R.id.tvSessionName)
    var tvSessionDate:TextView = view.findViewById(R.id.speaker_session_date)
    var tvSessionTime:TextView = view.findViewById(R.id.speaker_session_time)
    var locationComponent : View = view.findViewById(R.id.location_component)
    var tvLocation : TextView = view.findViewById(R.id.tv_location)
    /**
     * Each statistic repeats one pattern: a container component, a text view for the count and a
     * matching text view suffixed New, each looked up by its own ID.
     */
    var tvAttending : TextView = view.findViewById(R.id.tv_attending)
    var tvAttendingNew : TextView = view.findViewById(R.id.tv_attending_new)
    var tvWatched : TextView = view.findViewById(R.id.tv_watched)
    var tvWatchedNew : TextView = view.findViewById(R.id.tv_watched_new)
    var tvLikes : TextView = view.findViewById(R.id.tv_likes)
    var tvLikesNew : TextView = view.findViewById(R.id.tv_likes_new)
    var tvComments : TextView = view.findViewById(R.id.tv_comments)
    var tvCommentsNew : TextView = view.findViewById(R.id.tv_comments_new)
    /**
     * Typed as a plain View, so only View members can be used on it without a cast.
     */
    var ivLocNextArrow : View = view.findViewById(R.id.ivNext)
    var attendingComponent : View = view.findViewById(R.id.attending_component)
    var watchedComponent : View = view.findViewById(R.id.watched_component)
    var likesComponent : View = view.findViewById(R.id.likes_component)
    var commentsComponent : View = view.findViewById(R.id.comments_component)
    var questionsComponent : View = view.findViewById(R.id.questions_asked_component)
    var tvQuestions : TextView = view.findViewById(R.id.tv_questions)
    var tvQuestionsNew : TextView = view.findViewById(R.id.tv_question_new)
    var pollsComponent : View = view.findViewById(R.id.polls_component)
    var tvPolls : TextView = view.findViewById(R.id.tv_polls)
    var tvPollsNew : TextView = view.findViewById(R.id.tv_polls_new)
}
