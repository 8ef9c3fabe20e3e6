/*
 * Walks the four-page booth setup flow under Robolectric against the rule's fake backend. Each
 * page is built from the intent the previous page started, values are typed into its views, and
 * after each save the server record and the local database are checked. Page 2's Continue saves
 * the slogan and contact. Page 3 opens the video form for a result, whose RESULT_OK is handed back
 * by hand, and page 4 closes the flow.
 */
package com.ixsaren.event.expo;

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
import com.ixsaren.model.db.vertical.ExhibitorDatabase;
import com.ixsaren.event.expo.exhibitor_booth_setup.ExhibitorBoothSetupActivity1;
import com.ixsaren.event.expo.exhibitor_booth_setup.ExhibitorBoothSetupActivity2;
import com.ixsaren.event.expo.exhibitor_booth_setup.ExhibitorBoothSetupActivity3;
import com.ixsaren.event.expo.exhibitor_booth_setup.ExhibitorBoothSetupActivity4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitorBoothSetupActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @SuppressWarnings("unchecked")
    @Test
    public void theSetUpSavesTheSloganAndContactThenTheVideoAndShowsThemOnItsPages() throws Exception {
        backend.signIn();
        ExhibitorBoothSetupActivity1 start = Robolectric.buildActivity(ExhibitorBoothSetupActivity1.class,
                ExhibitorBoothSetupActivity1.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        assertEquals(start.getString(R.string.exhibitorBoothSetup_start_title), start.getPageTitle());   // the screen's name in its bar, not the app's
        Views.screenshot(start, "booth_setup_1");
        start.findViewById(R.id.btn_start).performClick();

        // Page 2: the slogan and contact form of my booth, saved by Continue.
        ExhibitorBoothSetupActivity2 page2 = Robolectric.buildActivity(ExhibitorBoothSetupActivity2.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        View form = page2.findViewById(R.id.form_container);
        // The form's fields appear once the booth is loaded, so the slogan field is waited for
        // before its seeded value is read.
        BackendRule.await(() -> form.findViewWithTag("slogan") != null);
        EditText slogan = Views.find(form.findViewWithTag("slogan"), EditText.class);
        assertEquals("Reef-safe sensors", slogan.getText().toString());
        slogan.setText("Sensors for living reefs");
        Views.find(form.findViewWithTag("phone"), EditText.class).setText("5550142");
        Views.screenshot(page2, "booth_setup_2");
        page2.findViewById(R.id.btn_continue).performClick();
        // The record map is taken before the save and read after the page finishes, relying on the
        // server updating this same map.
        Map<String, Object> booth = backend.server.collection("exhibitors").get(1);
        BackendRule.await(page2::isFinishing);
        assertEquals("Sensors for living reefs", booth.get("slogan"));
        assertEquals("5550142", ((Map<String, Object>) booth.get("contact")).get("phone"));

        // Page 3: no video yet, the seed's handout; the video is added in its form and then shows.
        ExhibitorBoothSetupActivity3 page3 = Robolectric.buildActivity(ExhibitorBoothSetupActivity3.class,
                shadowOf(page2).getNextStartedActivity()).setup().get();
        RecyclerView list = page3.findViewById(R.id.rv_items);
        assertTrue(Views.rows(list), Views.rows(list).contains("Sensor brochure|1.2 MB|"));
        // Row 1 of the list holds the video entry and its add button.
        Views.bind(list, 1).findViewById(R.id.btn_video).performClick();
        Intent formIntent = shadowOf(page3).getNextStartedActivityForResult().intent;
        MyBoothProfileAddTextActivity videoForm = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        View fields = videoForm.findViewById(R.id.form_container);
        Views.find(fields.findViewWithTag("url"), EditText.class).setText("https://video.example.com/reef-tour");
        fields.findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();
        // Waiting for the form to finish makes sure the video has been stored before the record is
        // read.
        BackendRule.await(videoForm::isFinishing);
        assertEquals("https://video.example.com/reef-tour", ((List<Map<String, Object>>) booth.get("recorded_video")).get(0).get("url"));
        // RESULT_OK is handed back by hand, so page 3 reacts and shows the URL in its video row.
        shadowOf(page3).receiveResult(formIntent, Activity.RESULT_OK, null);
        // the booth the app keeps is the last saved one (the name and contact answers of page 2 may come back in either order)
        assertEquals("Sensors for living reefs", ExhibitorDatabase.Companion.getInstance().exhibitorDAO().getExhibitor("ex2", "e1").getSlogan());
        assertEquals("https://video.example.com/reef-tour",
                ((TextView) Views.bind(list, 1).findViewById(R.id.tv_upload_time)).getText().toString());
        Views.screenshot(page3, "booth_setup_3");
        // Continue starts the last page without asking for a result.
        page3.findViewById(R.id.btn_continue).performClick();

        ExhibitorBoothSetupActivity4 done = Robolectric.buildActivity(ExhibitorBoothSetupActivity4.class,
                shadowOf(page3).getNextStartedActivity()).setup().get();
        Views.screenshot(done, "booth_setup_4");
        done.findViewById(R.id.btn_done).performClick();
        // isFinishing is read right after the click, so Done's finish is expected to have run by
        // then.
        assertTrue(done.isFinishing());
    }
}
