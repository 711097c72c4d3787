/*
 * Checks the MI supplier change done by a DCO: the supplier list loads for the officer's district,
 * an unknown farmer ID shows only the server's reason, choosing the current supplier is refused
 * before any capture, and a new supplier goes through the fingerprint capture and is recorded by
 * the stub server. The capture screen is built by hand and its result handed back, since
 * Robolectric does not run a started activity by itself.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rdservice.CaptureActivity;
import stubserver.StubServer;

/** A DCO moves a farmer to another MI supplier with the farmer's fingerprint consent. */
@RunWith(RobolectricTestRunner.class)
public class SupplierChangeTest {

    @Test
    public void farmerMovesToTheChosenSupplierAfterTheFingerprint() throws Exception {
        StubServer server = StubServer.ensureStarted();
        DocumentAuthenticationTest.installDeviceApp("com.mantra.rdservice");
        Farmer_Company_Change_Athu_Act screen = openFromMenu(LoginTest.loginToHome("dco01", "dco@123"));
        // district 1's suppliers after the placeholder
        TestSupport.waitFor(() -> screen.binding.supplieListSp.getAdapter() != null);
        // Three entries: a placeholder and two suppliers.
        assertEquals(3, screen.binding.supplieListSp.getAdapter().getCount());

        // an unknown farmer: the server's reason, no details
        getDetails(screen, "9999");
        assertEquals("Farmer Details Not Found", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // After the error the details card stays hidden.
        assertEquals(View.GONE, screen.binding.farmerDetailsCv.getVisibility());

        getDetails(screen, "1001");
        TestSupport.waitFor(() -> screen.binding.farmerDetailsCv.getVisibility() == View.VISIBLE);
        // The text comes with a leading ": ", as the screen shows it.
        assertEquals(": JAIN IRRIGATION SYSTEMS", screen.binding.currentSupplierTv.getText().toString());

        // the current supplier again is refused before any capture
        pick(screen, 1);
        screen.binding.finalSubmitBt.performClick();
        assertEquals("Current and New Supplier are Same,Plz select Another", ShadowToast.getTextOfLatestToast());
        // The latest dialog has no capture button, so no capture dialog was opened for this
        // choice.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.mantra_btn));

        // a new supplier, the farmer's fingerprint on the Mantra device, and the server's answer
        pick(screen, 2);
        screen.binding.finalSubmitBt.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mantra_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Only created, so its result is whatever onCreate sets; a copy of the request intent is
        // passed so the queued request is left unchanged.
        CaptureActivity device = Robolectric.buildActivity(CaptureActivity.class, new Intent(request.intent)).create().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        assertEquals("MI Supplier Changed Successfully", TestSupport.dialogMessage());
        JsonObject farmer = server.find("supplierChangeFarmers", "FarmerId", "HP1001");
        // The farmer's record now holds the new supplier, and the change record keeps the old one
        // and who made the change.
        assertEquals("102", farmer.get("Supplierid").getAsString());
        assertEquals("NETAFIM IRRIGATION", farmer.get("SupplierName").getAsString());
        JsonObject change = server.find("supplierChanges", "FarmerId", "HP1001");
        assertEquals("101", change.get("CurrentSupplierId").getAsString());
        assertEquals("dco01", change.get("CreatedBy").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Closing the success dialog goes back to the home screen.
        assertEquals(Home_Act1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Farmer_Company_Change_Athu_Act openFromMenu(Home_Act1 home) {
        TestSupport.clickEntry(home, "MI Supplier Change");
        return Robolectric.buildActivity(Farmer_Company_Change_Athu_Act.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void getDetails(Farmer_Company_Change_Athu_Act screen, String farmerId) {
        screen.binding.farmerIDEt.setText(farmerId);
        screen.binding.fGetDetalsBtn.performClick();
    }

    private static void pick(Farmer_Company_Change_Athu_Act screen, int position) {
        // false skips the animation; the selection listener runs only once the main looper is
        // idled.
        screen.binding.supplieListSp.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
