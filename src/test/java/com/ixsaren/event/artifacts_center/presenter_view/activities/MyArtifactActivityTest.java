/*
 * Drives the presenter's artifact screen for event e1, artifact a1, against the BackendRule's
 * server, and checks that each edit lands both in the stored artifact and on the screen. Each test
 * taps a row's action and takes the form intent the screen started for a result. It builds that
 * form as its own activity, fills it and submits it. It then waits for the stored record to change
 * and feeds RESULT_OK back to the artifact screen. The row of the edited type is found again by
 * view type after each step.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyArtifactActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aPresenterEditsTheDescriptionInItsFormAndTheNextReadShowsIt() throws InterruptedException {
        backend.signIn();
        // The screen comes from the Companion builder, so its intent carries the event and
        // artifact ids as the screen expects them.
        MyArtifactActivity activity = Robolectric.buildActivity(MyArtifactActivity.class,
                MyArtifactActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        int description = MyArtifactAdapterItem.Type.Description.getValue();
        // The list binds its rows only after the artifact loads, so every lookup by row type first
        // waits for a bound row.
        BackendRule.await(() -> Views.bindFirst(list, description) != null);

        Views.bindFirst(list, description).findViewById(R.id.tv_btn_edit).performClick();
        // The edit word starts the form for a result, and this intent is both the form's launch
        // intent and the request key later passed to receiveResult.
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyArtifactAddTextActivity form = Robolectric.buildActivity(MyArtifactAddTextActivity.class, formIntent).setup().get();
        EditText desc = Views.find(form.findViewById(R.id.form_container), EditText.class);
        // The form fills the field only after its own load, so the equality check must wait for
        // some text first.
        BackendRule.await(() -> desc.getText().length() > 0);
        assertEquals("A buoy that reports the tide.", desc.getText().toString());
        desc.setText("A buoy that reports the tide and the swell.");
        form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();

        // Only the first stored artifact is read, and the await below rereads its desc entry until
        // the submitted text shows.
        Map<String, Object> artifact = backend.server.collection("artifacts").get(0);
        BackendRule.await(() -> "A buoy that reports the tide and the swell.".equals(artifact.get("desc")));
        BackendRule.await(form::isFinishing);
        // Robolectric does not pass the finished form's result back by itself, so the test hands
        // RESULT_OK to the artifact screen with the form's intent.
        shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, null);
        BackendRule.await(() -> Views.allTexts(Views.bindFirst(list, description)).contains("the swell."));
    }

    /**
     * Shared setup for the tests that need the event's settings loaded before the screen opens,
     * which is why it runs the fetch first.
     */
    private MyArtifactActivity myArtifact() throws InterruptedException {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its settings (live showcases on)
        BackendRule.await(() -> EventUtil.getIsAddLivestreamEnabled("e1"));
        MyArtifactActivity activity = Robolectric.buildActivity(MyArtifactActivity.class,
                MyArtifactActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a1")).setup().get();
        // It returns only once the presentation video row has been bound.
        BackendRule.await(() -> row(activity, MyArtifactAdapterItem.Type.PresentationVideo) != null);
        return activity;
    }

    /**
     * Returns null while no row of that type is bound, which is why callers wait on it being
     * non-null.
     */
    private static android.view.View row(MyArtifactActivity activity, MyArtifactAdapterItem.Type type) {
        return Views.bindFirst(activity.findViewById(R.id.rv_list), type.getValue());
    }

    /** Taps the row's edit word and answers the form it opened. */
    private static Intent edit(MyArtifactActivity activity, MyArtifactAdapterItem.Type type) {
        row(activity, type).findViewById(R.id.tv_btn_edit).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * The key is the tag of a field group in the form container, and text goes to the EditText
     * that Views.find returns inside it.
     */
    private static void fill(Activity form, String key, String text) {
        Views.find(form.findViewById(R.id.form_container).findViewWithTag(key), EditText.class).setText(text);
    }

    /** Saves the form and hands its result back to the artifact once it closed. */
    private static void save(MyArtifactActivity activity, Activity form, Intent formIntent) throws InterruptedException {
        // The submit button is found through the tagged submit wrapper in the form container, not
        // directly by id.
        form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();
        BackendRule.await(form::isFinishing);
        shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, null);
    }

    @Test
    public void aPresenterRenamesTheArtifactAndTheNextReadShowsIt() throws Exception {
        MyArtifactActivity activity = myArtifact();
        Views.screenshot(activity, "my_artifact");
        // The header's promote button is an IxsarenButton, so its text is read through getLabel.
        assertEquals("Promote your poster", ((IxsarenButton) row(activity, MyArtifactAdapterItem.Type.Header).findViewById(R.id.btn_promote)).getLabel());
        Intent formIntent = edit(activity, MyArtifactAdapterItem.Type.BasicInfo);
        MyArtifactAddTextActivity form = Robolectric.buildActivity(MyArtifactAddTextActivity.class, formIntent).setup().get();
        BackendRule.await(() -> form.findViewById(R.id.form_container).findViewWithTag("name") != null);
        fill(form, "name", "Tide Sensor II");
        save(activity, form, formIntent);

        // The title is read straight from the server right after save returns, with no wait.
        assertEquals("Tide Sensor II", backend.server.collection("artifacts").get(0).get("title"));
        BackendRule.await(() -> Views.texts(row(activity, MyArtifactAdapterItem.Type.BasicInfo)).contains("Tide Sensor II"));
    }

    @Test
    public void aPresenterAddsTheLivePresentationAndTheNextReadShowsIt() throws Exception {
        MyArtifactActivity activity = myArtifact();
        Intent formIntent = edit(activity, MyArtifactAdapterItem.Type.LivePresentation);
        MyArtifactAddTextActivity form = Robolectric.buildActivity(MyArtifactAddTextActivity.class, formIntent).setup().get();
        BackendRule.await(() -> form.findViewById(R.id.form_container).findViewWithTag("title") != null);
        fill(form, "title", "Tide demo at the pier");
        fill(form, "loc", "Pier 3");
        Views.screenshot(form, "artifact_live_form");
        save(activity, form, formIntent);

        // live_stream is stored as a list of maps, and the first entry is the one just added.
        List<?> live = (List<?>) backend.server.collection("artifacts").get(0).get("live_stream");
        assertEquals("Pier 3", ((Map<?, ?>) live.get(0)).get("loc"));
        BackendRule.await(() -> Views.texts(row(activity, MyArtifactAdapterItem.Type.LivePresentation)).contains("Tide demo at the pier"));
    }

    @Test
    public void aPresenterAddsThePresentationVideoAndTheNextReadShowsIt() throws Exception {
        MyArtifactActivity activity = myArtifact();
        Intent formIntent = edit(activity, MyArtifactAdapterItem.Type.PresentationVideo);
        MyArtifactAddTextActivity form = Robolectric.buildActivity(MyArtifactAddTextActivity.class, formIntent).setup().get();
        BackendRule.await(() -> form.findViewById(R.id.form_container).findViewWithTag("url") != null);
        fill(form, "url", "https://video.example/tide");
        save(activity, form, formIntent);

        List<?> videos = (List<?>) backend.server.collection("artifacts").get(0).get("recorded_video");
        assertEquals("https://video.example/tide", ((Map<?, ?>) videos.get(0)).get("url"));
        // The string is read from the activity's resources, so the check follows the app's own
        // wording of the edit word.
        String edit = activity.getString(R.string.generic_edit);
        // contentEquals compares the CharSequence from getText without turning it into a String.
        BackendRule.await(() -> edit.contentEquals(((TextView) row(activity, MyArtifactAdapterItem.Type.PresentationVideo).findViewById(R.id.tv_btn_edit)).getText()));
    }

    @Test
    public void aPresenterUploadsACoverPhotoAndTheCameraOnItPicksAnother() throws Exception {
        backend.signIn();
        MyArtifactActivity activity = Robolectric.buildActivity(MyArtifactActivity.class,
                MyArtifactActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a1")).setup().get();
        BackendRule.await(() -> row(activity, MyArtifactAdapterItem.Type.CoverPhoto) != null);
        assertTrue(Views.texts(row(activity, MyArtifactAdapterItem.Type.CoverPhoto)).contains(activity.getString(R.string.pic_not_selected)));
        // This test skips the event fetch, since the cover row does not wait on the live showcase
        // setting.
        Views.tap(row(activity, MyArtifactAdapterItem.Type.CoverPhoto).findViewById(R.id.tv_btn_upload));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("tide", ".jpg");
        // Three bytes go into the temp file so the upload is handed a file that exists and is not
        // empty.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // media_path carries a JSON array of paths as one string, for example ["/tmp/tide123.jpg"]
        // for a single photo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path", "[\"" + photo.getAbsolutePath() + "\"]"));

        // String.valueOf turns a missing value into "null", and the pattern null| matches that or
        // an empty string, so the wait ends only on a real cover value.
        BackendRule.await(() -> !String.valueOf(backend.server.collection("artifacts").get(0).get("cover_photo")).matches("null|"));
        // the screen shows the uploaded cover, with the camera on it that picks another
        BackendRule.await(() -> row(activity, MyArtifactAdapterItem.Type.CoverPhoto).findViewById(R.id.rl_cover_photo).getVisibility() == View.VISIBLE);
        Views.screenshot(activity, "my_artifact_cover");
        Views.tap(row(activity, MyArtifactAdapterItem.Type.CoverPhoto).findViewById(R.id.iv_camera));
        // Once a cover is shown, the camera icon starts the photo picker for a result, and the
        // check compares that intent's component class.
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
