/*
 * Drives the login screen in Robolectric against the stub server, and offers helpers that other
 * tests use to reach the home menu. login() builds the login activity, types the credentials and
 * taps login. loginToHome() waits for the activity that login starts and builds the home screen
 * from its intent. firstLoginToHome() also creates the background service that login started and
 * waits until the crop master download flag is set and the service has stopped itself. The tests
 * check the role's menu, the stored login details, the database setup, and the refusal of bad or
 * empty input.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.BackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        StubServer.ensureStarted();
        // UserId is static and outlives a single test, so it is cleared to keep the null checks
        // meaningful.
        Login_Page.UserId = null;
    }

    static Login_Page login(String user, String password) {
        Login_Page page = Robolectric.buildActivity(Login_Page.class).setup().get();
        ((EditText) page.findViewById(R.id.user_id_et)).setText(user);
        ((EditText) page.findViewById(R.id.password_et)).setText(password);
        // The server's answer comes back asynchronously, so callers wait for its effect.
        page.findViewById(R.id.login_btn).performClick();
        return page;
    }

    /** Logs in from the launcher and opens the home menu it starts. */
    public static Home_Act1 loginToHome(String user, String password) {
        Login_Page page = login(user, password);
        TestSupport.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        // The started intent must target the home screen.
        assertEquals(Home_Act1.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Home_Act1.class, next).setup().get();
    }

    /** Logs in for the first time and runs the crop-master download that Login_Page starts. */
    public static Home_Act1 firstLoginToHome(String user, String password) {
        Home_Act1 home = loginToHome(user, password);
        Application app = RuntimeEnvironment.getApplication();
        // Login started this service on the application, so its intent is taken from the
        // application's queue.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        BackgroundService service = Robolectric.buildService(BackgroundService.class, started).create().get();
        // the service runs until the download is in, and only then stops itself
        assertFalse(shadowOf(service).isStoppedBySelf());
        // The download flag has to be set first; the stop comes only after it.
        TestSupport.waitFor(() -> CommonFunctions.getDidCropMasterDownload(app));
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        return home;
    }

    /**
     * Joins each menu button's title with ';' in layout order, and assumes every child of the menu
     * is a Button.
     */
    static String menuText(Home_Act1 home) {
        LinearLayout menu = home.findViewById(R.id.menu_ll);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            titles.append(((Button) menu.getChildAt(i)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void goodLoginOpensTheMenuForTheRole() {
        Home_Act1 home = loginToHome("dco01", "dco@123");
        assertEquals("dco01", Login_Page.UserId);
        // The role and district come from the login details stored after the server's answer.
        assertEquals("DCO", com.evrolia.Hc.server.WebserviceCall.Login_Details.get("ROLE_ID"));
        assertEquals("1", com.evrolia.Hc.server.WebserviceCall.Login_Details.get("DistrictId"));
        assertTrue(CommonFunctions.getFinalInspectionRoles(home).contains("DCO"));
        assertTrue(menuText(home).contains("Contact Us"));
        // the launcher copied the master database and created the app's own tables
        DBAdapter db = new DBAdapter(home).open();
        // Crop code 11 is read from the master database copied on launch.
        assertEquals("MANGOES", db.getSingleValue("select Crop_Description from Crop_Master where Crop_Code='11'"));
        // DocumentsUpload is one of the app's own tables, and it starts empty.
        assertEquals(0, db.getRowCount("select count(*) from DocumentsUpload"));
        db.close();
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        Login_Page page = login("dco01", "wrong");
        // The server's reason is shown in a dialog; no screen is started and no user is recorded.
        assertEquals("Invalid Password", TestSupport.dialogMessage());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(Login_Page.UserId);
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutACall() {
        // An empty password is refused locally with a toast, so no dialog is shown and no user is
        // recorded.
        Login_Page page = login("dco01", "");
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Login_Page.UserId);
    }
}
