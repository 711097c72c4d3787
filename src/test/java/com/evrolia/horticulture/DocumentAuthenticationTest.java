/*
 * Runs the Document Authentication screen end to end under Robolectric. A DCO logs in, opens the
 * screen from the home menu, picks the one pending farmer, and authenticates first as the DCO and
 * then as the farmer. It then submits, and the test checks the StubServer store row by row. Each
 * scan fills the authentication dialog that a click has just opened, picks a device, runs
 * CaptureActivity on the intent the screen started and returns that activity's result through
 * receiveResult. Because of this, every scan must come after the click that opens its dialog. A
 * second test checks that the farmer picker fragment does not outlive recreation of the activity.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

import rdservice.CaptureActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DocumentAuthenticationTest {

    @Test
    public void farmerAndDcoAuthenticateAPendingFileThroughTheDevice() throws Exception {
        StubServer server = StubServer.ensureStarted();
        // Robolectric's MediaPlayer needs media info for a data source before it can prepare.
        // Every source here gets a 1000 ms duration and no preparation delay, so the farmer
        // dialog's player can run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Both RD service packages are registered before the screen opens, because the scans below
        // start capture on each of them.
        installDeviceApp("com.mantra.rdservice");
        installDeviceApp("com.secugen.rdservice");
        DocumentAuthentication screen = openFromMenu(LoginTest.loginToHome("dco01", "dco@123"));

        // pending list: only HP1001 of district 1 still waits; the picker hands the pick back
        screen.findViewById(R.id.auth_pending_farmers).performClick();
        // The pending list loads asynchronously, so the test polls until the farmer spinner row
        // becomes visible before tapping it.
        TestSupport.waitFor(() -> screen.findViewById(R.id.Farmer_spinner_LL).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.sel_farmer_id_txt).performClick();
        // Idling the main looper lets the fragment transaction that shows the picker commit, so
        // findFragmentByTag can return it.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by its fragment tag farmerIds. requireView throws if the fragment
        // has not built its view yet.
        ListView list = ((FarmerIdsListDialog) screen.getSupportFragmentManager().findFragmentByTag("farmerIds"))
                .requireView().findViewById(R.id.framer_id_listview);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking position 0 of the one-row adapter picks HP1001. The next assertions show the
        // pick reached the screen's text view and made the DCO authentication row visible.
        list.performItemClick(null, 0, 0);
        assertEquals("HP1001", ((TextView) screen.findViewById(R.id.sel_farmer_id_txt)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dco_auth_ll).getVisibility());

        // the DCO on SecuGen: the farmer's number is refused, the DCO's own VID is taken
        screen.findViewById(R.id.dco_auth_ll).performClick();
        // A 12-digit number selects the Aadhaar radio button in scan. It is the farmer's number,
        // so the screen refuses it for the DCO.
        scan(screen, "234567890123", R.id.secugen_btn);
        assertEquals("Aadhaar number/VID is not the DCO's", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // After a refused scan the DCO's done tick stays GONE, so the row can be tapped again.
        assertEquals(View.GONE, screen.findViewById(R.id.img_done_dco_auth).getVisibility());
        screen.findViewById(R.id.dco_auth_ll).performClick();
        // A 16-digit value selects the VID radio button in scan, and the DCO's own VID is
        // accepted.
        scan(screen, "9345678901234567", R.id.secugen_btn);
        assertEquals("Sucessfully Authenticated", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

        // then the farmer, with the file's Aadhaar number, on the Mantra device
        screen.findViewById(R.id.farmer_auth_ll).performClick();
        // The test sets the play button to Stop and then calls onCompletion directly, as the
        // MediaPlayer callback would. This shows that finishing playback resets the button to
        // Play.
        Button play = ShadowDialog.getLatestDialog().findViewById(R.id.play_button);
        play.setText("Stop");
        screen.onCompletion(null);
        assertEquals("Play", play.getText().toString());
        assertEquals("234567890123", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.farmer_auth_aaadhar_no)).getText().toString());
        // Passing null keeps the farmer's Aadhaar number that the dialog prefilled from the file,
        // which the assertion above checks.
        scan(screen, null, R.id.mantra_btn);
        assertEquals("Sucessfully Authenticated", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_done_farmer_auth).getVisibility());

        // submit: the server marks the categories sent, not the Land Record (31), so the reload
        // still lists the farmer
        screen.findViewById(R.id.auth_submit_btn).performClick();
        assertEquals("Success", TestSupport.alertMessage());
        // Every HP1001 row in authenticationFiles is checked. Category 31 must stay N in both
        // flags, and every other category must be Y.
        for (JsonElement row : server.store.getAsJsonArray("authenticationFiles")) {
            JsonObject file = row.getAsJsonObject();
            if (file.get("Farmer_Id").getAsString().equals("HP1001")) {
                String marked = file.get("CategoryID").getAsString().equals("31") ? "N" : "Y";
                assertEquals(marked, file.get("ISAUTHENTICATE_FARMER_CC").getAsString());
                assertEquals(marked, file.get("ISAUTHENTICATE_DCO_CC").getAsString());
            }
        }
        // The DCO's submission record lists the submitted category ids in this order, and 31 is
        // not among them.
        assertEquals("21,11,12", server.find("fileAuthentications", "UserType", "DCO").get("SubmittedCategoryIds").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button starts a reload, so the test waits for the dialog to be dismissed
        // before reading farmerIdsList.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // HP1001 is still listed because its category 31 file remains unauthenticated. The first
        // entry is the list's placeholder.
        assertEquals(Arrays.asList("---Select---", "HP1001"), screen.farmerIdsList);
    }

    @Test
    public void theFarmerListClosesWhenTheScreenIsRecreated() throws Exception {
        StubServer.ensureStarted();
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        TestSupport.clickEntry(home, "Document Authentication");
        // Unlike openFromMenu, this keeps the controller so the same activity can be recreated
        // later.
        ActivityController<DocumentAuthentication> controller = Robolectric.buildActivity(DocumentAuthentication.class,
                shadowOf(home).getNextStartedActivity()).setup();
        DocumentAuthentication screen = controller.get();
        screen.findViewById(R.id.auth_pending_farmers).performClick();
        TestSupport.waitFor(() -> screen.findViewById(R.id.Farmer_spinner_LL).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.sel_farmer_id_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("farmerIds"));
        // rotated with the list open: the list, which has lost its farmers, closes
        DocumentAuthentication rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("farmerIds"));
    }

    /**
     * The menu click only records the started intent in the shadow. That intent is replayed into a
     * new activity, which is taken through setup before it is returned.
     */
    private static DocumentAuthentication openFromMenu(Home_Act1 home) {
        TestSupport.clickEntry(home, "Document Authentication");
        return Robolectric.buildActivity(DocumentAuthentication.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Installs an RD service app with a launcher activity, as the device's own install would. */
    static void installDeviceApp(String packageName) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // addActivityIfNotPresent leaves an existing entry as it is, so calling this again for the
        // same package adds nothing twice.
        pm.addActivityIfNotPresent(main);
        // A MAIN action with the LAUNCHER category is the filter a launcher entry carries, so
        // queries for the package's launch activity resolve to MainActivity.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Fills the open authentication dialog (the Aadhaar number or 16-digit VID, unless the file's
     * number is prefilled), gives consent, scans on the chosen device and hands the RD service
     * stand-in's answer back.
     */
    private static void scan(DocumentAuthentication screen, String aadhaar, int deviceButton) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With null, the radio button and text are left as the dialog prefilled them. Otherwise a
        // 16-character value picks VID, and any other length picks Aadhaar.
        if (aadhaar != null) {
            ((RadioButton) dialog.findViewById(aadhaar.length() == 16 ? R.id.farmer_auth_vid : R.id.farmer_auth_aadhaar)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setText(aadhaar);
        }
        ((CheckBox) dialog.findViewById(R.id.farmer_auth_consent_ck)).setChecked(true);
        // The scan button opens a second dialog that offers the devices, and deviceButton is
        // tapped on that latest dialog.
        dialog.findViewById(R.id.farmer_auth_scan_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(deviceButton).performClick();
        // The device click must have started an activity for result. A copy of its intent is given
        // to CaptureActivity, which is only created. The result code and intent it sets during
        // create are then handed back to the screen.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CaptureActivity device = Robolectric.buildActivity(CaptureActivity.class, new Intent(request.intent)).create().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
    }
}
