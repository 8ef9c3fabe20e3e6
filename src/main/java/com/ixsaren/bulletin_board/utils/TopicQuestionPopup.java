/*
 * Shows a welcome dialog at most once per topic, letting a new member pick one of the options
 * listed in the topic's extra info. show() runs a chain of guards and then opens the dialog on the
 * selection layer built by configurePopupForOption. A "text" option switches the same dialog to
 * the question layer from configurePopupForQuestion, whose back button rebuilds the selection
 * layer. A "special" option hands off to the handler. Both layers share one view holder and dialog
 * and swap between two layouts by visibility, so each rebuild must reset the views it reuses.
 */
package com.ixsaren.bulletin_board.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixsaren.bulletin_board.lists.ViewHolderPopupTopicQuestion;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.models.topic.TopicExtraInfo;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;

import java.util.List;
import java.util.Map;

// A separate 2-level (or 1 when a question is directly chosen) popup to post question for topic entry
public class TopicQuestionPopup {
    public interface CallbackHandler{
        /** When user posts the answer for entry question. label is the subtitle of entry question */
        void onPostQuestionAnswer(@NonNull String label, @NonNull Map<String, FieldValue> answers);

        /** Called when the user chooses the "special" option */
        void onDisplayThreadedTopicForm();
    }

    @NonNull private AppCompatActivity mContext;
    @NonNull private String mEventID;
    @NonNull private Topic mTopic;
    /**
     * Non-null when a thread is given, in which case show() does nothing.
     */
    @Nullable private TopicMessage mThread;

    @Nullable private CallbackHandler mHandler;

    public TopicQuestionPopup(@NonNull AppCompatActivity context,
                              @NonNull String eventID,
                              @NonNull Topic topic,
                              @Nullable TopicMessage thread){
        mContext = context;
        mEventID = eventID;
        mTopic = topic;
        mThread = thread;
    }

    public TopicQuestionPopup withHandler(@Nullable CallbackHandler handler){
        this.mHandler = handler;
        return this;
    }

    private boolean isThread(){
        return mThread != null;
    }

    public void show(){
        // The answered flag is checked first and is set at 307, after the thread and event-ID
        // checks but before the creator and question checks. A creator, or a topic without option
        // questions, is therefore marked answered even though nothing is shown.
        if (EventUtil.getHasAnsweredQuestionForTopic(mTopic.getID()))
            return;

        // Does not show popup when using thread question
        if (isThread())
            return;

        // This one event ID returns before the flag is set, so that event's topics are never
        // marked answered.
        if(mEventID.equals("cse25"))
            return;

        EventUtil.setHasAnsweredQuestionForTopic(mTopic.getID(), true);

        final TopicExtraInfo extraInfo = mTopic.getExtraInfo();

        // Do not show option selection popup if it is creator
        if (mTopic.getIsCreator())
            return;

        // Do not show if no question info
        if (!extraInfo.getHasQuestionsInfo())
            return;

        final String type = extraInfo.getQuestionsType();

        // Do not show if not option type
        if (!type.equals("option"))
            return;

        final List<?> optionsList = extraInfo.getQuestionsList();

        // Do not show if options list is empty
        if (optionsList.isEmpty())
            return;

        // The dialog always opens on the selection layer.
        PopupUtil.showPopupDialog(mContext, R.layout.popup_topic_question, (dialog, rootView) -> configurePopupForOption(extraInfo, new ViewHolderPopupTopicQuestion(rootView), dialog));

        Tracking.trackScreenView("Ebb Topic Detail Question View");
    }

    /**
     * noBackButton controls two things: when true, the welcome title is shown and back is hidden;
     * when false, the title is hidden and back rebuilds the selection layer.
     */
    private void configurePopupForQuestion(TopicExtraInfo extraInfo,
                                           String subtitle,
                                           String defaultText,
                                           ViewHolderPopupTopicQuestion holder,
                                           Dialog dialog,
                                           boolean noBackButton){
        holder.llQuestionLayout.setVisibility(View.VISIBLE);
        holder.llSelectionLayout.setVisibility(View.GONE);

        if (noBackButton){
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mContext.getString(R.string.welcome_to_topic, mTopic.getTitle()));
        }else{
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Back button
        if (noBackButton){
            holder.btnBack.setVisibility(View.GONE);
        }else{
            holder.btnBack.setVisibility(View.VISIBLE);
            // Back re-runs configurePopupForOption on the same holder; its tag check keeps option
            // buttons from being added twice.
            holder.btnBack.setOnClickListener(view -> configurePopupForOption(extraInfo, holder, dialog));
        }

        // Form
        holder.llForm.removeAllViews();
        // The form container was just emptied, so returning via back and picking a text option
        // again attaches only one form. Each visit creates a new Form whose submission reports
        // subtitle as the label.
        Form form = new Form(new Form.FormInteractionHandler() {
            @Override
            public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> fieldWithValueMap) {
                if(mHandler != null)
                    mHandler.onPostQuestionAnswer(subtitle, fieldWithValueMap);

                dialog.dismiss();

                Tracking.GATrackMessage("question_post_answer", mTopic.getID());
            }

            @Override
            public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> map) {

            }
        });
        // A single mandatory text area keyed "message", prefilled with the option's template text,
        // so the form cannot be posted while it is empty.
        form.addTextAreaField("message")
                .setLabel(subtitle)
                .setDefaultValue(defaultText)
                .setPlaceholder(mContext.getString(R.string.type_message))
                .setIsMandatory(true)
                .setUseRawLabel(true);
        form.setSubmitButtonText(mContext.getString(R.string.btn_post));
        form.attach(holder.llForm, mContext.getLayoutInflater(), mContext.getSupportFragmentManager());

        // Skip button
        holder.btnSkip.setText(mContext.getString(R.string.generic_skip));
        // This replaces the selection layer's skip listener. The option layer sets its own
        // listener again when back rebuilds it.
        holder.btnSkip.setOnClickListener(view -> {
            dialog.dismiss();
            Tracking.GATrackMessage("question_choose_option", "skip");
        });
    }

    // Select a question to post in the first layer
    private void configurePopupForOption(TopicExtraInfo extraInfo, ViewHolderPopupTopicQuestion holder, Dialog dialog){
        holder.llQuestionLayout.setVisibility(View.GONE);
        holder.llSelectionLayout.setVisibility(View.VISIBLE);

        // Title
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(mContext.getString(R.string.welcome_to_topic, mTopic.getTitle()));

        // Subtitle
        holder.tvSelectionQuestion.setText(extraInfo.getQuestionsSubtitle());

        // Skip button
        holder.btnSkip.setText(mContext.getString(R.string.generic_skip));
        holder.btnSkip.setOnClickListener(view -> {
            dialog.dismiss();
            Tracking.GATrackMessage("question_choose_option", "skip");

        });

        // Options
        for (Map<String, Object> optionMap : extraInfo.getQuestionsList()){
            // A missing key yields an empty string, so an option without an action is neither skip
            // nor a button kind and is ignored.
            final String content = ParsingUtil.safeGetStr(optionMap, "content", "");
            final String action = ParsingUtil.safeGetStr(optionMap, "action", "");

            // When getting skip button, change the button's text and display the same layout.
            if (action.equals("skip")) {
                // A "skip" option adds no button; it only relabels the skip button, and if there
                // are several, the last one's content wins.
                holder.btnSkip.setText(content);
                continue;
            }

            // Buttons are tagged with their content, so an option whose content matches an
            // existing button is skipped. For example, two options both reading "Ask" give one
            // button, wired to the first option's action.
            if ((action.equals("special") || action.equals("text") || action.equals("pic")) && holder.llOptionsList.findViewWithTag(content) == null) {
                // When adding options, add different layout
                View itemView = mContext.getLayoutInflater().inflate(R.layout.popup_topic_questions_option_button, holder.llOptionsList, false);

                View root = itemView.findViewById(R.id.root);
                TextView btnText = itemView.findViewById(R.id.btn_text);

                itemView.setTag(content);
                btnText.setText(content);
                root.setOnClickListener(view -> {
                    // "special" closes the dialog after notifying the handler, while "text" keeps
                    // the dialog open and switches it to the question layer.
                    switch (action) {
                        // "Special" action opens the threaded topic form
                        case "special":
                            if (mHandler != null)
                                mHandler.onDisplayThreadedTopicForm();

                            dialog.dismiss();
                            break;
                        case "text": {
                            // Label and template are read from this option's map only when it is
                            // clicked.
                            String label = ParsingUtil.safeGetStr(optionMap, "label", "");
                            String defaultText = ParsingUtil.safeGetStr(optionMap, "msg_template", "");
                            configurePopupForQuestion(extraInfo, label, defaultText, holder, dialog, false);
                            break;
                        }
                    }

                    // Logged after the switch for every button click, using the option's action as
                    // the value.
                    Tracking.GATrackMessage("question_choose_option", action);
                });

                holder.llOptionsList.addView(itemView);
            }
        }
    }
}
