/*
 * Robolectric tests of the edit-profile screen and the forms it opens, run against BackendRule's
 * server. The first test is one long flow. It posts an interest through InterestsTask, reopens the
 * profile to see it, and saves a second tag through Interests' Edit. It then adds a biography
 * whose result is fed back to the profile, writes and rereads the about form's custom fields
 * through ProfileAboutFormTask, and checks the layout and behaviour of the affiliation and
 * education forms. The second test makes a link's delete fail by stopping the server, then
 * restarts the server on the same port and retries. Activities started by a screen are taken from
 * its shadow and built by hand.
 */
package com.ixsaren.me_tab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.models.Interest;
import com.ixsaren.me_tab.models.ProfileAboutForm;
import com.ixsaren.me_tab.tasks.InterestsTask;
import com.ixsaren.me_tab.tasks.ProfileAboutFormTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Builds the screen for event e1 in standard mode and runs setup. It returns the controller so
     * that a caller can pause and resume the screen later.
     */
    private static ActivityController<EditProfileActivity> open() {
        return Robolectric.buildActivity(EditProfileActivity.class, EditProfileActivity.build(RuntimeEnvironment.getApplication(),
                "e1", EditProfileActivity.DisplayMode.STANDARD)).setup();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anInterestPostedIsStoredAndTheProfileShowsIt() throws Exception {
        backend.signIn();
        EditProfileActivity before = open().get();
        // The first load must finish before the interest is posted, and the profile must not list
        // Privacy yet.
        BackendRule.await(() -> Views.allRows(before.findViewById(R.id.list_detail)).contains("Northwind Labs"));
        assertFalse(Views.allRows(before.findViewById(R.id.list_detail)).contains("Privacy"));

        // A one-element array gives the anonymous callback a slot it can write and the await
        // lambda can poll: a Map means success, a String carries the failure message.
        Object[] answer = new Object[1];
        InterestsTask.INSTANCE.postInterests("e1", "p1", List.of(new Interest("Privacy", Interest.Category.EVENT)), new InterestsTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String errorMsg, String errorType) { answer[0] = errorMsg; }
        });
        BackendRule.await(() -> answer[0] != null);
        assertTrue(answer[0] instanceof Map);
        // The server keeps interests as a list of maps on the account, and the posted one comes
        // first.
        assertEquals("Privacy", ((Map<?, ?>) ((List<?>) backend.server.collection("accounts").get(0).get("interests")).get(0)).get("name"));

        // A fresh screen is needed because the first one loaded its rows before the post.
        ActivityController<EditProfileActivity> screen = open();
        EditProfileActivity after = screen.get();
        BackendRule.await(() -> Views.allRows(after.findViewById(R.id.list_detail)).contains("Privacy"));
        // The Interests section's Edit opens the interests form.
        androidx.recyclerview.widget.RecyclerView list = after.findViewById(R.id.list_detail);
        android.view.View interests = Views.row(list, R.id.text_title, after.getString(R.string.attendeeProfile_interests));
        assertTrue(Views.texts(interests).startsWith(after.getString(R.string.attendeeProfile_interests) + "|Edit|"));   // the section's title, then its Edit
        Views.tap(interests.findViewById(R.id.text_edit));
        // Robolectric records the started intent instead of launching it, so the form is built
        // from that intent.
        android.content.Intent edit = org.robolectric.Shadows.shadowOf(after).getNextStartedActivity();
        assertEquals(InterestsFormActivity.class.getName(), edit.getComponent().getClassName());
        // There, tapping the Mobile tag selects it, and Save stores it beside Privacy.
        InterestsFormActivity interestsForm = Robolectric.buildActivity(InterestsFormActivity.class, edit).setup().get();
        androidx.recyclerview.widget.RecyclerView tags = interestsForm.findViewById(R.id.recycler_view);
        android.view.View[] mobile = new android.view.View[1];
        // The tags load asynchronously; the lambda stores each lookup as it polls, so the row is
        // at hand once await returns.
        BackendRule.await(() -> (mobile[0] = Views.row(tags, R.id.tv_label, "Mobile")) != null);
        Views.tap(mobile[0].findViewById(R.id.fl_root));
        Views.tap(interestsForm.findViewById(R.id.btn_save));
        // Saving the form writes Mobile, and the later check shows that Privacy, stored earlier,
        // is kept beside it.
        BackendRule.await(() -> String.valueOf(backend.server.collection("accounts").get(0).get("interests")).contains("Mobile"));
        assertTrue(String.valueOf(backend.server.collection("accounts").get(0).get("interests")).contains("Privacy"));

        // Add biography opens the about form; its saved bio replaces Add biography on the screen it returns to.
        String addBio = after.getString(R.string.attendeeProfile_add_biography);
        Views.tap(Views.row(list, R.id.ixsaren_ui_label, addBio).findViewById(R.id.button));
        android.content.Intent bioIntent = org.robolectric.Shadows.shadowOf(after).getNextStartedActivity();
        ProfileAboutFormActivity bioForm = Robolectric.buildActivity(ProfileAboutFormActivity.class, bioIntent).setup().get();
        // The custom fields fill in after setup, so the test waits for the first EditText.
        BackendRule.await(() -> Views.find(bioForm.findViewById(R.id.rv_custom_fields), android.widget.EditText.class) != null);
        Views.find(bioForm.findViewById(R.id.rv_custom_fields), android.widget.EditText.class).setText("Building offline apps");
        Views.screenshot(bioForm, "job11-about-form");
        assertTrue(Views.onScreen(bioForm.findViewById(R.id.rv_custom_fields)).bottom <= Views.onScreen(bioForm.findViewById(R.id.btn_save)).top);   // Save under the fields
        Views.tap(bioForm.findViewById(R.id.btn_save));
        BackendRule.await(bioForm::isFinishing);
        // Results are not passed between hand-built activities, so the form's result code and
        // intent are handed to the profile screen directly.
        org.robolectric.Shadows.shadowOf(after).receiveResult(bioIntent, org.robolectric.Shadows.shadowOf(bioForm).getResultCode(), org.robolectric.Shadows.shadowOf(bioForm).getResultIntent());
        // Pausing and resuming takes the screen through the return path of an activity, after
        // which the bio row has replaced Add biography.
        screen.pause().resume();
        assertTrue(Views.allRows(list).contains("Building offline apps"));
        assertFalse(Views.allRows(list).contains(addBio));
        int bioRow = 0;
        while (!Views.texts(Views.bind(list, bioRow)).contains("Building offline apps")) bioRow++;
        list.scrollToPosition(bioRow);
        Views.screenshot(after, "job11-edit-profile-bio");

        // The profile's about form: a saved answer is in the form as it is read next.
        answer[0] = null;
        ProfileAboutFormTask.Callback about = new ProfileAboutFormTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String errorMsg, String errorType) { answer[0] = errorMsg; }
        };
        // The answers go as a JSON string that maps each field id to its answer.
        ProfileAboutFormTask.INSTANCE.saveAboutForm("e1", "Building offline apps", "{\"q1\":\"Learning\"}", about);
        BackendRule.await(() -> answer[0] != null);
        answer[0] = null;
        ProfileAboutFormTask.INSTANCE.getCustomFields("e1", about);
        BackendRule.await(() -> answer[0] != null);
        ProfileAboutForm form = new ProfileAboutForm();
        // deserializeRequest reads the response map; getTextInfo maps a field id to a list of
        // answers, of which the first is the saved text.
        form.deserializeRequest((Map<String, Object>) answer[0]);
        assertEquals("Learning", form.getTextInfo().get("q1").get(0));

        // Add affiliation opens its form: each field under its word; ticking the current-job box hides the end date.
        Views.tap(Views.row(list, R.id.ixsaren_ui_label, after.getString(R.string.attendeeProfile_add_affiliation)).findViewById(R.id.button));
        AffEduFormActivity affForm = Robolectric.buildActivity(AffEduFormActivity.class, Views.started(after, AffEduFormActivity.class)).setup().get();
        // The form builds its fields after setup, so the test waits for the organization field.
        BackendRule.await(() -> affForm.findViewById(R.id.org_text1) != null);
        Views.screenshot(affForm, "job11-affiliation-form");
        assertLabelAbove(affForm.findViewById(R.id.org_text1), affForm.getString(R.string.form_organization));
        assertLabelAbove(affForm.findViewById(R.id.org_end), affForm.getString(R.string.form_endYear));
        // Save with no organization: the banner that says so stands above the form, not over its first field
        Views.tap(affForm.findViewById(R.id.save_btn));
        // Running the main looper lets the banner raised on Save be laid out before its position
        // is measured.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Views.screenshot(affForm, "job11-affiliation-form-no-name");
        // The container holding the organization field, whose first child is the label checked
        // below.
        android.view.ViewGroup fields = (android.view.ViewGroup) affForm.findViewById(R.id.org_text1).getParent();
        assertTrue(Views.onScreen(affForm.findViewById(R.id.info_banner)).bottom <= Views.onScreen(fields.getChildAt(0)).top);   // the Organization label
        // a year field's first tap opens its picker (not the keyboard)
        android.app.Dialog earlier = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A plain click on a focusable field only gives it focus, so a real down/up touch is
        // needed here.
        firstTap(affForm.findViewById(R.id.org_start));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker != earlier && picker.isShowing());
        picker.dismiss();
        // Marking the job as current hides both the end year and the end month; isShown is false
        // once any ancestor is hidden as well.
        Views.tap(affForm.findViewById(R.id.job_switcher));
        assertFalse(affForm.findViewById(R.id.org_end).isShown());
        assertFalse(affForm.findViewById(R.id.org_end_month).isShown());
        Views.screenshot(affForm, "job11-affiliation-form-current-job");

        // Education opens the same form activity as affiliation, with school fields.
        Views.tap(Views.row(list, R.id.ixsaren_ui_label, after.getString(R.string.attendeeProfile_add_education)).findViewById(R.id.button));
        AffEduFormActivity eduForm = Robolectric.buildActivity(AffEduFormActivity.class, Views.started(after, AffEduFormActivity.class)).setup().get();
        BackendRule.await(() -> eduForm.findViewById(R.id.edu_text1) != null);
        Views.screenshot(eduForm, "job11-education-form");
        assertLabelAbove(eduForm.findViewById(R.id.edu_text1), eduForm.getString(R.string.form_school));
    }

    /** A link's Delete, confirmed, that fails to reach the server, then tried again: that link alone is gone, the other stays. */
    @Test
    public void aLinkDeleteTriedAgainAfterAFailureRemovesThatLinkAlone() throws Exception {
        backend.signIn();
        // Opens the social-links editor for profile p1 in event e1, holding two links and editing
        // index 0, the a link.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), MyProfileAddSimpleTextActivity.class)
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_FLAG, true)
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_TYPE, "type_social")
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_JSON_DATA,
                        "{\"social\":[{\"url\":\"http://a.example.com\",\"type\":\"other\"},{\"url\":\"http://b.example.com\",\"type\":\"other\"}]}")
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_PROFILE_ID, "p1")
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_ITEM_INDEX, 0)
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_STAGE, "metab")
                .putExtra(MyProfileAddSimpleTextActivity.EXTRA_EVENT_ID, "e1");
        MyProfileAddSimpleTextActivity form = Robolectric.buildActivity(MyProfileAddSimpleTextActivity.class, intent).setup().get();
        android.view.View delete = form.findViewById(R.id.delete_button);
        // The port is kept so that the server can restart at the address the app already uses.
        int port = android.net.Uri.parse(backend.server.url()).getPort();
        backend.server.stop();   // the first delete fails
        Views.tap(delete);
        // Delete asks for confirmation first; the positive button sends the request.
        Views.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The button is enabled again once the failed request has answered, which is the point at
        // which a retry is possible.
        BackendRule.await(delete::isEnabled);
        backend.server.start(port);
        Views.tap(delete);
        Views.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(form::isFinishing);
        String links = String.valueOf(backend.server.collection("accounts").get(0).get("urlclass"));
        // Only the b link remains under urlclass, so the retry removed the edited entry and no
        // other.
        assertTrue(links, links.contains("http://b.example.com") && !links.contains("http://a.example.com"));
    }

    /** A finger's tap on the laid-out view: down, then up, at its middle (a focusable field takes the focus on it, where a click shows nothing). */
    private static void firstTap(android.view.View view) {
        // Down and up share one timestamp and aim at the view's centre in its own coordinates;
        // each event is recycled after dispatch.
        long at = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(at, at, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // Running the main looper lets anything the touch posts, such as the year picker, show
        // before the caller checks for it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The view right before field in its parent is a text showing word, and it lies above the field on the screen. */
    private static void assertLabelAbove(android.view.View field, String word) {
        android.view.ViewGroup parent = (android.view.ViewGroup) field.getParent();
        // The label must be the sibling just before the field; if that view is not a TextView, the
        // cast fails the test.
        android.widget.TextView label = (android.widget.TextView) parent.getChildAt(parent.indexOfChild(field) - 1);
        assertEquals(word, label.getText().toString());
        assertTrue(Views.onScreen(label).bottom <= Views.onScreen(field).top);
    }
}
