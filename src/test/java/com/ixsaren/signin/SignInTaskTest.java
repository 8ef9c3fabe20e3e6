/*
 * Checks both outcomes of the sign-in task against the server. The right password reaches
 * onSuccess with a result of success, and a wrong one reaches onFailure with the server's message.
 */
package com.ixsaren.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixsaren.BackendRule;
import com.ixsaren.signin.network.SignInTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInTaskTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Slot 0 holds a success response and slot 1 a failure message, so each test can assert that
     * the other slot stayed null. JUnit builds a new instance for each test, so the slots start
     * empty every time.
     */
    private final Object[] answer = new Object[2];

    private void signIn(String email, String password) throws InterruptedException {
        SignInTask.INSTANCE.signIn(email, password, null, null, new SignInTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String msg, String type, String code, Map<String, ?> data) { answer[1] = msg; }
        });
        // Waits for whichever callback fires first.
        BackendRule.await(() -> answer[0] != null || answer[1] != null);
    }

    @Test
    public void signInWithThePasswordSucceeds() throws InterruptedException {
        signIn("ada@example.com", "Secret#2026");
        assertEquals("success", ((Map<?, ?>) answer[0]).get("result"));
        assertNull(answer[1]);
    }

    @Test
    public void wrongPasswordAnswersTheServersMessage() throws InterruptedException {
        signIn("ada@example.com", "nope");
        assertNull(answer[0]);
        assertEquals("Incorrect password.", answer[1]);
    }
}
