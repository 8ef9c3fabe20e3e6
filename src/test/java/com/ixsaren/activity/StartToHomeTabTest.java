package com.ixsaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.signin.IxsarenLoginActivity;
import com.ixsaren.signin.IxsarenSigninActivity;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start as a new user runs it: launcher, sign in, the events list, the event's home tab while its agenda is pulled. */
@RunWith(RobolectricTestRunner.class)
public class StartToHomeTabTest {
    @Rule public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() throws InterruptedException {
        BackendRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fromTheLauncherToTheHomeTabWithTheAgendasSessionsAndAppointmentsPulled() throws Exception {
        IntroPageSwipeActivity intro = Robolectric.buildActivity(IntroPageSwipeActivity.class).setup().get();
        Views.tap(intro.findViewById(R.id.btn_signup));
        IxsarenLoginActivity login = Robolectric.buildActivity(IxsarenLoginActivity.class, next()).setup().get();
        ((IxsarenInputText) login.findViewById(R.id.wit_email)).getAccessor().setText("ada@example.com");
        Views.tap(login.findViewById(R.id.text_continue_btn));
        IxsarenSigninActivity signin = Robolectric.buildActivity(IxsarenSigninActivity.class, next()).setup().get();
        ((IxsarenPasswordInputText) signin.findViewById(R.id.edit_passwd)).getAccessor().setText("Secret#2026");
        Views.tap(signin.findViewById(R.id.text_continue));

        Intent eventsList = next();
        assertEquals(MyEventsListActivity.class.getName(), eventsList.getComponent().getClassName());
        MyEventsListActivity events = Robolectric.buildActivity(MyEventsListActivity.class, eventsList).setup().get();
        View[] row = new View[1];
        BackendRule.await(() -> (row[0] = eventRow(events, "Harbor Tech Summit 2026")) != null);
        Views.tap(row[0]);

        Intent home = next();
        assertEquals(MainTabsActivity.class.getName(), home.getComponent().getClassName());
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class, home).setup().get();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.rows(list).contains("Event Guide|"));
        // The agenda's sessions and appointments are stored on their own thread while the home tab reads the event's basics.
        BackendRule.await(() -> MeetingRequestDAO.getInstance().get("mr1") != null && !GetSessionsTask.isExecutingForEvent("e1"));
        assertFalse(EventUtil.getAgendaDays("e1").isEmpty());
        assertEquals("UTC", EventUtil.getTimezone("e1"));
        assertTrue(Views.rows(list).contains("Harbor Tech Summit 2026|"));
        Views.screenshot(tabs, "home_tab");
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.fragment_container).getParent()).getChildAt(1);
        for (int i = 0; i < tabBar.getChildCount(); i++) assertNotNull(((ImageView) tabBar.getChildAt(i).findViewById(R.id.tab_icon)).getDrawable());   // each tab its icon, Home and Community too
        // the Messages tab, tapped in the tab bar, names itself in the bar
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Messages.getIndex()));
        assertEquals("Messages", tabs.getPageTitle());
        Views.screenshot(tabs, "messages_tab");
        // no empty dropdown after a bar's title, on a plain screen's bar nor the tabs'
        assertEquals(View.GONE, login.getToolbarSpinner().getVisibility());
        assertEquals(View.GONE, tabs.getToolbarSpinner().getVisibility());

        // once Program and Attendees have been opened, each tab's bar holds its own Search alone, and Home's none
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Program.getIndex()));
        BackendRule.await(() -> searchItems(tabs) > 0);
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Attendees.getIndex()));
        BackendRule.settle();
        assertEquals(1, searchItems(tabs));
        Views.screenshot(tabs, "attendees_tab");
        assertTrue(Views.onBar(tabs, barWord(tabs, "Search")) >= 4.5);   // its Search, a light word on the dark bar
        // Messages, then Home: the agenda's pull ending then (as each tab's start or an admin's Home starts it) reloads the
        // hidden Program tab, which leaves Home's bar alone
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Messages.getIndex()));
        Views.tap(tabBar.getChildAt(Navigation.NavigationTab.Home.getIndex()));
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        BackendRule.settle();
        assertEquals(0, searchItems(tabs));
        assertTrue("Home".equals(tabs.getPageTitle()) && !tabs.getIconTitleImageView().isShown() && !tabs.getIconTitleLayout().hasOnClickListeners());   // nor the Program's filters icon before its name, nor its tap
        assertTrue(Views.onBar(tabs, tabs.getToolbar().findViewById(R.id.tv_switch_event)) >= 4.5);
        // Home's red dot stands at its icon's top right corner, drawn on a shape of its own: Home's icon and word sit as high as the other tabs'
        tabs.showReddotForTab(Navigation.NavigationTab.Home.getIndex(), true);
        View dot = tabBar.getChildAt(Navigation.NavigationTab.Home.getIndex()).findViewById(R.id.notif_badge);
        assertTrue(dot.isShown() && dot.findViewById(R.id.ixsaren_ui_badge).getBackground() != null);
        Views.screenshot(tabs, "home_tab_after_tabs");
        Rect icon = Views.onScreen(tabBar.getChildAt(0).findViewById(R.id.tab_icon)), shape = Views.onScreen(dot.findViewById(R.id.ixsaren_ui_badge)), over = new Rect(icon);
        assertTrue(shape.left > icon.centerX() && shape.right > icon.right && shape.top < icon.top && shape.bottom <= icon.centerY());   // at the icon's top right corner
        assertTrue(over.intersect(shape) && 4 * over.width() * over.height() <= icon.width() * icon.height());   // over a quarter of it at most
        Rect tab = Views.onScreen(tabBar.getChildAt(0));
        Bitmap drawn = Bitmap.createBitmap(tab.width(), tab.height(), Bitmap.Config.ARGB_8888);
        tabBar.getChildAt(0).draw(new Canvas(drawn));
        assertEquals(drawn.getPixel(shape.centerX() - tab.left, shape.centerY() - tab.top), drawn.getPixel(shape.centerX() - tab.left, shape.top + 3 - tab.top));   // drawn whole, its top too
        assertEquals(Views.onScreen(tabBar.getChildAt(1).findViewById(R.id.tab_icon)).top, Views.onScreen(tabBar.getChildAt(0).findViewById(R.id.tab_icon)).top);
    }

    /** The Search items in the tabs' bar. */
    private static int searchItems(MainTabsActivity tabs) {
        int n = 0;
        for (int i = 0; i < tabs.getToolbar().getMenu().size(); i++) if (tabs.getToolbar().getMenu().getItem(i).getItemId() == R.id.action_search) n++;
        return n;
    }

    /** The item of the tabs' bar that shows this word in place of an icon. */
    private static TextView barWord(MainTabsActivity tabs, String word) {
        ActionMenuView items = Views.find(tabs.getToolbar(), ActionMenuView.class);
        for (int i = 0; i < items.getChildCount(); i++) if (items.getChildAt(i) instanceof TextView && word.contentEquals(((TextView) items.getChildAt(i)).getText())) return (TextView) items.getChildAt(i);
        throw new AssertionError("no " + word + " in the bar");
    }

    /** The events list row titled title, bound as the list binds it; its clickable view. */
    private static View eventRow(MyEventsListActivity activity, String title) {
        RecyclerView list = Views.find(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), RecyclerView.class);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View bound = Views.bind(list, i);
            TextView shown = bound.findViewById(R.id.tv_title);
            if (shown != null && title.contentEquals(shown.getText())) return clickable(bound);
        }
        return null;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
