/*
 * Drives the Random Inspection screen end to end on a Robolectric device: log in, pick a farmer
 * from the menu's list, fill the invoice quantities, answer the questions, take two geotagged
 * photos, then upload online or save to the local database. openInspection and fillForm are static
 * and package-visible so that UploadToOnlineTest can reuse them. takePhoto feeds a location fix,
 * plays the camera and crop screens by hand, and writes real JPEG files where the screen reads
 * them. The stub server is started once and its store grows across tests, so results are read from
 * the last stored entry.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;

import stubserver.StubServer;

/** Random inspection from the home menu, online and offline, and the invoice and 70 m rules. */
@RunWith(RobolectricTestRunner.class)
public class RandomInspectionTest {

    private StubServer server;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        // a device whose language writes amounts with a decimal comma, from before the invoice
        // screen's formatter is first made
        locale = Locale.getDefault();
        // The expected amounts below are written with a decimal point, so under this locale they
        // also check that the screens do not format amounts with the default locale.
        Locale.setDefault(Locale.GERMANY);
        // The server and its store are shared by every test in the run, not reset here.
        server = StubServer.ensureStarted();
        TestSupport.forgetFileProviderFolders();
        // With these already granted, a photo tap goes straight to the camera; the permission test
        // later denies the camera on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restoreLocale() {
        // The default locale is JVM-wide, so later test classes would otherwise run with the
        // decimal comma.
        Locale.setDefault(locale);
    }

    @Test
    public void inspectionFromTheMenuIsStoredByTheServer() throws Exception {
        RandomInspectionAct ri = openInspection(0, true);
        assertEquals("MI System Inspection", ri.getSupportActionBar().getTitle().toString());
        assertEquals("G. Venkata Rao", text(ri, R.id.name_tv));
        fillForm(ri);

        ri.findViewById(R.id.upload_btn).performClick();
        // dialogMessage waits up to 15 s, running the main looper, so the upload's network call
        // has time to finish.
        assertEquals("Uploaded Successfully", TestSupport.dialogMessage());
        JsonArray stored = server.store.getAsJsonArray("riInspections");
        // Earlier tests may have stored inspections too, so the newest entry is the one this test
        // made.
        JsonObject inspection = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("HP1001", inspection.get("strfarmerid").getAsString());
        assertEquals("misup01", inspection.get("struserid").getAsString());
        assertEquals("Y", inspection.get("InspectionStatus").getAsString());
        // The server gets plain double text (7500.0), while the screens show two decimals
        // (7500.00).
        assertEquals("7500.0", inspection.get("finalinvoiceamount").getAsString());
        // The variation and the recovered amount add up to the invoice total: 6250 + 1250 = 7500.
        assertEquals("6250.0", inspection.get("amountvariation").getAsString());
        assertEquals("1250.0", inspection.get("amountrecovered").getAsString());
        JsonObject lateral = inspection.getAsJsonArray("components").get(0).getAsJsonObject();
        assertEquals("300", lateral.get("Observation").getAsString());
        JsonArray photos = inspection.getAsJsonArray("photos");
        assertEquals(2, photos.size());
        // The first photo carries the water-source fix that fillForm gives, 14.4143,77.7202.
        assertEquals("14.4143,77.7202", photos.get(0).getAsJsonObject().get("COORDINATES_FIELD").getAsString());
        // Only the length is checked; more than 100 characters shows that the picture data itself
        // was sent, not an empty field.
        assertTrue(photos.get(1).getAsJsonObject().get("FIELDPHOTO").getAsString().length() > 100);
    }

    @Test
    public void offlineSaveKeepsTheInspectionWithItsComponentsAndPhotos() throws Exception {
        RandomInspectionAct ri = openInspection(0, false);
        assertEquals("G. Venkata Rao", text(ri, R.id.name_tv));
        // The component list is static, so it holds the two rows loaded for this offline pick when
        // the test reads it.
        assertEquals(2, WebserviceCall.componentList.size());
        fillForm(ri);

        ri.findViewById(R.id.upload_btn).performClick();
        assertEquals("Data Saved Successfully", TestSupport.dialogMessage());
        DBAdapter db = new DBAdapter(ri).open();
        assertEquals("Good installation", db.getSingleValue(
                "select remarks from randominspection where Farmer_Id='HP1001' and isSynch=2022"));
        // Stored as a number, so the match is on 1250 rather than the 1250.0 text the server
        // receives.
        assertEquals(1, db.getRowCount("select count(*) from randominspection where Farmer_Id='HP1001' and recoverdAmount=1250"));
        assertEquals(2, db.getRowCount("select count(*) from FinalInvoiceComponents where Farmer_Id='HP1001'"));
        assertEquals(2, db.getRowCount("select count(*) from ri_field_photos where Farmer_Id='HP1001'"));
        db.close();
    }

    @Test
    public void invoiceAmountsAndTheSeventyMetreRule() throws Exception {
        RandomInspectionAct ri = openInspection(0, true);
        ri.findViewById(R.id.yes_mi_components).performClick();
        // the device rotated while the rows are shown: each field keeps its own text
        FinalInvoiceAct invoice = Robolectric.buildActivity(FinalInvoiceAct.class,
                shadowOf(ri).peekNextStartedActivityForResult().intent).setup().recreate().get();
        // Row 1 is the filter, which starts with the quantity 1.
        EditText observed = observedQuantity(invoice, 1);
        assertEquals("1", observed.getText().toString());
        observed.setText("2");
        assertEquals("Entered Quantity should be less than or equals to observed quantity", ShadowToast.getTextOfLatestToast());
        // The refused entry is cleared, not kept, so the row counts as empty below.
        assertEquals("", observed.getText().toString());
        // With the filter row empty: 7500 − 5000 = 2500 recovered.
        assertEquals("5000.00", text(invoice, R.id.variation_edt));
        assertEquals("2500.00", text(invoice, R.id.recover_edt));
        invoice.findViewById(R.id.fic_save_btn).performClick();
        // Saving is blocked while any observed quantity is blank.
        assertEquals("Observed Quantity should not left empty", TestSupport.dialogMessage());
        observed.setText("0");
        observedQuantity(invoice, 0).setText("0");
        invoice.findViewById(R.id.fic_save_btn).performClick();
        // All rows at zero is also refused, because at least one quantity must be non-zero.
        assertEquals("Please enter any Observed Quantity", TestSupport.dialogMessage());

        // about 110 m from every stored point: refused; then a point near the field twice
        takePhoto(ri, R.id.watersource_img, 14.4152, 77.7220);
        // The longitude 77.7220 is shown as 77.722 because the message prints the double without
        // trailing zeros.
        assertEquals("Geocordinates(14.4152, 77.722) are different, try again..!", TestSupport.dialogMessage());
        takePhoto(ri, R.id.watersource_img, 14.4143, 77.7202);
        assertEquals("14.4143", text(ri, R.id.water_latitude_txt));
        takePhoto(ri, R.id.filedphoto_img, 14.4143, 77.7202);
        // These are the same coordinates the water-source photo just used, so the field photo is
        // refused and its latitude stays empty.
        assertEquals("Duplicate GPS Co-ordinates, please Re-Capture", TestSupport.dialogMessage());
        assertEquals("", text(ri, R.id.field_latitude_txt));
        // the crop cancelled: no photo
        takePhoto(ri, R.id.filedphoto_img, 14.4144, 77.7203, false);
        assertEquals("", text(ri, R.id.field_latitude_txt));

        // the camera refused in the system dialog, then the settings prompt cancelled: nothing
        // more is asked, least of all the storage permissions that API 33 never grants
        shadowOf(ri.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ri.findViewById(R.id.filedphoto_img).performClick();
        String[] asked = shadowOf(ri).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        // The other entries stay 0, which is PackageManager.PERMISSION_GRANTED, so only the first
        // permission asked for is refused.
        answers[0] = PackageManager.PERMISSION_DENIED;
        // The shadow does not answer permission requests itself, so the test calls the callback
        // with the screen's request code.
        ri.onRequestPermissionsResult(RandomInspectionAct.READ_MEDIA_CALLBACK, asked, answers);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the cancel posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enable Permissions", ShadowToast.getTextOfLatestToast());
        // A further permission request would replace the last recorded request code; it still
        // being READ_MEDIA_CALLBACK shows nothing more was asked.
        assertEquals(RandomInspectionAct.READ_MEDIA_CALLBACK, shadowOf(ri).getLastRequestedPermission().requestCode);
    }

    /**
     * Logs in as misup01, opens Random Inspection from the menu and picks the farmer in the row;
     * offline, after that pick the network drops and the farmer is picked again from the list
     * the menu opens, which holds the farmers cached on the device.
     */
    static RandomInspectionAct openInspection(int row, boolean online) {
        Home_Act1 home = LoginTest.loginToHome("misup01", "misup@123");
        // Online the list shows two farmers; the offline list below shows one.
        Get_FarmerDetails list = pickFarmer(home, row, 2);
        if (!online) {
            // Drops the inspection screen started by the online pick, so the next
            // getNextStartedActivity returns the offline pick's screen.
            shadowOf(list).getNextStartedActivity();
            ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network is how the app's connectivity check sees the device as
            // offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            list = pickFarmer(home, 0, 1);
        }
        RandomInspectionAct ri = Robolectric.buildActivity(RandomInspectionAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        if (online) {
            // Online, the form is used only once its progress dialog has closed after the server
            // load.
            TestSupport.waitFor(() -> !ri.progressDialog.isShowing());
        }
        return ri;
    }

    /** Taps Random Inspection in the menu, waits for a list of that many farmers and picks the row. */
    private static Get_FarmerDetails pickFarmer(Home_Act1 home, int row, int count) {
        TestSupport.clickEntry(home, "Random Inspection");
        Get_FarmerDetails list = Robolectric.buildActivity(Get_FarmerDetails.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The farmer list has no id of its own; it is the first child of the activity's content
        // frame.
        ListView farmers = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter is set only when loading ends, so waiting for it stands in for waiting on
        // the load.
        TestSupport.waitFor(() -> farmers.getAdapter() != null);
        assertEquals(count, farmers.getAdapter().getCount());
        // The row index serves as both position and id; no row view is needed for the click
        // listener.
        farmers.performItemClick(null, row, row);
        return list;
    }

    /** Observed quantities 300 of 400 laterals and the one filter; both photos; the answers. */
    static void fillForm(RandomInspectionAct ri) throws Exception {
        FinalInvoiceAct invoice = openInvoice(ri);
        assertEquals("7500.00", text(invoice, R.id.amount_date_edt));
        // 300 of 400 laterals observed turns the 7500 total into 6250 variation and 1250
        // recovered, as the next two assertions show.
        observedQuantity(invoice, 0).setText("300");
        assertEquals("6250.00", text(invoice, R.id.variation_edt));
        assertEquals("1250.00", text(invoice, R.id.recover_edt));
        invoice.findViewById(R.id.fic_save_btn).performClick();
        // Separately built activities do not pass results to each other in Robolectric, so the
        // invoice's result code and intent are handed back to the form by hand.
        shadowOf(ri).receiveResult(shadowOf(ri).getNextStartedActivityForResult().intent,
                shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());

        ri.findViewById(R.id.yes_technical_std).performClick();
        ri.findViewById(R.id.no_panality_RB).performClick();
        ri.findViewById(R.id.yes_approved).performClick();
        ((EditText) ri.findViewById(R.id.remarks_edt)).setText("Good installation");
        takePhoto(ri, R.id.watersource_img, 14.4143, 77.7202);
        // Coordinates one ten-thousandth of a degree off the water source: different enough not to
        // be a duplicate and near enough to pass the distance check.
        takePhoto(ri, R.id.filedphoto_img, 14.4144, 77.7203);
        assertEquals("14.4144", text(ri, R.id.field_latitude_txt));
    }

    /** Answers Yes to the quantities question and opens the invoice screen it starts. */
    private static FinalInvoiceAct openInvoice(RandomInspectionAct ri) {
        ri.findViewById(R.id.yes_mi_components).performClick();
        // Only peeked, so the started request stays queued for fillForm to take and answer after
        // saving.
        Intent intent = shadowOf(ri).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FinalInvoiceAct.class, intent).setup().get();
    }

    private static EditText observedQuantity(FinalInvoiceAct invoice, int row) {
        LinearLayout rows = invoice.findViewById(R.id.add_items_linear);
        // Index 6 of a row is the container whose first child is the observed-quantity field; a
        // change to the row layout breaks this lookup.
        return (EditText) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(6)).getChildAt(0);
    }

    /**
     * Hands the screen a location fix, taps the photo, writes a picture to the file behind the
     * camera's output Uri, and returns the camera result and then a cropped picture as the host
     * would.
     */
    private static void takePhoto(RandomInspectionAct ri, int imageId, double lat, double lng) throws Exception {
        takePhoto(ri, imageId, lat, lng, true);
    }

    /** As above; without crop the crop screen is cancelled and returns no data. */
    private static void takePhoto(RandomInspectionAct ri, int imageId, double lat, double lng, boolean crop) throws Exception {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix goes straight into the screen's location callback, so the photo is checked
        // against these coordinates.
        ri.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // Forgets earlier dialogs, so a following dialogMessage reads only a dialog raised by this
        // photo.
        ShadowDialog.reset();

        ri.findViewById(imageId).performClick();
        Intent camera = shadowOf(ri).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen reads the capture from this folder under the output Uri's file name, so the
        // picture must be written there before the result arrives.
        writePicture(new File(ri.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Hello Camera", output.getLastPathSegment()));
        // The camera returns no data intent; the picture is only in the file behind EXTRA_OUTPUT.
        shadowOf(ri).receiveResult(camera, Activity.RESULT_OK, null);

        Intent cropIntent = shadowOf(ri).getNextStartedActivityForResult().intent;
        // The crop screen must be given the same Uri the camera wrote to.
        assertEquals(output.toString(), cropIntent.getStringExtra("CROP_IMAGE_EXTRA_SOURCE"));
        if (!crop) {
            shadowOf(ri).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
            return;
        }
        // A separate file, so the crop result is a different picture from the camera's.
        File cropped = File.createTempFile("cropped", ".jpg", ri.getCacheDir());
        writePicture(cropped);
        shadowOf(ri).receiveResult(cropIntent, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(cropped).toString()));
    }

    private static void writePicture(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // A small solid-colour bitmap is enough to give a decodable JPEG of a few hundred
            // bytes.
            Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF2E7D32);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
