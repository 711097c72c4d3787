/*
 * Drives the final inspection screen end to end in Robolectric against a stub server. Before each
 * test a first-time login runs, so the crop master comes from the server, and GPS is enabled on
 * the shadow location manager. open() enters a farmer id through the home menu's dialog, waits for
 * the activity the home screen starts, and builds the inspection screen from that intent. Static
 * helpers then type into fields, tap views, pick radio options and hand back camera results. The
 * tests check which tabs open under the validation rules, and what the server stores once an
 * inspection is submitted.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FinalInspectionTest {

    /**
     * Kept so a test can read the server's store after an upload.
     */
    StubServer server;
    Home_Act1 home;
    /**
     * Holds the controller of the screen opened last, so a test can drive its lifecycle. A second
     * open() replaces it.
     */
    ActivityController<FinalInspection> screen;

    @Before
    public void logIn() throws Exception {
        // The login below talks to this server, so it has to be running first.
        server = StubServer.ensureStarted();
        // as after the first login: the crop master is the one downloaded from the server
        home = LoginTest.firstLoginToHome("dco01", "dco@123");
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Enabled before any inspection screen is built, so the screen finds a GPS provider when
        // it starts.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Enters the farmer id from the home menu's entry and waits for the server's answers. */
    void enterFarmer(String farmerId) {
        // Tapping the menu entry shows the farmer id dialog, which is then the latest dialog.
        TestSupport.clickEntry(home, "Final Inspection");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.farmer_id_et)).setText(farmerId);
        // The positive button sends the id; the server's answer comes back asynchronously, so
        // callers wait for its effect afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the live activity and keeps its controller in screen. It fails if the started intent
     * lacks the farmer id.
     */
    FinalInspection open(String farmerId) {
        // the started-activity queue is the application's: drop what earlier screens started
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        // Draining the queue first means the peek below can only see the activity started for this
        // farmer.
        enterFarmer(farmerId);
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(farmerId, next.getStringExtra("FARMER_HPNO"));
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready.
        screen = Robolectric.buildActivity(FinalInspection.class, next).setup();
        return screen.get();
    }

    /** How many shown dialogs carry this message. */
    static int shownCount(String message) {
        // Counts across every dialog shown since the test began, not just the latest. A caller can
        // compare counts before and after a tap to prove that exactly one new dialog appeared.
        int count = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs with no standard message view give null here and are skipped.
            TextView text = d.findViewById(android.R.id.message);
            if (text != null && message.equals(text.getText().toString())) {
                count++;
            }
        }
        return count;
    }

    static String alertMessage() {
        // Reads only the most recent dialog, so it suits checks where the awaited dialog is the
        // last one shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether an alert with this message was shown (a refused tab shows its own alert last). */
    static boolean alerted(String message) {
        // Searches the whole history rather than the latest dialog.
        return shownCount(message) > 0;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Picks the option by its position in the group, so index 0 is the first button in layout
     * order; the click checks it and fires the group's listeners.
     */
    static void answer(Activity a, int groupId, int index) {
        ((RadioGroup) a.findViewById(groupId)).getChildAt(index).performClick();
    }

    static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the photo field and hands back a camera thumbnail. */
    static void photo(FinalInspection fi, int id) {
        click(fi, id);
        // The tap must have started a camera capture for a result, otherwise the assertion fails.
        ShadowActivity.IntentForResult started = shadowOf(fi).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // Returns a 4x4 bitmap under the "data" extra, where a camera capture puts its thumbnail.
        shadowOf(fi).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    static boolean shown(Activity a, int id) {
        // Looks only at the view's own visibility flag, not at whether its parents are shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static View cropRow(FinalInspection fi) {
        // The first crop row, which the tests treat as the main crop.
        return ((LinearLayout) fi.findViewById(R.id.CropTable)).getChildAt(0);
    }

    /** The farmer and crop tabs filled as found in the field (the drip farmer also has its spacings). */
    static void fillFarmerAndCrop(FinalInspection fi, String installedArea) {
        // The spacings are typed for every farmer; only the drip farmer's tab requires them.
        type(fi, R.id.name_et, "M. Suresh");
        type(fi, R.id.installedarea_et, installedArea);
        type(fi, R.id.dripperspacing_et, "1.5");
        type(fi, R.id.lateralspacing_et, "1.8");
        // Moving to the crop tab makes the screen check the farmer tab, so the crop panel shows
        // only if those fields passed.
        click(fi, R.id.CropDetils_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_CropDetails_ll));
        // These groups get their first option; the later test shows that option 1 of
        // priliminary_rg asks for remarks.
        answer(fi, R.id.priliminary_rg, 0);
        answer(fi, R.id.gps_rg, 0);
        answer(fi, R.id.photo_rg, 0);
        type(fi, R.id.dateInspect_et, "10/4/2024");
        answer(fi, R.id.administrative_rg, 0);
    }

    /** As fillFarmerAndCrop, with the drip installation's own questions answered. */
    static void fillDripFarmerAndCrop(FinalInspection fi, String installedArea) {
        fillFarmerAndCrop(fi, installedArea);
        // Each drip-only question takes its first option.
        for (int id : new int[]{R.id.installation_rg, R.id.emitters_rg, R.id.trail_rg, R.id.demo_rg, R.id.trench_rg,
                R.id.deliveryChalan_rg, R.id.rythuDairy_rg, R.id.guaranteeLetter_rg}) {
            answer(fi, id, 0);
        }
        type(fi, R.id.NoofPlants_Observ_et, "1500");
    }

    /**
     * Fills every tab for drip farmer HP1002, checks the variation path, submits, and inspects
     * what the server stored.
     */
    @Test
    public void inspectionIsSubmittedFromTheMenu() {
        FinalInspection fi = open("HP1002");
        // The request id and designation are filled from the server's farmer data and the
        // logged-in user.
        assertEquals("R1002", ((TextView) fi.findViewById(R.id.requestid_tv)).getText().toString());
        assertEquals("DCO/dco01", ((EditText) fi.findViewById(R.id.desig_et)).getText().toString());

        fillDripFarmerAndCrop(fi, "1.0");
        click(fi, R.id.gps_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_GPS_ll));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(14.52);
        here.setLongitude(79.99);
        // The fix is handed straight to the screen's location listener; the button then copies the
        // latitude, giving "Lat-14.52".
        fi.onLocationChanged(here);
        click(fi, R.id.wtrsrc_bt_crop);
        assertEquals("Lat-14.52", ((TextView) fi.findViewById(R.id.waterSourceTVLa_crop)).getText().toString());
        photo(fi, R.id.landmark_photoTV);
        photo(fi, R.id.polygon_photoTV);

        click(fi, R.id.CompDetils_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_compDetails_ll));
        LinearLayout components = fi.findViewById(R.id.CompDetailsTable);
        // This farmer has exactly one component row.
        assertEquals(1, components.getChildCount());
        for (int i = 0; i < components.getChildCount(); i++) {
            View row = components.getChildAt(i);
            // Copying the invoice quantity into the field quantity makes the difference 0.
            type(row, R.id.feildQty_Et_comp, ((TextView) row.findViewById(R.id.invoiceQty_tv_comp)).getText().toString());
            assertEquals("0", ((TextView) row.findViewById(R.id.difQty_Et_comp)).getText().toString());
        }
        // All six document and certification boxes are checked.
        for (int id : new int[]{R.id.invoice_chk_comp, R.id.designMap_chk_comp, R.id.dlvryChaln_chk_comp,
                R.id.dairy_chk_comp, R.id.guarantee_chk_comp, R.id.certified_chk}) {
            click(fi, id);
        }
        type(fi, R.id.remarks_et_comp, "Installed as sanctioned");
        photo(fi, R.id.fieldphoto1_comp_TV);
        photo(fi, R.id.fieldphoto2_comp_TV);

        // variations: a further action is asked for first, then one confirmation covers a changed
        // crop area and a changed component quantity
        click(fi, R.id.FinalVariation_bt);
        // Asking for a variation with no further action chosen is refused first.
        assertTrue(alerted("Please select Further Action"));
        // Area 0.9 and quantity 390 both differ from the values submitted later (1.0 and 400), so
        // there are two changes to confirm.
        type(cropRow(fi), R.id.Area_Et, "0.9");
        type(components.getChildAt(0), R.id.feildQty_Et_comp, "390");
        click(fi, R.id.none_Rb_Comp);
        String confirm = "Are you sure, You want to submit the data??";
        // Counted before the tap, so confirms + 1 afterwards proves a single confirmation covered
        // both changes.
        int confirms = shownCount(confirm);
        click(fi, R.id.FinalVariation_bt);
        assertEquals(confirms + 1, shownCount(confirm));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Restoring 1.0 and 400 gives the values the stored XML is checked for below.
        type(cropRow(fi), R.id.Area_Et, "1.0");
        type(components.getChildAt(0), R.id.feildQty_Et_comp, "400");

        // Spinner position 1 is stored as "Full payment", as the assertions below show.
        click(fi, R.id.recmndPayment_Rb_Comp);
        ((Spinner) fi.findViewById(R.id.ActionType_sp_Comp)).setSelection(1);

        click(fi, R.id.FinalSubmit_bt);
        assertEquals("Are you sure, You want to submit the data??", alertMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The upload answer arrives asynchronously, so the test waits until the latest dialog
        // carries the upload result.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && alertMessage().startsWith("Final Insfection"));
        assertEquals("Final Insfection Records : 1 Uploaded", alertMessage());

        // The newest stored entry is this submission.
        JsonArray stored = server.store.getAsJsonArray("finalInspections");
        JsonObject inspection = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("R1002", inspection.get("Request_Id").getAsString());
        assertEquals("Recommended for payment", inspection.get("strFurtherAction").getAsString());
        assertEquals("Full payment", inspection.get("strFurtherActiontype").getAsString());
        // The two coordinates fed in earlier are stored together as "latitude,longitude".
        assertEquals("14.52,79.99", inspection.get("GPS_Water_Source").getAsString());
        assertFalse(inspection.get("FI_LANDMARK").getAsString().isEmpty());
        String crops = inspection.get("cropXML").getAsString();
        // The crop XML carries the area, the lateral, the crop code and the drip and sprinkler
        // types, in this order.
        assertTrue(crops, crops.contains("<Area>1.0</Area>") && crops.contains("<LateralProposed>Single</LateralProposed>")
                && crops.contains("<FICropCode>12</FICropCode>")
                && crops.contains("<MI_System_DripType>Online</MI_System_DripType><MI_System_SprinklerType>NA</MI_System_SprinklerType>"));
        assertTrue(inspection.get("ComponentXML").getAsString().contains("<Quantity>400</Quantity>"));
        assertTrue(inspection.get("strspecifications_XML").getAsString().contains("<Created_By>dco01</Created_By>"));
    }

    @Test
    public void anUnknownFarmerShowsTheServersAnswer() {
        // The server's refusal is shown in a dialog, and no inspection screen is started.
        enterFarmer("HP9999");
        assertEquals("Farmer ID HP9999 not found", TestSupport.dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Walks through each tab rule for sprinkler farmer HP1001, then the drip rules for HP1002.
     */
    @Test
    public void tabsOpenOnlyWhenTheRulesHold() {
        FinalInspection fi = open("HP1001");
        // a lone point typed first is no installed area yet
        type(fi, R.id.name_et, "M. Suresh");
        // A lone "." puts an error on the field, and the crop panel stays hidden.
        type(fi, R.id.installedarea_et, ".");
        click(fi, R.id.CropDetils_Tab);
        assertEquals("Enter Installed Area", ((EditText) fi.findViewById(R.id.installedarea_et)).getError().toString());
        assertFalse(shown(fi, R.id.fnlinsp_CropDetails_ll));
        // installed area above the sanctioned area is cleared
        type(fi, R.id.installedarea_et, "2");
        // For this farmer 2 is cleared while 1.5 is accepted just below.
        assertEquals("", ((EditText) fi.findViewById(R.id.installedarea_et)).getText().toString());
        fillFarmerAndCrop(fi, "1.5");
        View row = cropRow(fi);

        // sprinkler area 0.4 to 2; a lone point is no area yet
        type(row, R.id.Area_Et, ".");
        click(fi, R.id.gps_Tab);
        assertTrue(alerted("Please enter Area"));
        // 2.5 lies above the 0.4 to 2 range; 1.5 then passes.
        type(row, R.id.Area_Et, "2.5");
        click(fi, R.id.gps_Tab);
        assertTrue(alerted("Area should be 0.4 to 2 for Sprinkler"));
        type(row, R.id.Area_Et, "1.5");

        // age: months up to 11
        type(row, R.id.AgeinMnths_Et, "12");
        click(fi, R.id.gps_Tab);
        assertTrue(alerted("Months should be lessthan or equal to 11 for Sprinker"));
        assertFalse(shown(fi, R.id.fnlinsp_GPS_ll));
        // ages still being typed as "4." are no whole numbers
        type(row, R.id.AgeinMnths_Et, "4.");
        type(row, R.id.AgeinYears_Et, "1.");
        click(fi, R.id.gps_Tab);
        assertTrue(alerted("Please enter Age"));
        assertFalse(shown(fi, R.id.fnlinsp_GPS_ll));
        // One year and four months passes both age checks.
        type(row, R.id.AgeinYears_Et, "1");
        type(row, R.id.AgeinMnths_Et, "4");

        // remarks on "No"
        answer(fi, R.id.priliminary_rg, 1);
        click(fi, R.id.gps_Tab);
        assertEquals("Enter Remarks", ((EditText) fi.findViewById(R.id.priliminary_et)).getError().toString());
        assertFalse(shown(fi, R.id.fnlinsp_GPS_ll));
        type(fi, R.id.priliminary_et, "Marking differs");
        click(fi, R.id.gps_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_GPS_ll));

        // drip: lateral spacing is required
        FinalInspection drip = open("HP1002");
        type(drip, R.id.name_et, "M. Suresh");
        type(drip, R.id.installedarea_et, "1.0");
        // Dripper spacing alone is typed, so the lateral spacing error stops the tab.
        type(drip, R.id.dripperspacing_et, "1.5");
        click(drip, R.id.CropDetils_Tab);
        assertEquals("Enter Lateral Spacing", ((EditText) drip.findViewById(R.id.lateralspacing_et)).getError().toString());
        assertFalse(shown(drip, R.id.fnlinsp_CropDetails_ll));

        // Online drip: a Double lateral needs a garden aged at least 8
        View dripRow = cropRow(drip);
        assertEquals("Online", ((TextView) dripRow.findViewById(R.id.mcr_irg2_tv)).getText().toString());
        // Age 3 is below 8, so the Double tap is refused with an alert and the button stays
        // unchecked.
        type(dripRow, R.id.AgeinYears_Et, "3");
        dripRow.findViewById(R.id.double_rad).performClick();
        assertTrue(alerted("Age Should be greater than or equal to 8 years for double lateral"));
        assertFalse(((RadioButton) dripRow.findViewById(R.id.double_rad)).isChecked());

        // closing the screen before the location client has connected
        screen.pause().stop().destroy();
    }

    /**
     * Covers farmer HP1003, which has an inter crop row and a component with no invoice quantity.
     */
    @Test
    public void anInterCropOutsideTheLateralListAndAnInvoiceLineWithoutQuantity() {
        FinalInspection fi = open("HP1003");
        LinearLayout crops = fi.findViewById(R.id.CropTable);
        // Two crop rows; -1 shows that the second row's lateral group has nothing checked.
        assertEquals(2, crops.getChildCount());
        assertEquals(-1, ((RadioGroup) crops.getChildAt(1).findViewById(R.id.latrelProp_rg_crop)).getCheckedRadioButtonId());
        fillDripFarmerAndCrop(fi, "1.5");
        // the inter crop row has no lateral checked, so the double lateral age rule does not apply
        click(fi, R.id.gps_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_GPS_ll));
        // a lone point in the main crop's area counts as no area in the land total, as an empty one
        type(cropRow(fi), R.id.Area_Et, ".");
        click(fi, R.id.gps_Tab);
        assertTrue(shown(fi, R.id.fnlinsp_GPS_ll));
        type(cropRow(fi), R.id.Area_Et, "1.0");

        // no invoice quantity: no difference is shown for the field quantity
        View component = ((LinearLayout) fi.findViewById(R.id.CompDetailsTable)).getChildAt(0);
        // The invoice quantity is empty, so typing 390 leaves the difference empty too.
        assertEquals("", ((TextView) component.findViewById(R.id.invoiceQty_tv_comp)).getText().toString());
        type(component, R.id.feildQty_Et_comp, "390");
        assertEquals("", ((TextView) component.findViewById(R.id.difQty_Et_comp)).getText().toString());
    }
}
