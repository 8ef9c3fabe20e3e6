/*
 * Exercises sign-up through email verification and what a new account sees next. The shared helper
 * fills and submits the form and returns the verification screen it opened. The tests answer that
 * screen with the server's code, with a code that cannot match, or with six digits typed one at a
 * time, and then check whether the server gained the account. One test goes on into event
 * selection and the main tabs. Another checks that an event pick cleared by a second tap stays
 * cleared when the activity is recreated.
 */
package com.ixsaren.signin;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.event.profile.activities.UploadProfileImageActivity;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenVerificationCodeInputText;
import com.ixsaren.message.SelectGroupUsersActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxsarenSignupActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static final String EMAIL = "new@example.com";

    /** Fills the sign-up form and submits it; answers the verification screen it opens. */
    private VerificationCodeActivity submitSignup() throws Exception {
        // The email is passed as an extra so the form shows it already filled, which the pattern
        // below expects right after the Email address label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxsarenSignupActivity.class)
                .putExtra(IxsarenSignupActivity.LOGIN_EMAIL, EMAIL);
        IxsarenSignupActivity signup = Robolectric.buildActivity(IxsarenSignupActivity.class, intent).setup().get();
        Views.screenshot(signup, "sign_up");
        String shown = Views.texts(signup.findViewById(android.R.id.content));   // each field's label above its box
        assertTrue(shown, shown.matches("First name\\|.*Last name\\|.*Email address\\|new@example.com\\|.*Affiliation\\|.*Password\\|.*Retype new password\\|.*Continue\\|"));
        ((IxsarenPasswordInputText) signup.findViewById(R.id.password_input)).getAccessor().setText("Harbor#2026x");
        ((IxsarenPasswordInputText) signup.findViewById(R.id.retype_password_input)).getAccessor().setText("Harbor#2026x");
        ((IxsarenInputText) signup.findViewById(R.id.first_name_input)).getAccessor().setText("Noor");
        ((IxsarenInputText) signup.findViewById(R.id.last_name_input)).getAccessor().setText("Vale");
        ((IxsarenInputText) signup.findViewById(R.id.affiliation_input)).getAccessor().setText("Quayside");
        Views.tap(signup.findViewById(R.id.text_submit_btn));
        // Both the emailed code and the started screen are awaited, since submission completes
        // asynchronously and callers read the code next.
        BackendRule.await(() -> backend.server.lastCode(EMAIL) != null && shadowOf(signup).peekNextStartedActivity() != null);
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VerificationCodeActivity.class, next).setup().get();
    }

    private void enterCode(VerificationCodeActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.et_code_1)).setText(code); // a paste fills the six boxes, and the sixth sends the code
    }

    @Test
    public void signUpWithTheEmailedCodeCreatesTheAccountAndOpensEventSelection() throws Exception {
        VerificationCodeActivity verify = submitSignup();
        Views.screenshot(verify, "verification_code");
        assertTrue(Views.texts(verify.findViewById(android.R.id.content)).contains("We sent a verification code to " + EMAIL));   // where to look for it
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6};
        // Starting at index 1 compares each box with its left neighbour. It must share the same
        // top, start past the neighbour's right edge and have non-zero width, which rejects
        // overlapping or collapsed boxes.
        for (int i = 1; i < boxes.length; i++) {   // six boxes in a row, each drawn apart from the one before it
            View box = verify.findViewById(boxes[i]), before = verify.findViewById(boxes[i - 1]);
            assertTrue(box.getTop() == before.getTop() && box.getLeft() > before.getRight() && box.getWidth() > 0);
        }
        enterCode(verify, backend.server.lastCode(EMAIL));
        Application app = RuntimeEnvironment.getApplication();
        BackendRule.await(() -> verify.isFinishing());
        // Once the screen is finishing, the next start is read through the application's shadow
        // rather than through the verification activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EventSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The account is found by email, not by position, and orElse(null) turns a missing account
        // into the assertNotNull failure. The expected name is the first and last name typed in
        // the helper, joined by a space.
        Map<String, Object> account = backend.server.collection("accounts").stream()
                .filter(a -> EMAIL.equals(a.get("email"))).findFirst().orElse(null);
        assertNotNull(account);
        assertEquals("Noor Vale", account.get("name"));

        // she picks the event (her profile photo asked next); its Messages tab, with no chats of hers yet, says so
        EventSelectionActivity select = Robolectric.buildActivity(EventSelectionActivity.class, next).setup().get();
        ((ListView) select.findViewById(R.id.list_event)).performItemClick(null, 0, 0);   // its first row, Harbor Tech Summit 2026
        Views.tap(select.findViewById(R.id.text_continue_btn));
        Views.started(select, UploadProfileImageActivity.class);
        // The main tabs are opened directly for the event instead of going through the
        // profile-photo screen just started.
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class, MainTabsActivity.build(app, "e1")).setup().get();
        // The tab bar is taken as the second child of the fragment container's parent, so this
        // depends on that layout order.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.fragment_container).getParent()).getChildAt(1);
        // A tab is picked by using its enum index as the child position in the tab bar.
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Messages.getIndex()));
        BackendRule.settle();
        Views.screenshot(tabs, "messages_tab_empty");
        // This is an exact match, so the empty-state view must show this one text and nothing
        // else.
        assertEquals("No messages yet|", Views.texts(tabs.findViewById(R.id.rlNoConversation)));
        // in this first session, Write a message lists people to pick and the Attendees tab lists the event's attendees
        Views.tap(tabs.findViewById(R.id.btn_new_message));
        SelectGroupUsersActivity picker = Robolectric.buildActivity(SelectGroupUsersActivity.class, Views.started(tabs, SelectGroupUsersActivity.class)).setup().get();
        BackendRule.settle();
        // Views.row looks for a row whose name field shows the given text. The screen's texts are
        // the failure message, so a missing row shows what was listed instead.
        assertTrue(Views.texts(picker.findViewById(android.R.id.content)), Views.row(picker.findViewById(R.id.recycler_view), R.id.tv_name, "Grace Moll") != null);
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Attendees.getIndex()));
        BackendRule.settle();
        Views.screenshot(tabs, "attendees_tab_first_session");
        // The attendees list sits in the current tab fragment's view, so it is looked up there and
        // not in the activity's own views.
        assertTrue(Views.texts(tabs.findViewById(android.R.id.content)), Views.rows(tabs.getCurrentTabFragment().getView().findViewById(R.id.list_view)).contains("Mira Holt|"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        VerificationCodeActivity verify = submitSignup();
        // This picks a code that cannot equal the emailed one: when the server's code is 000000
        // the test enters 111111, and otherwise it enters 000000.
        enterCode(verify, "000000".equals(backend.server.lastCode(EMAIL)) ? "111111" : "000000");
        IxsarenVerificationCodeInputText input = verify.findViewById(R.id.verification_code_input);
        // The error appears only after the server answers, so the input's error text is awaited.
        BackendRule.await(() -> "The verification code is incorrect.".equals(input.getAccessor().getErrorText()));
        // A rejected code must leave no account for the email.
        assertTrue(backend.server.collection("accounts").stream().noneMatch(a -> EMAIL.equals(a.get("email"))));
    }

    @Test
    public void anEventPickedThenClearedStaysClearedWhenTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventSelectionActivity.class)
                .putExtra(EventSelectionActivity.EVENT_LIST_JSON_STR, "{\"event_list\":[{\"eventid\":\"e1\",\"name\":\"Harbor Tech Summit 2026\"}]}");
        ActivityController<EventSelectionActivity> controller = Robolectric.buildActivity(EventSelectionActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.list_event);
        list.performItemClick(null, 0, 0);   // picked
        list.performItemClick(null, 0, 0);   // tapped again: cleared
        assertFalse(((IxsarenButton) controller.get().findViewById(R.id.text_continue_btn)).getIsEnabled());
        // recreate destroys and rebuilds the activity as a configuration change does, and Continue
        // must still be disabled afterwards.
        controller.recreate();
        assertFalse(((IxsarenButton) controller.get().findViewById(R.id.text_continue_btn)).getIsEnabled());
    }

    @Test
    public void typingTheSixthDigitSendsTheCode() throws Exception {
        VerificationCodeActivity verify = submitSignup();
        String code = backend.server.lastCode(EMAIL);
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6};
        // substring(i, i + 1) takes the i-th digit; for a code 482913, i = 2 puts 2 into
        // et_code_3.
        for (int i = 0; i < boxes.length; i++) {   // one digit a box, as typed; no tap on Verify
            ((EditText) verify.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // The screen finishing and the new account together show that the sixth digit sent the
        // code.
        BackendRule.await(() -> verify.isFinishing());
        assertTrue(backend.server.collection("accounts").stream().anyMatch(a -> EMAIL.equals(a.get("email"))));
    }
}
