/*
 * Drives the Farmer Registration form from the home menu. open starts the activity from the menu's
 * intent, and pick sets spinners through their adapters. fill completes every field, including the
 * supplier chosen through a search-filtered list and a location fix handed straight to the
 * activity's location callback. The first test registers the AADHAAR number, checks the fields the
 * StubServer stored, and then shows that a second registration with the same number is refused and
 * leaves one record. The second test checks the field validation errors, and that a missing MI
 * company stops the submission before any progress dialog appears.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import stubserver.StubServer;

/** A farmer registers from the home menu; the form's checks keep bad numbers from the server. */
@RunWith(RobolectricTestRunner.class)
public class FarmerSelfRegestrationActTest {

    /**
     * The test that checks refusals changes one digit of this number to make it fail validation.
     */
    static final String AADHAAR = "234567890124";
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.ensureStarted();
        // Fine location is granted to the application up front, so the activity's location
        // permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static FarmerSelfRegestrationAct open(Home_Act1 home) {
        TestSupport.clickEntry(home, "Farmer Registration");
        Intent next = shadowOf(home).getNextStartedActivity();
        // The menu entry must start exactly this activity. The intent is then replayed into a
        // built activity.
        assertEquals(FarmerSelfRegestrationAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FarmerSelfRegestrationAct.class, next).setup().get();
    }

    static void pick(Spinner spinner, String item) {
        // getPosition returns -1 for a missing item. Idling the looper after the selection
        // delivers the spinner's listener, so dependent lists load before the next pick.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills every field as a farmer would, the supplier through the searchable list. */
    static void fill(FarmerSelfRegestrationAct act) {
        act.binding.strFarmerNmEt.setText("B. Narayana");
        act.binding.fatherNmEt.setText("B. Venkatesh");
        act.binding.mobnoEt.setText("9876543210");
        act.binding.aadharEt.setText(AADHAAR);
        act.binding.areaEt.setText("1.5");
        pick(act.binding.cropTypeSp, "FRUITS");
        pick(act.binding.cropSp, "MANGOES");
        act.binding.misystemDrip.setChecked(true);
        act.binding.farmerAuthMartialStatusY.setChecked(true);
        pick(act.binding.castSp, "BC");
        pick(act.binding.districtSp, "ANANTAPUR");
        pick(act.binding.mandalSp, "DHARMAVARAM");
        pick(act.binding.panchayayatSp, "CHIGICHERLA");
        pick(act.binding.villageSp, "BATHALAPALLE");
        // The company spinner is filled asynchronously after the village is picked, and the test
        // waits for its three entries.
        TestSupport.waitFor(() -> act.binding.miCompanySp.getAdapter() != null && act.binding.miCompanySp.getAdapter().getCount() == 3);
        act.binding.miCompanySp.performClick();
        // Clicking the spinner opens a dialog whose custom area holds a LinearLayout: the filter
        // EditText first, then the ListView.
        LinearLayout search = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) search.getChildAt(0)).setText("neta");
        ListView list = (ListView) search.getChildAt(1);
        // Typing "neta" in the filter narrows the list to one supplier, and the test waits for the
        // filter to apply before clicking it.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        act.binding.pincodeEt.setText("515671");
        // The private locationCallback field is read by reflection and given one fix at 14.41,
        // 77.72, as if the location provider had reported it.
        Location location = new Location("gps");
        location.setLatitude(14.41);
        location.setLongitude(77.72);
        ((LocationCallback) ReflectionHelpers.getField(act, "locationCallback")).onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    @Test
    public void aFarmerRegistersOnceFromTheMenu() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        FarmerSelfRegestrationAct act = open(home);
        fill(act);
        act.binding.submitBtn.performClick();
        assertEquals("Farmer Registered Successfully", TestSupport.dialogMessage());
        JsonObject farmer = server.find("selfRegisteredFarmers", "aadharno", AADHAAR);
        assertEquals("B. Narayana", farmer.get("strfarmername").getAsString());
        // The store keeps codes, not names: district 01, village 1010102 and supplier 102 for the
        // items picked in fill.
        assertEquals("01", farmer.get("strdistrict").getAsString());
        assertEquals("1010102", farmer.get("strvillage").getAsString());
        assertEquals("102", farmer.get("mi_supplier").getAsString());
        assertEquals("Y", farmer.get("strMaritalstatus").getAsString());
        assertEquals("Drip", farmer.get("strmisystem").getAsString());
        assertEquals("14.41", farmer.get("latitude").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Pressing OK on the success dialog finishes the registration screen.
        assertTrue(act.isFinishing());

        FarmerSelfRegestrationAct again = open(home);
        fill(again);
        again.binding.submitBtn.performClick();
        assertEquals("Farmer already registered with this Aadhaar number", TestSupport.dialogMessage());
        // Every stored record with this Aadhaar number is counted, and it must still be one after
        // the refused second attempt.
        int registered = 0;
        for (JsonElement e : server.store.getAsJsonArray("selfRegisteredFarmers")) {
            registered += e.getAsJsonObject().get("aadharno").getAsString().equals(AADHAAR) ? 1 : 0;
        }
        assertEquals(1, registered);
    }

    @Test
    public void aWrongAadhaarMobileOrPincodeIsRefusedWithoutACall() {
        FarmerSelfRegestrationAct act = open(LoginTest.loginToHome("dco01", "dco@123"));
        fill(act);
        // Each bad value sets an error on its own field. The field is restored before the next
        // check, so only one check fails at a time.
        act.binding.aadharEt.setText("234587890124");
        act.binding.submitBtn.performClick();
        assertEquals("Enter Valid Aadhaar No", String.valueOf(act.binding.aadharEt.getError()));
        act.binding.aadharEt.setText(AADHAAR);
        act.binding.mobnoEt.setText("5876543210");
        act.binding.submitBtn.performClick();
        assertEquals("Enter Valid Mobile No", String.valueOf(act.binding.mobnoEt.getError()));
        act.binding.mobnoEt.setText("9876543210");
        act.binding.pincodeEt.setText("51567");
        act.binding.submitBtn.performClick();
        assertEquals("Enter 6 digit Pincode", String.valueOf(act.binding.pincodeEt.getError()));
        act.binding.pincodeEt.setText("515671");
        // another district picked offline brings no company list: a company is still asked for
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared while another district chain is picked, so no company list
        // is fetched. It is then restored, and submit must still stop at the missing company.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pick(act.binding.districtSp, "CHITTOOR");
        pick(act.binding.mandalSp, "MADANAPALLE");
        pick(act.binding.panchayayatSp, "VALASAPALLE");
        pick(act.binding.villageSp, "VALASAPALLE");
        shadowOf(cm).setActiveNetworkInfo(network);
        act.binding.submitBtn.performClick();
        assertEquals("Please Select MI Company", ShadowToast.getTextOfLatestToast());
        // The latest dialog is not a ProgressDialog, which shows that submit stopped at the
        // company check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
