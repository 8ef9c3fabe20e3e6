/*
 * Robolectric tests of message templates for event e1, checked against both the server collection
 * held by BackendRule and the per-event copies kept by EventUtil. Each test signs in, then loads
 * templates before anything else. Every asynchronous MessageTemplatesTask call reports through one
 * shared callback into a one-slot holder that await polls, checks and resets. The second test
 * drives the UI: a DetailActivity hosts the say-hi sheet, whose template popup either fills the
 * message or opens the template form.
 */
package com.ixsaren.message;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ixsaren.BackendRule;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.message.tasks.MessageTemplatesTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message templates: the say-hi sheet's template menu opens the template form, which saves to the server. The chat itself
 * is driven in ActivityChatThreadTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageWithTemplateBottomSheetTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * One-slot result: null means no answer yet, "ok" means success, and any other value is the
     * server's error message.
     */
    private final Object[] answer = new Object[1];

    private final MessageTemplatesTask.Callback callback = new MessageTemplatesTask.Callback() {
        @Override public void onSuccess() { answer[0] = "ok"; }
        // Storing the error message makes a failed call show up as the actual value in await's
        // assertion.
        @Override public void onFailure(String serverErrorMsg, String serverErrorType) { answer[0] = serverErrorMsg; }
    };

    /**
     * Call exactly once after each task call: it waits for the callback, requires success, then
     * clears the slot so the next call starts from pending.
     */
    private void await() throws InterruptedException {
        BackendRule.await(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
        answer[0] = null;
    }

    @Test
    public void aCreatedTemplateIsStoredAndTheNextReadKeepsItAsTheCustomTemplate() throws InterruptedException {
        backend.signIn();
        // The first read stores the event's templates locally, including the introduction template
        // checked next.
        MessageTemplatesTask.INSTANCE.getMessageTemplates("e1", callback);
        await();
        assertEquals("introduction", ParsingUtil.safeGetStr(EventUtil.getIntroductionTemplate("e1"), "name", ""));

        MessageTemplatesTask.INSTANCE.createMessageTemplate("e1", "Follow-up", "Great to meet you, {first_name}!", callback);
        await();
        assertTrue(backend.server.collection("message_templates").stream().anyMatch(t -> "Follow-up".equals(t.get("name"))));

        // The next read starts from nothing stored locally.
        EventUtil.setMessageTemplates("e1", new ArrayList<>());
        // With both local stores emptied, the custom template found after the next read can only
        // come from the server's response.
        EventUtil.setCustomTemplate("e1", new HashMap<>());
        MessageTemplatesTask.INSTANCE.getMessageTemplates("e1", callback);
        await();
        assertEquals("Great to meet you, {first_name}!", ParsingUtil.safeGetStr(EventUtil.getCustomTemplate("e1"), "content", ""));
    }

    @Test
    public void theSheetsTemplateMenuWritesANewTemplateThroughTheTemplateForm() throws InterruptedException {
        backend.signIn();
        MessageTemplatesTask.INSTANCE.getMessageTemplates("e1", callback);   // as the event's details load
        await();
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2")).setup().get();
        Attendee grace = new Attendee();
        grace.setID("p2");
        grace.setName("Grace Moll");
        SendMessageWithTemplateBottomSheet sheet = SendMessageWithTemplateBottomSheet.buildForSayHi("e1", grace, true);
        sheet.show(profile.getSupportFragmentManager(), "say_hi");
        // The sheet's view exists only some time after show, so wait until the menu button is
        // present and visible before tapping it.
        BackendRule.await(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.wbUseTemplate).isShown());
        // The menu's Introduce myself fills the message with the event's introduction template, for Grace.
        Views.tap(sheet.getView().findViewById(R.id.wbUseTemplate));
        // The popup sits outside the sheet's views and is reached through the application shadow's
        // latest popup window.
        Views.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.introduction_template));
        // The introduction template is filled in with the first name from "Grace Moll".
        assertEquals("Hi Grace, nice to meet you at the summit.", ((IxsarenInputText) sheet.getView().findViewById(R.id.input_message)).getAccessor().getText());
        Views.tap(sheet.getView().findViewById(R.id.wbUseTemplate));
        Views.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.create_template));

        // Create template only records an intent on the profile; the test takes that intent from
        // the shadow and builds the form itself.
        CreateMessageTemplateActivity form = Robolectric.buildActivity(CreateMessageTemplateActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((IxsarenInputText) form.findViewById(R.id.input_templateName)).getAccessor().setText("Follow-up");
        ((EditText) form.findViewById(R.id.et_templateContent)).setText("Great to meet you!");
        Views.tap(form.findViewById(R.id.btn_save));
        // The form finishes once the save has gone through, so waiting on isFinishing orders the
        // checks after the server write.
        BackendRule.await(form::isFinishing);
        assertTrue(backend.server.collection("message_templates").stream().anyMatch(t -> "Great to meet you!".equals(t.get("content"))));
        // Saving also updates the local custom template for e1.
        assertEquals("Follow-up", ParsingUtil.safeGetStr(EventUtil.getCustomTemplate("e1"), "name", ""));
    }
}
