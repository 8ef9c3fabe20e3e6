package com.ixsaren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.BackendRule;
import com.ixsaren.message.tasks.MessageTemplatesTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message templates over REST, as the say-hi sheet reads them. The chat itself is driven in ActivityChatThreadTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageWithTemplateBottomSheetTest {
    @Rule public BackendRule backend = new BackendRule();

    private final Object[] answer = new Object[1];

    private final MessageTemplatesTask.Callback callback = new MessageTemplatesTask.Callback() {
        @Override public void onSuccess() { answer[0] = "ok"; }
        @Override public void onFailure(String serverErrorMsg, String serverErrorType) { answer[0] = serverErrorMsg; }
    };

    private void await() throws InterruptedException {
        BackendRule.await(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
        answer[0] = null;
    }

    @Test
    public void aCreatedTemplateIsStoredAndTheNextReadKeepsItAsTheCustomTemplate() throws InterruptedException {
        backend.signIn();
        MessageTemplatesTask.INSTANCE.getMessageTemplates("e1", callback);
        await();
        assertEquals("introduction", ParsingUtil.safeGetStr(EventUtil.getIntroductionTemplate("e1"), "name", ""));

        MessageTemplatesTask.INSTANCE.createMessageTemplate("e1", "Follow-up", "Great to meet you, {first_name}!", callback);
        await();
        assertTrue(backend.server.collection("message_templates").stream().anyMatch(t -> "Follow-up".equals(t.get("name"))));

        // The next read starts from nothing stored locally.
        EventUtil.setMessageTemplates("e1", new ArrayList<>());
        EventUtil.setCustomTemplate("e1", new HashMap<>());
        MessageTemplatesTask.INSTANCE.getMessageTemplates("e1", callback);
        await();
        assertEquals("Great to meet you, {first_name}!", ParsingUtil.safeGetStr(EventUtil.getCustomTemplate("e1"), "content", ""));
    }
}
