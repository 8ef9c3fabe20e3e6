/*
 * Opens the special message form for a topic, with build overloads for a new message, an edit, a
 * question in one session's Q&A, or a job opening with an entry point. Every overload starts from
 * the basic build. It stores the event ID, the serialized topic and, when the topic's type equals
 * a SpecialMessageType name, that type. onCreate passes all intent extras to
 * SpecialMessageFormFragment as its arguments. The fragment calls updatePageTitle back to set the
 * title for its type.
 */
package com.ixsaren.bulletin_board.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.fragments.SpecialMessageFormFragment;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;

/**
 * Hosts SpecialMessageFormFragment (meetup, job post, ride share, article or session question
 * form); the intent extras are the fragment's arguments, and the fragment sets the result.
 */
public class SpecialMessageFormActivity extends BoostActivity implements SpecialMessageFormFragment.Handler {

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull Topic topic) {
        Intent intent = new Intent(context, SpecialMessageFormActivity.class);
        intent.putExtra(SpecialMessageFormFragment.EVENT_ID, eventID);
        intent.putExtra(SpecialMessageFormFragment.TOPIC_SERIALIZED, topic.serialize());
        // Only topics of a special message type carry it; the form defaults to a job post.
        for (SpecialMessageFormFragment.SpecialMessageType type : SpecialMessageFormFragment.SpecialMessageType.values()) {
            // The comparison is exact and case-sensitive against the enum constant names, so a
            // type that differs only in letter case adds no extra.
            if (type.name().equals(topic.getType())) {
                intent.putExtra(SpecialMessageFormFragment.MESSAGE_TYPE, type.name());
            }
        }
        return intent;
    }

    /** Edits the given message. */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull Topic topic, @Nullable TopicMessage editedMessage) {
        Intent intent = build(context, eventID, topic);
        // A null message leaves the extra out, giving the same intent as the three-argument build.
        if (editedMessage != null) {
            intent.putExtra(SpecialMessageFormFragment.MESSAGE_SERIALIZED, editedMessage.serialize());
        }
        return intent;
    }

    /** Asks a question in the session Q&A of the given session. */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull Topic topic, @NonNull String sessionID) {
        Intent intent = build(context, eventID, topic);
        // The session ID is added on top of the basic extras, so the message type still comes from
        // the topic's type.
        intent.putExtra(SpecialMessageFormFragment.SESSION_ID, sessionID);
        return intent;
    }

    @NonNull
    public static Intent buildForJobOpening(@NonNull Context context, @NonNull String eventID, @NonNull Topic topic, @NonNull String entryPoint) {
        Intent intent = build(context, eventID, topic);
        // The entry point is passed through unchanged as a fragment argument.
        intent.putExtra(SpecialMessageFormFragment.JOB_OPENING_ENTRY_POINT, entryPoint);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // With no extras the fragment would have no arguments, so the screen closes without
        // setting a result and the caller gets RESULT_CANCELED.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        // Only on first creation; afterwards the fragment manager restores the fragment together
        // with its arguments.
        if (savedInstanceState == null) {
            SpecialMessageFormFragment fragment = new SpecialMessageFormFragment();
            // The whole extras bundle becomes the arguments, so the keys written by the build
            // methods are the fragment's argument keys.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public void updatePageTitle(@NonNull SpecialMessageFormFragment.SpecialMessageType meetupType, boolean isEdit) {
        switch (meetupType) {
            case hangout: setPageTitle(getString(R.string.ebb_hangout_meetup_ButtonTitle)); break;
            case jobposting: setPageTitle(getString(R.string.ebb_jobOpenings_title)); break;
            case session_qa: setPageTitle(getString(R.string.home_sessionQA_list_question_button_title)); break;
            // Other types take the topic's own title, read back from the serialized topic that
            // every build method stores.
            default: {
                Topic topic = new Topic();
                topic.deserialize(getIntent().getStringExtra(SpecialMessageFormFragment.TOPIC_SERIALIZED));
                setPageTitle(topic.getTitle());
            }
        }
    }
}
