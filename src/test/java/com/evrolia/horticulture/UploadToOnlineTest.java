/*
 * Checks that work saved offline is sent from the Upload Offline Data screen: documents taken by
 * camera, a random inspection with its components and photos, and final-inspection rows. Each test
 * goes offline by clearing the active network, saves through the real screens, brings the network
 * back, then opens the upload screen, reads the pending count, taps it, picks the farmer and waits
 * until the count reaches zero. Results are checked both in the stub server's shared store and in
 * the local database. The stub server keeps what earlier tests stored, so checks look at the
 * newest entry or at this farmer's entries only.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.gson.JsonArray;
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


import stubserver.StubServer;

/** What was saved offline, uploaded from the menu's Upload Offline Data screen. */
@RunWith(RobolectricTestRunner.class)
public class UploadToOnlineTest {

    private StubServer server;
    private ConnectivityManager cm;

    @Before
    public void setUp() throws Exception {
        server = StubServer.ensureStarted();
        TestSupport.forgetFileProviderFolders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
        // Tests swap the active network in and out through this manager's shadow.
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void documentsSavedOfflineAreUploadedForThePickedFarmer() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        // The page is first opened while online; only the second opening, after the network drops,
        // is used for the offline save.
        FileUploadPageTest.openFromMenu(home, "1003");
        // Kept so the same network can be put back after the offline save.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        FileUploadPage page = FileUploadPageTest.openFromMenu(home, "1003");
        LinearLayout rows = page.findViewById(R.id.afterBoQ_filesLL);
        // The first two document rows get a camera photo each, which gives two saved documents.
        FileUploadPageTest.pickByCamera(page, rows.getChildAt(0));
        FileUploadPageTest.pickByCamera(page, rows.getChildAt(1));
        page.findViewById(R.id.main_upload_btn).performClick();
        assertEquals("Saved Successfully", TestSupport.dialogMessage());
        shadowOf(cm).setActiveNetworkInfo(network);

        UploadToOnline upload = open(home);
        // One farmer is pending, not two documents.
        assertEquals("pending count: 1", text(upload, R.id.document_uplaod_pending_count_tv));
        upload.findViewById(R.id.document_uplaod_pending_count_ll).performClick();
        pick("1003");
        // The count reaches zero only after the server call ends, so the test waits while idling
        // the main looper.
        TestSupport.waitFor(() -> text(upload, R.id.document_uplaod_pending_count_tv).equals("pending count: 0"));

        // The static file type is left at B after this upload.
        assertEquals("B", WebserviceCall.fileType);
        StringBuilder stored = new StringBuilder();
        for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("FARMER_ID").getAsString().equals("1003")) {
                assertTrue(image.get("FILEPROCESSINGIMAGE").getAsString().length() > 1000);
                // Builds category-serial pairs such as Final Invoice-1; so the two uploads can be
                // checked in one string.
                stored.append(image.get("CATEGORYNAME").getAsString()).append('-').append(image.get("IMAGE_SNO").getAsString()).append(';');
            }
        }
        // (other test classes may have stored this farmer's land documents)
        assertTrue(stored.toString(), stored.toString().contains("Final Invoice-1;Installation Photo-1;"));
        assertEquals("Y", server.find("fileFarmers", "FARMER_ID", "1003").get("ISUPLOADED_FILES_B").getAsString());
        DBAdapter db = new DBAdapter(upload).open();
        assertEquals(2, db.getRowCount("select count(*) from DocumentsUpload where Farmer_Id='1003' and IsSync='Y'"));
        // After the upload no farmer rows are left for this login.
        assertEquals(0, db.getRowCount("select count(*) from FarmerDetailsFileProceesing where Login_Id='dco01'"));
        db.close();
    }

    @Test
    public void randomInspectionSavedOfflineIsUploadedWithItsComponentsAndPhotos() throws Exception {
        // Read before openInspection drops the network, so it can be restored after the save.
        NetworkInfo network = cm.getActiveNetworkInfo();
        RandomInspectionAct ri = RandomInspectionTest.openInspection(0, false);
        RandomInspectionTest.fillForm(ri);
        ri.findViewById(R.id.upload_btn).performClick();
        assertEquals("Data Saved Successfully", TestSupport.dialogMessage());
        // Online again before the upload screen is opened, so its upload reaches the server.
        shadowOf(cm).setActiveNetworkInfo(network);
        // the photo and invoice screens the form started are still queued
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A fresh login as the inspector, whose home menu holds the upload entry.
        UploadToOnline upload = open(LoginTest.loginToHome("misup01", "misup@123"));
        assertEquals("pending count: 1", text(upload, R.id.random_inspection_pending_count_tv));
        upload.findViewById(R.id.random_inspection_pending_count_ll).performClick();
        pick("HP1001");
        TestSupport.waitFor(() -> text(upload, R.id.random_inspection_pending_count_tv).equals("pending count: 0"));

        JsonArray stored = server.store.getAsJsonArray("riInspections");
        JsonObject inspection = stored.get(stored.size() - 1).getAsJsonObject();
        // Marks the inspection as sent from offline data.
        assertEquals("of", inspection.get("strfilemode").getAsString());
        assertEquals("HP1001", inspection.get("strfarmerid").getAsString());
        assertEquals("Good installation", inspection.get("InspectionRemarks").getAsString());
        // Compared as a number with zero tolerance, so 1250 and 1250.0 both pass.
        assertEquals(1250, Double.parseDouble(inspection.get("amountrecovered").getAsString()), 0);
        assertEquals("300", inspection.getAsJsonArray("components").get(0).getAsJsonObject().get("Observation").getAsString());
        JsonArray photos = inspection.getAsJsonArray("photos");
        assertEquals(2, photos.size());
        assertTrue(photos.get(0).getAsJsonObject().get("FIELDPHOTO").getAsString().length() > 100);
        DBAdapter db = new DBAdapter(upload).open();
        // No photo rows remain for any farmer after the upload.
        assertEquals(0, db.getRowCount("select count(*) from ri_field_photos"));
        db.close();
    }

    /** No app path writes InsertFinalInspectionDetails, so the test puts a row there itself. */
    @Test
    public void finalInspectionsKeptOnTheDeviceAreUploaded() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        UploadToOnline upload = open(home);
        upload.findViewById(R.id.final_inspection_details_pending_count_ll).performClick();
        // With nothing pending, both entries only show this toast.
        assertEquals("No Data To Upload", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.document_uplaod_pending_count_ll).performClick();
        assertEquals("No Data To Upload", ShadowToast.getTextOfLatestToast());

        ContentValues row = new ContentValues();
        row.put("Request_Id", "R1002");
        row.put("Remarks", "Kept offline");
        row.put("Created_By", "dco01");
        // N marks the row as not yet sent, which is what the pending count counts.
        row.put("IsSync", "N");
        DBAdapter db = new DBAdapter(home).open();
        db.insertTableData("InsertFinalInspectionDetails", row);
        db.close();
        // Reopened so the screen counts again and sees the new row.
        UploadToOnline again = open(home);
        assertEquals("pending count: 1", text(again, R.id.final_inspection_details_pending_count_tv));
        again.findViewById(R.id.final_inspection_details_pending_count_ll).performClick();
        // The final-inspection upload needs no farmer pick; tapping the entry sends the row.
        TestSupport.waitFor(() -> text(again, R.id.final_inspection_details_pending_count_tv).equals("pending count: 0"));
        JsonArray stored = server.store.getAsJsonArray("finalInspections");
        // The newest entry is this row, since the store is shared across tests.
        JsonObject inspection = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("R1002", inspection.get("Request_Id").getAsString());
        assertEquals("Kept offline", inspection.get("Remarks").getAsString());
        assertEquals("dco01", inspection.get("Created_By").getAsString());
    }

    /** Taps the menu's Upload Offline Data entry and opens the screen it starts. */
    private static UploadToOnline open(Home_Act1 home) {
        TestSupport.clickEntry(home, "Upload Offline Data");
        return Robolectric.buildActivity(UploadToOnline.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Picks the farmer, the only one listed, in the farmer-selection dialog. */
    private static void pick(String farmerId) {
        // The farmer list lives in the dialog the pending entry opened.
        ListView farmers = ShadowDialog.getLatestDialog().findViewById(R.id.farmer_selection_LV);
        assertEquals(1, farmers.getAdapter().getCount());
        // Builds the row view to read the farmer ID shown in it.
        assertEquals(farmerId, ((TextView) farmers.getAdapter().getView(0, null, farmers).findViewById(R.id.fId)).getText().toString());
        farmers.performItemClick(null, 0, 0);
    }

    private static String text(UploadToOnline screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
