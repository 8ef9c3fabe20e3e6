/*
 * Drives self check-in from end to end against the backend rule. It signs in, opens the event's
 * tabs, taps the "Self check-in" row to start the scanner, and feeds the scanner a session code.
 * It then checks the result screen, its button layout, Done's result handoff, a second scan's
 * "already checked in" screen and the history list. Robolectric does not launch activities on its
 * own, so each screen is built by hand from the intent the previous screen started.
 * scanSessionCode stands in for the camera, and clickable finds the view in a bound row that takes
 * the tap.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixsaren.BackendRule;
import com.ixsaren.Constants;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.MainTabsActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRScanActivityTest {
    /**
     * A fresh rule for each test supplies the sign-in, the server's collections and the waits used
     * below.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aSessionCodeChecksMeInAgainSaysAlreadyCheckedInAndTheHistoryListsTheSession() throws Exception {
        backend.signIn("grace@example.com");
        // Granted before the scanner is built so that its camera view opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView home = tabs.findViewById(R.id.recycler_view);
        // The home list loads asynchronously, so this waits until a row reading exactly "Self
        // check-in" is present.
        BackendRule.await(() -> Views.rows(home).contains("Self check-in|"));
        // Every adapter position is bound and checked, and a matching row is tapped on its first
        // view with a click listener, since the row's root may not carry one.
        for (int i = 0; i < home.getAdapter().getItemCount(); i++)
            if (Views.texts(Views.bind(home, i)).contains("Self check-in|")) Views.tap(clickable(Views.bind(home, i)));
        // This intent is kept so that a second scanner can be built from it for the repeat scan.
        Intent scanner = Views.started(tabs, QRScanActivity.class);

        // The scanner's history button: nothing yet
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class, scanner).setup().get();
        Views.screenshot(scan, "self-checkin-scanner");
        Views.tap(scan.findViewById(R.id.wb_view_history));
        CheckedInSessionsActivity history = Robolectric.buildActivity(CheckedInSessionsActivity.class,
                Views.started(scan, CheckedInSessionsActivity.class)).setup().get();
        // With no check-ins, the history shows one row holding only the empty-state text.
        BackendRule.await(() -> Views.rows(history.findViewById(R.id.rv_list)).equals(history.getString(R.string.session_self_checkin_noCheckedInSessions) + "|"));

        // The keynote's code: checked in, with the organizer's word; Done hands the check-in back
        SelfCheckinResultActivity result = scanSessionCode(scan);
        // The expected time line is the seeded date, shifted by the rule and formatted "MMM d,
        // yyyy" in US English, followed by the fixed hour range.
        String hours = LocalDate.parse(BackendRule.moved("2026-12-20")).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) + ", 9:00 AM - 10:00 AM";
        assertEquals("Checked in|You are checked in. Enjoy the session!|Opening Keynote|" + hours + "|"
                + "Welcome! The keynote slides will be in Documents.|", Views.texts(result.findViewById(R.id.sv_content)));
        Views.screenshot(result, "self-checkin-result");
        // The on-screen rectangles of both buttons are compared in pixels.
        Rect details = Views.onScreen(result.findViewById(R.id.btn_go_details)), viewHistory = Views.onScreen(result.findViewById(R.id.btn_view_history));
        // The details button must start right of x 0, end left of x 1080, and end above the top of
        // the history button.
        assertTrue(details + " " + viewHistory, details.left > 0 && details.right < 1080 && details.bottom < viewHistory.top);   // off the screen's edges, apart
        Views.tap(result.findViewById(R.id.btn_done));
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // Robolectric does not route results back, so the result is handed to the scanner, which
        // in turn finishes with RESULT_OK.
        shadowOf(scan).receiveResult(result.getIntent(), Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // The same code again: already checked in; its history lists the keynote once
        result = scanSessionCode(Robolectric.buildActivity(QRScanActivity.class, scanner).setup().get());
        // The repeat scan drops the "You are checked in" line and changes the heading.
        assertEquals("Already checked in|Opening Keynote|" + hours + "|Welcome! The keynote slides will be in Documents.|",
                Views.texts(result.findViewById(R.id.sv_content)));
        Views.tap(result.findViewById(R.id.btn_view_history));
        CheckedInSessionsActivity listed = Robolectric.buildActivity(CheckedInSessionsActivity.class,
                Views.started(result, CheckedInSessionsActivity.class)).setup().get();
        // The history loads asynchronously, so the test waits until its first row starts with the
        // check-in time.
        BackendRule.await(() -> Views.rows(listed.findViewById(R.id.rv_list)).startsWith("Checked in at "));
        assertTrue(Views.rows(listed.findViewById(R.id.rv_list)).endsWith("|Opening Keynote|"));
        Views.screenshot(listed, "self-checkin-history");
        // Two scans of the same code leave one check-in record for p2 on the server.
        assertEquals(1, backend.server.collection("session_checkins").stream().filter(c -> "p2".equals(c.get("pid"))).count());
    }

    /** Hands the scanner's camera the keynote's self check-in code and answers the result screen it opens. */
    private static SelfCheckinResultActivity scanSessionCode(QRScanActivity scan) throws Exception {
        BarcodeView camera = ((DecoratedBarcodeView) scan.findViewById(R.id.barcode_scanner)).getBarcodeView();
        // The scanner's private callback is read by reflection so that a decoded result can be
        // delivered without a camera.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(new BarcodeResult(new Result(
                Constants.getIxsarenHost() + "/portal/session_checkin/e1/s1/kt7d2f/", null, null, BarcodeFormat.QR_CODE), null));
        // The result screen is built from the intent the scanner started when it handled the code.
        return Robolectric.buildActivity(SelfCheckinResultActivity.class, Views.started(scan, SelfCheckinResultActivity.class)).setup().get();
    }

    /** The first view under v (v included) with a click listener. */
    private static View clickable(View v) {
        // The search is depth-first and checks v before its children; it returns null if no view
        // in the tree has a click listener.
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
