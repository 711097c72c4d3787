/*
 * Drives the after-sales campaign screen through Robolectric as a supplier would, against the
 * shared stub server. Helpers log in, open the screen from the home menu, pick spinner items, tick
 * multi-choice dialogs, fill the problems screen and feed a gallery photo through the cropper.
 * Each child activity's result is handed back by hand. One test uploads a full record and checks
 * the row the server stored; the other walks through checkValidation's messages one missing part
 * at a time.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrolia.Hc.database.DBAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** The after-sales campaign record, from the home menu to the server's store. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesDetailsTest {

    /**
     * Comes from ensureStarted, so its store may already hold campaigns written by earlier tests.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.ensureStarted();
        // selections reach the screen's listeners with their views, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Granted up front, so the screen finds camera, gallery and location permissions already
        // held and asks for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restoreSpinners() {
        // Cleared so that test classes running later in the same JVM get the default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in as the supplier, taps the menu entry and opens the screen it starts. */
    private static AfterSalesDetails openFromMenu() {
        return openFromMenu(LoginTest.loginToHome("mic01", "mic@123"));
    }

    private static AfterSalesDetails openFromMenu(Home_Act1 home) {
        TestSupport.clickEntry(home, "After Sales Service");
        // Waits until the tap has queued an intent before taking it.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AfterSalesDetails.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so any extras the menu put in reach the screen.
        return Robolectric.buildActivity(AfterSalesDetails.class, next).setup().get();
    }

    private static void choose(Activity activity, int spinnerId, String text) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Every item is compared, so if a text appears twice the later match stays selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
            }
        }
        TestSupport.waitFor(() -> spinner.getSelectedView() != null
                && ((TextView) spinner.getSelectedView()).getText().toString().equals(text));
    }

    /** Opens the multi-choice spinner and ticks the items at the given places. */
    private static void tick(Activity activity, int spinnerId, int... places) {
        activity.findViewById(spinnerId).performClick();
        // Relies on the spinner's dialog being the most recent alert dialog shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int place : places) {
            // Clicks go by place in the dialog's list, so place 0 is the first item shown.
            shadowOf(dialog).clickOnItem(place);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the record up to the problems: place, farmer, attendees and resource persons. */
    private static void fillCampaign(AfterSalesDetails asd) {
        choose(asd, R.id.afs_mandalSP, "DHARMAVARAM");
        choose(asd, R.id.afs_panchayayatSP, "CHIGICHERLA");
        type(asd, R.id.farmerid_edt, "12345678901234567");
        // Typing the id makes the screen look the farmer up; this wait holds until the phone field
        // is filled from the answer, and only then are the later fields typed.
        TestSupport.waitFor(() -> ((EditText) asd.findViewById(R.id.phone_no_edt)).length() > 0);
        type(asd, R.id.alt_phone_edt, "9123456780");
        type(asd, R.id.farmer_one_edt, "Ramaiah");
        type(asd, R.id.farmer_two_edt, "Lakshmamma");
        type(asd, R.id.farmer_three_edt, "Narayana");
        type(asd, R.id.farmer_four_edt, "Sreenivasulu");
        // Places 0 and 6 are stored as Agronomist and Others; with the text typed next, the
        // upload's resource list reads [Agronomist, Others, Village sarpanch].
        tick(asd, R.id.res_pers_sp, 0, 6);
        type(asd, R.id.other_res_pers_edt, "Village sarpanch");
        type(asd, R.id.names_of_res_pers_edt, "K. Rao, S. Devi");
        type(asd, R.id.farmers_participated_edt, "12");
        type(asd, R.id.act_taken_reolved_edt, "Cleaned the filters");
    }

    /** Ticks the problems at the given places and writes another one in the problems screen. */
    private static void tellProblems(AfterSalesDetails asd, String other, int... places) {
        asd.findViewById(R.id.probexp_btn).performClick();
        // The problems screen is built here from the intent the button started, not launched by
        // the framework.
        Intent started = shadowOf(asd).getNextStartedActivity();
        ProblemsExpByFramersAct problems = Robolectric.buildActivity(ProblemsExpByFramersAct.class, started).setup().get();
        LinearLayout list = problems.findViewById(R.id.problems_ll);
        // The problems are the rows of problems_ll, so a place is a child index there.
        for (int place : places) {
            ((CheckBox) list.getChildAt(place)).setChecked(true);
        }
        type(problems, R.id.other_prob_edt, other);
        problems.findViewById(R.id.prob_save_btn).performClick();
        // Hands the saved result back as the framework would. For example, ticking places 0 and 2
        // of four rows and adding other text makes the upload list [Y, N, Y, N, Low pressure at
        // the tail end].
        shadowOf(asd).receiveResult(started, shadowOf(problems).getResultCode(), shadowOf(problems).getResultIntent());
    }

    private static Button button(ViewGroup group, String text) {
        // Searches depth first. A group that holds the button is searched twice, once to find it
        // and once to return it. Returns null when no button has that text.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                return (Button) child;
            }
            if (child instanceof ViewGroup && button((ViewGroup) child, text) != null) {
                return button((ViewGroup) child, text);
            }
        }
        return null;
    }

    /** Picks a photo from the gallery at the given place and crops it, as the host would. */
    private static void addGalleryPhoto(AfterSalesDetails asd) throws Exception {
        // Feeds a fix straight into the screen's listener, so the photo is tagged 14.68,77.6 and
        // COORDINATES_FIELD reads [14.68,77.6].
        Location here = new Location("gps");
        here.setLatitude(14.68);
        here.setLongitude(77.6);
        asd.onLocationChanged(here);
        asd.findViewById(R.id.select_field_photos_btn).performClick();
        // The photo button shows a source dialog, and browser_btn takes the gallery path.
        ShadowDialog.getLatestDialog().findViewById(R.id.browser_btn).performClick();
        File photo = new File(asd.getCacheDir(), "field.jpg");
        // Writes a real 64 by 48 JPEG to disk, so the URI handed back points at a readable image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent chooser = shadowOf(asd).getNextStartedActivity();
        // Answers the gallery intent with the file's URI; the screen then starts the cropper,
        // which the next line picks up.
        shadowOf(asd).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(asd).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Finds the button by its Crop label in the window's view tree.
        button((ViewGroup) crop.getWindow().getDecorView(), "Crop").performClick();
        // Returns the crop result to the screen, which then holds one photo row in
        // field_photos_linear.
        shadowOf(asd).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void campaignRecordReachesTheServer() throws Exception {
        AfterSalesDetails asd = openFromMenu();
        // The district and the company come from the login, not from any choice made on the
        // screen.
        assertEquals("ANANTAPUR", ((TextView) asd.findViewById(R.id.afs_districtSP)).getText().toString());
        assertEquals("JAIN IRRIGATION SYSTEMS", ((EditText) asd.findViewById(R.id.user_micompany_edt)).getText().toString());

        asd.findViewById(R.id.aft_sal_ser_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so this picks 15 January 2024; the screen shows 15-01-2024, while
        // the upload carries 15/01/2024.
        datePicker.updateDate(2024, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-01-2024", ((EditText) asd.findViewById(R.id.aft_sal_ser_date)).getText().toString());

        fillCampaign(asd);
        // The farmer's name is filled in by the lookup that typing the id started.
        assertEquals("B. Venkata Reddy", ((EditText) asd.findViewById(R.id.farmer_name_edt)).getText().toString());
        // Places 0 and 1 come out of the upload as 1010102 then 1010101.
        tick(asd, R.id.multi_villages, 0, 1);
        tellProblems(asd, "Low pressure at the tail end", 0, 2);
        ((RadioButton) asd.findViewById(R.id.cover_mi_system)).setChecked(true);
        type(asd, R.id.misystemmaintenance_edt, "Flushed the laterals");
        addGalleryPhoto(asd);
        assertEquals(1, ((LinearLayout) asd.findViewById(R.id.field_photos_linear)).getChildCount());

        // Counted first because the shared store may already hold campaigns, so the new one sits
        // at index before.
        int before = server.store.getAsJsonArray("assCampaigns").size();
        asd.findViewById(R.id.aftr_sals_upload_btn).performClick();
        assertEquals("Uploaded Successfully", TestSupport.dialogMessage());

        JsonArray campaigns = server.store.getAsJsonArray("assCampaigns");
        assertEquals(before + 1, campaigns.size());
        JsonObject campaign = campaigns.get(before).getAsJsonObject();
        // The 17 typed digits are sent with an HP prefix; supplier 101 and panchayat 10101 come
        // from the login and from the CHIGICHERLA choice.
        assertEquals("HP12345678901234567", campaign.get("strFarmerId").getAsString());
        assertEquals("101", campaign.get("Supplier").getAsString());
        assertEquals("10101", campaign.get("Panchayat").getAsString());
        assertEquals("15/01/2024", campaign.get("Aftersaledate").getAsString());
        assertEquals("Y", campaign.get("MISystem").getAsString());
        // The phone comes from the farmer lookup, not from the alternate number that was typed.
        assertEquals("9876543210", campaign.get("strphone").getAsString());
        assertEquals("[1010102, 1010101]", values(campaign, "villageXML", "VILLAGE"));
        assertEquals("[Agronomist, Others, Village sarpanch]", values(campaign, "assResXml", "RESOURCE"));
        assertEquals("[Y, N, Y, N, Low pressure at the tail end]", values(campaign, "farmerProblems_XML", "Value"));
        assertEquals("[14.68,77.6]", values(campaign, "assImageFilesXml", "COORDINATES_FIELD"));
    }

    @Test
    public void unknownFarmerAndMissingPartsAreRefused() {
        Home_Act1 home = LoginTest.loginToHome("mic01", "mic@123");
        // the device's company table lacks the supplier of this login: the screen still opens
        DBAdapter db = new DBAdapter(home).open();
        // Deletes by SUPPLIER_ID, so the other companies stay in the table.
        db.deleteTableData("MI_Companies_List", "SUPPLIER_ID=?", new String[]{"101"});
        db.close();
        AfterSalesDetails asd = openFromMenu(home);
        assertEquals("ANANTAPUR", ((TextView) asd.findViewById(R.id.afs_districtSP)).getText().toString());
        // An id the server does not know.
        type(asd, R.id.farmerid_edt, "98765432109876543");
        assertEquals("Farmer Details Not Found", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Dismissing the alert empties the id field.
        assertEquals("", ((EditText) asd.findViewById(R.id.farmerid_edt)).getText().toString());
        // The mandal is checked first, so its message comes back while nothing is chosen.
        assertEquals("Please Slect Mandal", asd.checkValidation());

        fillCampaign(asd);
        // Mandal, panchayat and farmer are filled now, so the check stops at the villages, of
        // which none are ticked yet.
        assertEquals("Please Select Villages", asd.checkValidation());
        // a panchayat with one village ticks it
        choose(asd, R.id.afs_panchayayatSP, "GOTLUR");
        // The villages pass now, so the problems are the next missing part.
        assertEquals("Please Select Farmer Problems", asd.checkValidation());
        // One ticked problem with no other text is enough to pass.
        tellProblems(asd, "", 1);
        ((RadioButton) asd.findViewById(R.id.covered_fertigation)).setChecked(true);
        assertEquals("Please enter Fertigation", asd.checkValidation());
        type(asd, R.id.fertigation_edt, "Explained the dosage");
        // The message ends with a space, so the expected text has one too.
        assertEquals("Please select atleast 1 field photos ", asd.checkValidation());
        // no fix yet, the permissions granted: the photo button asks for none again
        asd.findViewById(R.id.select_field_photos_btn).performClick();
        // No permission request was made, because startServer granted them all.
        assertNull(shadowOf(asd).getLastRequestedPermission());
        // The source dialog opens straight away.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.browser_btn));
    }

    /** The field of each row of one of the campaign's lists, as "[a, b]". */
    private static String values(JsonObject campaign, String list, String field) {
        // Two rows with VILLAGE 1010102 and 1010101 give [1010102, 1010101]; an empty list gives
        // [].
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < campaign.getAsJsonArray(list).size(); i++) {
            text.append(i == 0 ? "" : ", ").append(campaign.getAsJsonArray(list).get(i).getAsJsonObject().get(field).getAsString());
        }
        return "[" + text + "]";
    }
}
