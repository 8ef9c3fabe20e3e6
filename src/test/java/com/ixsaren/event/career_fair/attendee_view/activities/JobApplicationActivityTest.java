/*
 * Drives the career fair apply flow end to end under Robolectric, against the fake backend held by
 * BackendRule, then checks what the backend stored and what the screens show afterwards. Each flow
 * test signs in, opens the employer list for event "e1", and waits for its adapter to fill. It
 * then taps into the employer page, a job page or the general row, and builds each next activity
 * from the intent the previous one started. On the form, the test fills rows found by adapter view
 * type through row(), pages forward with the right button, and ends with agreeAndSend(). The last
 * test checks only how fair settings are read and written.
 */
package com.ixsaren.event.career_fair.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem;
import com.ixsaren.event.career_fair.models.FairSettings;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JobApplicationActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Binds the nth row of the type in the step's list, as the list does when it shows it. */
    private static View row(JobApplicationActivity activity, JobApplicationAdapterItem.Type type, int nth) throws InterruptedException {
        // A one-slot array lets the polling lambda hand the found position back; -1 means not
        // found yet and keeps the loop going.
        int[] at = {-1};
        BackendRule.await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_items);
            if (list == null || list.getAdapter() == null) return false;
            // The seen counter rises only on rows of the wanted type, and the post-increment
            // compares before adding, so nth counts from 0. For types [A, B, A, A] and nth 2 of A:
            // seen is 0 at position 0, 1 at position 2 and 2 at position 3, which is picked.
            for (int i = 0, seen = 0; i < list.getAdapter().getItemCount() && at[0] < 0; i++)
                if (list.getAdapter().getItemViewType(i) == type.getValue() && seen++ == nth) at[0] = i;
            return at[0] >= 0;
        });
        // The list is looked up again here because the lambda's local cannot leave it; binding the
        // found position gives the row's views as shown.
        return Views.bind(activity.findViewById(R.id.rv_items), at[0]);
    }

    /** On the form's last step: ticks both boxes of its terms row and sends. */
    private static void agreeAndSend(JobApplicationActivity form) throws InterruptedException {
        // Only the first terms row is used. Both boxes are ticked before the right button, which
        // sends from this last step.
        View terms = row(form, JobApplicationAdapterItem.Type.TermsAndConditions, 0);
        Views.tap(terms.findViewById(R.id.cb_terms_and_privacy));
        Views.tap(terms.findViewById(R.id.cb_permission));
        Views.tap(form.findViewById(R.id.btn_right));
    }

    @Test
    public void generalApplicationIsStoredWithTheGivenEmail() throws InterruptedException {
        // Sign-in comes before any screen is built, since the screens read the backend as that
        // account.
        backend.signIn();
        EmployerListActivity employers = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView employerList = employers.findViewById(R.id.rv_employer_list);
        // Waiting for the "Apply" label, not just a row count, ensures the fair settings have also
        // arrived before the card is tapped.
        BackendRule.await(() -> employerList.getAdapter().getItemCount() > 0   // with the fair settings the list task brings
                && "Apply".equals(((IxsarenButton) Views.bind(employerList, 0).findViewById(R.id.btn_apply)).getLabel()));
        // the employer's card opens its details, whose general application row applies
        Views.tap(Views.bind(employerList, 0).findViewById(R.id.cv_root));
        // The tap only records a started intent; building the activity from it is what actually
        // opens the employer page.
        EmployerDetailsActivity employer = Robolectric.buildActivity(EmployerDetailsActivity.class,
                shadowOf(employers).getNextStartedActivity()).setup().get();
        RecyclerView items = employer.findViewById(R.id.lv_items);
        View[] general = new View[1];
        // The assignment inside the condition keeps the found row, and the await polls until the
        // page's adapter exists and holds that row.
        BackendRule.await(() -> items.getAdapter() != null && (general[0] = Views.row(items, R.id.tv_job_title, "Jobs at Harbor Labs")) != null);
        Views.tap(general[0].findViewById(R.id.btn_apply));
        JobApplicationActivity activity = Robolectric.buildActivity(JobApplicationActivity.class,
                shadowOf(employer).getNextStartedActivity()).setup().get();
        // short answers of a career fair's general application: email, phone, website, position
        ((TextView) row(activity, JobApplicationAdapterItem.Type.ShortAnswer, 0).findViewById(R.id.actv_field)).setText("ada@work.example");
        ((TextView) row(activity, JobApplicationAdapterItem.Type.ShortAnswer, 3).findViewById(R.id.actv_field)).setText("Android engineer");
        // The general form needs one right tap to reach the terms, whereas the job form in the
        // next test needs two.
        Views.tap(activity.findViewById(R.id.btn_right));
        agreeAndSend(activity);

        // The collection is polled below until the send has reached the backend.
        List<Map<String, Object>> stored = backend.server.collection("job_applications");
        BackendRule.await(() -> !stored.isEmpty());
        // A general application is stored against the employer's id, while the job application in
        // the next test is stored with a job id.
        assertEquals("em1", stored.get(0).get("employer_id"));
        assertEquals("ada@work.example", stored.get(0).get("input_email"));
        assertEquals("Android engineer", stored.get(0).get("position"));
        // The form closes itself once the send succeeds.
        BackendRule.await(activity::isFinishing);
        // the employer's page beneath reads its general application sent
        BackendRule.await(() -> Views.row(items, R.id.tv_job_title, "Jobs at Harbor Labs").findViewById(R.id.cv_applied_tag).getVisibility() == View.VISIBLE);
    }

    /**
     * Native graphics mode draws the views with real pixels, which the screenshots taken in this
     * test rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyingToAJobShowsItAppliedWithOneApplicantOnItsDetails() throws Exception {
        backend.signIn();
        EmployerListActivity employers = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView employerList = employers.findViewById(R.id.rv_employer_list);
        // the card's Apply button takes its word from the fair settings the list task brings
        BackendRule.await(() -> employerList.getAdapter().getItemCount() > 0
                && "Apply".equals(((IxsarenButton) Views.bind(employerList, 0).findViewById(R.id.btn_apply)).getLabel()));
        Views.screenshot(employers, "career_fair_employers");
        Views.tap(Views.bind(employerList, 0).findViewById(R.id.cv_root));
        EmployerDetailsActivity employer = Robolectric.buildActivity(EmployerDetailsActivity.class,
                shadowOf(employers).getNextStartedActivity()).setup().get();
        RecyclerView items = employer.findViewById(R.id.lv_items);
        View[] job = new View[1];
        BackendRule.await(() -> items.getAdapter() != null && (job[0] = Views.row(items, R.id.tv_job_title, "Android engineer")) != null);
        assertEquals("Apply", ((IxsarenButton) job[0].findViewById(R.id.btn_apply)).getLabel());
        Views.screenshot(employer, "career_fair_employer_jobs");
        // the job row's Apply opens the job, whose Apply opens its two-page application and review
        Views.tap(job[0].findViewById(R.id.btn_apply));
        ActivityController<JobDetailsActivity> detailsScreen = Robolectric.buildActivity(JobDetailsActivity.class,
                shadowOf(employer).getNextStartedActivity()).setup();
        JobDetailsActivity details = detailsScreen.get();
        Views.tap(details.findViewById(R.id.btn_apply));
        JobApplicationActivity activity = Robolectric.buildActivity(JobApplicationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Pausing and stopping the job page mirrors it lying under the form, so the restart below
        // runs its resume path again.
        detailsScreen.pause().stop();   // the form covers the job's page
        View email = row(activity, JobApplicationAdapterItem.Type.ShortAnswer, 0);
        ((TextView) email.findViewById(R.id.actv_field)).setText("ada@work.example");
        assertTrue(Views.texts(email), Views.texts(email).matches("[^|]+\\|ada@work\\.example\\|"));   // its label, then its box
        // the resume row names the fair's document type, on its upload button and in the review
        View resume = row(activity, JobApplicationAdapterItem.Type.MainFile, 0);
        assertEquals("Upload resume", ((IxsarenButton) resume.findViewById(R.id.btn_upload)).getLabel());
        assertTrue(Views.texts(resume).startsWith("Resume|"));   // its title first
        Views.screenshot(activity, "job_application");
        Views.tap(activity.findViewById(R.id.btn_right));
        Views.tap(activity.findViewById(R.id.btn_right));
        // After two right taps the form is on its review page; the third question-with-answer row
        // there names the fair's document type, as the upload button did.
        assertTrue(Views.texts(row(activity, JobApplicationAdapterItem.Type.QuestionWithAnswer, 2)).startsWith("Resume|"));
        Views.screenshot(activity, "job_application_review");
        agreeAndSend(activity);

        List<Map<String, Object>> stored = backend.server.collection("job_applications");
        BackendRule.await(() -> !stored.isEmpty());
        assertEquals("j1", stored.get(0).get("job_id"));
        assertEquals("ada@work.example", stored.get(0).get("input_email"));
        BackendRule.await(activity::isFinishing);
        // Restarting the job page is what makes it read the job again and pick up the new
        // applicant.
        detailsScreen.restart().start().resume();   // the form closes back onto the same job page
        // The progress bar going away marks the end of that reload, so the count below is read
        // only after it.
        BackendRule.await(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        Views.screenshot(details, "job_details_after_applying");
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_num_applicants)).getText().toString());
        // Once applied, the apply section is hidden instead of disabled.
        assertEquals(View.GONE, details.findViewById(R.id.ll_apply).getVisibility());
        // and the employer's page beneath reads the job applied, with its applicant
        BackendRule.await(() -> Views.row(items, R.id.tv_job_title, "Android engineer").findViewById(R.id.cv_applied_tag).getVisibility() == View.VISIBLE);
        assertTrue(Views.texts(Views.row(items, R.id.tv_job_title, "Android engineer")), Views.texts(Views.row(items, R.id.tv_job_title, "Android engineer")).contains("1 applicant|"));
        // then her general application, from the same page's general row
        Views.tap(Views.row(items, R.id.tv_job_title, "Jobs at Harbor Labs").findViewById(R.id.btn_apply));
        // The employer page is still live from before, so its general row starts a second form for
        // the same account.
        JobApplicationActivity general = Robolectric.buildActivity(JobApplicationActivity.class, shadowOf(employer).getNextStartedActivity()).setup().get();
        ((TextView) row(general, JobApplicationAdapterItem.Type.ShortAnswer, 0).findViewById(R.id.actv_field)).setText("ada@work.example");
        ((TextView) row(general, JobApplicationAdapterItem.Type.ShortAnswer, 3).findViewById(R.id.actv_field)).setText("Android engineer");
        Views.tap(general.findViewById(R.id.btn_right));
        agreeAndSend(general);
        BackendRule.await(general::isFinishing);

        // the Career Fair list's next read (past its minute's limit) stores the employer again: its card counts both, its page reads them applied, dated
        BackendRule.settle();
        // The employer list read is rate limited per path, so its counter is cleared to let the
        // new list fetch again within the same minute.
        FrequencyControllerInterceptor.reset("/event/employers/");
        EmployerListActivity again = Robolectric.buildActivity(EmployerListActivity.class, employers.getIntent()).setup().get();
        RecyclerView againList = again.findViewById(R.id.rv_employer_list);
        // Both a filled adapter and a hidden progress bar are awaited, so the card is read after
        // the refresh and not from the first load.
        BackendRule.await(() -> againList.getAdapter().getItemCount() > 0 && again.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        BackendRule.settle();
        Views.screenshot(again, "career_fair_employer_list_applied");
        TextView applicants = Views.bind(againList, 0).findViewById(R.id.tv_num_applicants);
        // Two applicants: the job application and the general application sent by the same
        // account, both counted on the employer's card.
        assertEquals("2 applicants|" + View.VISIBLE, applicants.getText() + "|" + applicants.getVisibility());
        Views.tap(Views.bind(againList, 0).findViewById(R.id.cv_root));
        EmployerDetailsActivity page = Robolectric.buildActivity(EmployerDetailsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.lv_items);
        BackendRule.await(() -> rows.getAdapter() != null && (job[0] = Views.row(rows, R.id.tv_job_title, "Android engineer")) != null);
        Views.screenshot(page, "career_fair_employer_job_applied");
        // The regex swaps "APPLIED" followed by three capital letters, a space and two digits for
        // a fixed placeholder, so the check does not depend on today's date.
        assertEquals("Android engineer|1 applicant|Remote|Apply|APPLIED <date>|Jobs at Harbor Labs|Apply|Send your resume to be considered for any opening|APPLIED <date>|",   // Ada's tags
                (Views.texts(job[0]) + Views.texts(Views.row(rows, R.id.tv_job_title, "Jobs at Harbor Labs"))).replaceAll("APPLIED [A-Z]{3} \\d\\d", "APPLIED <date>"));

        // Grace, on the same store, reads Ada's applications among the applicants, not as hers (Apply is offered), and hers counts as hers
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        EmployerListActivity list = Robolectric.buildActivity(EmployerListActivity.class, employers.getIntent()).setup().get();
        BackendRule.await(() -> ((RecyclerView) list.findViewById(R.id.rv_employer_list)).getAdapter().getItemCount() > 0);
        EmployerDetailsActivity herPage = Robolectric.buildActivity(EmployerDetailsActivity.class, page.getIntent()).setup().get();
        RecyclerView herRows = herPage.findViewById(R.id.lv_items);
        BackendRule.await(() -> herRows.getAdapter() != null && (job[0] = Views.row(herRows, R.id.tv_job_title, "Jobs at Harbor Labs")) != null);
        Views.screenshot(herPage, "career_fair_employer_second_account");
        // The button is enabled and the tag hidden, so the first account's general application is
        // not shown as the second account's own.
        assertEquals("true|" + View.GONE, ((IxsarenButton) job[0].findViewById(R.id.btn_apply)).getIsEnabled() + "|" + job[0].findViewById(R.id.cv_applied_tag).getVisibility());
        JobDetailsActivity hers = Robolectric.buildActivity(JobDetailsActivity.class, details.getIntent()).setup().get();
        // The job page is rebuilt from the earlier page's intent and awaited until its count reads
        // 1, the first account's application.
        BackendRule.await(() -> hers.findViewById(R.id.progress_bar).getVisibility() == View.GONE && "1".contentEquals(((TextView) hers.findViewById(R.id.tv_num_applicants)).getText()));
        Views.screenshot(hers, "job_details_second_account");
        assertEquals(View.VISIBLE, hers.findViewById(R.id.ll_apply).getVisibility());
        Views.tap(hers.findViewById(R.id.btn_apply));
        JobApplicationActivity form = Robolectric.buildActivity(JobApplicationActivity.class, shadowOf(hers).getNextStartedActivity()).setup().get();
        ((TextView) row(form, JobApplicationAdapterItem.Type.ShortAnswer, 0).findViewById(R.id.actv_field)).setText("grace@work.example");
        Views.tap(form.findViewById(R.id.btn_right));
        Views.tap(form.findViewById(R.id.btn_right));
        agreeAndSend(form);
        BackendRule.await(form::isFinishing);
        JobDetailsActivity hersAgain = Robolectric.buildActivity(JobDetailsActivity.class, details.getIntent()).setup().get();
        // The count goes from 1 to 2 once the second account has applied.
        BackendRule.await(() -> "2".contentEquals(((TextView) hersAgain.findViewById(R.id.tv_num_applicants)).getText()));
        assertEquals(View.GONE, hersAgain.findViewById(R.id.ll_apply).getVisibility());
        // List.of compares in order, so the job record must mark its two appliers under "applied"
        // in the order they sent.
        assertEquals(Map.of("applied", List.of("p1", "p2")), backend.server.collection("employer_jobs").get(0).get("_marks"));

        // Ada, signed in again, reads the three applications on the card and her general one applied, dated
        SignoutTask.doSignOutActions();
        // The argument-less sign-in returns to the first account.
        backend.signIn();
        EmployerListActivity adas = Robolectric.buildActivity(EmployerListActivity.class, employers.getIntent()).setup().get();
        RecyclerView adasList = adas.findViewById(R.id.rv_employer_list);
        BackendRule.await(() -> adasList.getAdapter().getItemCount() > 0);
        RecyclerView adasRows = Robolectric.buildActivity(EmployerDetailsActivity.class, page.getIntent()).setup().get().findViewById(R.id.lv_items);
        BackendRule.await(() -> adasRows.getAdapter() != null && Views.row(adasRows, R.id.tv_job_title, "Jobs at Harbor Labs") != null);
        // Three applicants on the card: two job applications and one general application. The
        // general row still shows this account's own applied tag.
        assertEquals("3 applicants|Jobs at Harbor Labs|Apply|Send your resume to be considered for any opening|APPLIED <date>|", (((TextView) Views.bind(adasList, 0).findViewById(R.id.tv_num_applicants)).getText()
                + "|" + Views.texts(Views.row(adasRows, R.id.tv_job_title, "Jobs at Harbor Labs"))).replaceAll("APPLIED [A-Z]{3} \\d\\d", "APPLIED <date>"));
    }

    @Test
    public void anUploadedResumeShowsInTheApplicationAndItsEditButtonOpensItsMenu() throws Exception {
        backend.signIn();
        EmployerListActivity employers = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView employerList = employers.findViewById(R.id.rv_employer_list);
        BackendRule.await(() -> employerList.getAdapter().getItemCount() > 0   // with the fair settings the list task brings
                && "Apply".equals(((IxsarenButton) Views.bind(employerList, 0).findViewById(R.id.btn_apply)).getLabel()));
        Views.tap(Views.bind(employerList, 0).findViewById(R.id.cv_root));
        EmployerDetailsActivity employer = Robolectric.buildActivity(EmployerDetailsActivity.class,
                shadowOf(employers).getNextStartedActivity()).setup().get();
        RecyclerView items = employer.findViewById(R.id.lv_items);
        View[] general = new View[1];
        BackendRule.await(() -> items.getAdapter() != null && (general[0] = Views.row(items, R.id.tv_job_title, "Jobs at Harbor Labs")) != null);
        Views.tap(general[0].findViewById(R.id.btn_apply));
        JobApplicationActivity activity = Robolectric.buildActivity(JobApplicationActivity.class,
                shadowOf(employer).getNextStartedActivity()).setup().get();

        // Upload resume: a PDF from the phone, kept private in the visibility dialog
        Views.tap(row(activity, JobApplicationAdapterItem.Type.MainFile, 0).findViewById(R.id.btn_upload));
        // Tapping upload starts a picker for a result; its intent is taken here so the result can
        // be sent back to it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An empty temp file with a ".pdf" suffix gives the picker result a real file whose name
        // can be looked for later.
        File pdf = File.createTempFile("resume", ".pdf");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // After the pick, a dialog asks for the file's visibility; tapping its upload option keeps
        // the default and uploads.
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload));
        // The raw view type value is what bindFirst matches rows by.
        int resume = JobApplicationAdapterItem.Type.MainFile.getValue();
        // The upload finishes asynchronously, so the wait ends only once the resume row shows the
        // temp file's name.
        BackendRule.await(() -> Views.texts(Views.bindFirst(activity.findViewById(R.id.rv_items), resume)).contains(pdf.getName()));
        // its edit button opens the file's menu (preview, visibility, delete)
        Views.tap(row(activity, JobApplicationAdapterItem.Type.MainFile, 0).findViewById(R.id.iv_vertical_dots));
        // The dots open the file menu as an activity started for a result, checked here by its
        // class name.
        assertEquals(EditFilesBottomMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A fair asking for its own kind of document keeps naming it after another fair's settings, asking for a resume, are read. */
    @Test
    public void aFairsOwnDocumentTypeStaysAfterAnotherFairsSettingsAreRead() {
        // Both settings objects read a "custom_text" map whose "document_type" differs; the second
        // is read after the first, and only the first is asserted. A document type held across
        // instances would therefore show up as "Resume" here. The check covers both the
        // title-cased getter and the value written back by serialize().
        FairSettings coverLetterFair = new FairSettings();
        coverLetterFair.deserialize(Collections.<String, Object>singletonMap("custom_text", Collections.singletonMap("document_type", "Cover Letter")));
        FairSettings resumeFair = new FairSettings();
        resumeFair.deserialize(Collections.<String, Object>singletonMap("custom_text", Collections.singletonMap("document_type", "Resume")));

        assertEquals("Cover Letter", coverLetterFair.getDocumentType().toTitleCase());
        assertEquals("Cover Letter", ((Map<?, ?>) coverLetterFair.serialize().get("custom_text")).get("document_type"));
    }
}
