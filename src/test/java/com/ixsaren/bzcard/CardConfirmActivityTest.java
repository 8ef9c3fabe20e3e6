package com.ixsaren.bzcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.BizcardContactsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** A scanned card's confirm screen: Add a note shows the note field, Done stores the card and uploads it with the note. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardConfirmActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void doneUploadsTheScannedCardWithItsNote() throws Exception {
        backend.signIn();
        Application app = RuntimeEnvironment.getApplication();
        File photo = BZCardConstantSetting.getLocalOriginalCardImage(app, "c9");   // as the camera stores a capture
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // As CameraSurfaceActivity opens it after a capture.
        CardConfirmActivity confirm = Robolectric.buildActivity(CardConfirmActivity.class, new Intent(app, CardConfirmActivity.class)
                .putExtra("com.ixsaren.bzcard.CardConfirmActivity.current_card_id", "c9")).setup().get();

        Views.tap(confirm.findViewById(R.id.add_note));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.component_note).getVisibility());
        ((EditText) confirm.findViewById(R.id.edit_note)).setText("Met at the keynote");
        Views.screenshot(confirm, "bizcard_confirm");
        Views.tap(confirm.findViewById(R.id.text_done));

        assertTrue(confirm.isFinishing());
        assertEquals("process", BizcardDAO.getInstance().selectCardByID("c9").getBizcardStatus());
        BackendRule.await(() -> backend.server.collection("bizcards").stream().anyMatch(c -> "c9".equals(c.get("card_id"))));
        assertTrue(backend.server.collection("bizcards").stream().anyMatch(c -> "c9".equals(c.get("card_id")) && "Met at the keynote".equals(c.get("note"))));
    }

    /** A card whose upload failed still shows among the cards being scanned in My contacts once my cards are loaded again. */
    @Test
    public void aCardWhoseUploadFailedStillShowsAsScanningOnceMyCardsAreLoadedAgain() throws Exception {
        backend.signIn();
        Application app = RuntimeEnvironment.getApplication();
        File photo = BZCardConstantSetting.getLocalOriginalCardImage(app, "c10");   // as the camera stores a capture
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        BizcardContactsActivity contacts = openContacts(app);
        CardConfirmActivity confirm = Robolectric.buildActivity(CardConfirmActivity.class, new Intent(app, CardConfirmActivity.class)
                .putExtra("com.ixsaren.bzcard.CardConfirmActivity.current_card_id", "c10")).setup().get();
        BackendRule.settle();
        int port = Uri.parse(backend.server.url()).getPort();
        backend.server.stop();   // the upload fails
        Views.tap(confirm.findViewById(R.id.text_done));
        BackendRule.await(() -> Views.texts(contacts.getWindow().getDecorView()).contains(app.getString(R.string.network_failed_msg)));
        backend.server.start(port);

        // My contacts, opened again, loads my cards again (as its list does): the card is still among those being scanned
        openContacts(app);
        BackendRule.await(() -> !GetBizcardsListTask.isExecuting());
        BackendRule.settle();
        assertNotNull(BizcardDAO.getInstance().selectCardByID("c10"));
        BizcardContactsActivity again = openContacts(app);
        View notice = again.findViewById(R.id.component_scanning_cards_notify_top);
        BackendRule.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) again.findViewById(R.id.text_scanning_num)).getText().toString());
    }

    /** My contacts, opened as the Contacts menu opens it. */
    private static BizcardContactsActivity openContacts(Application app) {
        return Robolectric.buildActivity(BizcardContactsActivity.class,
                new Intent(app, BizcardContactsActivity.class).putExtra("event_id", "e1")).setup().get();
    }
}
