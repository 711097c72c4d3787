/*
 * Tests the File Upload screen, opened from the home menu for a farmer id. Documents are picked
 * through the camera, where the test writes the photo to the EXTRA_OUTPUT Uri, or through the
 * gallery, where the test registers the photo's Uri with the shadow content resolver. Either way
 * the pick passes through CropImageActivity before its result reaches the screen. Online, uploads
 * land in the StubServer's fileImages array. Offline, they are saved in the local DocumentsUpload
 * table and the server gets nothing. openWith skips the menu by writing farmer details and
 * category lists into WebserviceCall's static fields. A table of file types and upload flags then
 * checks which upload and uploaded lists the screen shows.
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
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import stubserver.StubServer;

/** Documents of a farmer's file uploaded from the home menu, online and offline, and the stage rules. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadPageTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.ensureStarted();
        TestSupport.forgetFileProviderFolders();
    }

    @Test
    public void documentsPickedFromTheMenuAreUploaded() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        FileUploadPage page = openFromMenu(home, "1001");
        LinearLayout rows = page.findViewById(R.id.beforeBoQ_filesLL);
        // shownCategories cuts each label at its "(" page count, so only the category names are
        // compared.
        assertEquals("Application Form;Land Documents;", shownCategories(rows));

        // Row 0 is filled through the camera and row 1 through the gallery, so both pick paths are
        // covered.
        pickByCamera(page, rows.getChildAt(0));
        pickFromGallery(page, rows.getChildAt(1));
        page.findViewById(R.id.main_upload_btn).performClick();
        // The upload first asks to continue, and only the OK on that dialog sends the documents.
        assertEquals("Continue Uploading", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals("Uploaded Successfully", TestSupport.dialogMessage());

        StringBuilder stored = new StringBuilder();
        for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("FARMER_ID").getAsString().equals("1001")) {
                // More than 1000 characters shows that an image was sent for the page, not an
                // empty field.
                assertTrue(image.get("FILEPROCESSINGIMAGE").getAsString().length() > 1000);
                stored.append(image.get("CATEGORYNAME").getAsString()).append('-').append(image.get("IMAGE_SNO").getAsString()).append(';');
            }
        }
        // Rows are read in fileImages order, so this string also checks that each category was
        // sent as its page 1.
        assertEquals("Application Form-1;Land Documents-1;", stored.toString());
        // After stage A documents are uploaded, the farmer's ISUPLOADED_FILES_A flag becomes Y.
        assertEquals("Y", server.find("fileFarmers", "FARMER_ID", "1001").get("ISUPLOADED_FILES_A").getAsString());

        // OK clears the app's compressed copies and keeps the user's own photos in Pictures
        File ownPhoto = TestSupport.ownPhoto(photo());
        // The user's photo is placed in Pictures before OK is pressed, so the cleanup has to leave
        // it in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(ownPhoto.exists());
        assertEquals(0, page.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles(File::isFile).length);

        // the land page replaced alone, among the uploaded documents
        String land = landPage("1001");
        // The stored land page is read before the screen is reopened, so the replacement can be
        // compared against it.
        page = openFromMenu(home, "1001");
        LinearLayout uploaded = page.findViewById(R.id.uploaded_filesLL);
        // Row 1 of the uploaded list is Land Documents, and its edit link expands the pages
        // already stored.
        uploaded.getChildAt(1).findViewById(R.id.edtfile_Tv).performClick();
        ViewGroup pages = uploaded.getChildAt(1).findViewById(R.id.uploaded_document_imgs_ll);
        assertEquals("Land Documents-1", ((TextView) pages.getChildAt(0).findViewById(R.id.edited_fileName_Tv)).getText().toString());
        pages.getChildAt(0).findViewById(R.id.edited_editFile_Tv).performClick();
        // The edit dialog appears asynchronously, so the test waits until a dialog holding an edit
        // button is shown.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_button).performClick();
        // Edit opens the capture choice, and capture goes through the camera and the crop as a new
        // pick does.
        capture(page);
        assertEquals(View.VISIBLE, uploaded.getChildAt(1).findViewById(R.id.uploaded_image_Iv).getVisibility());
        page.findViewById(R.id.uploaded_btn).performClick();
        assertEquals("Uploaded Successfully", TestSupport.dialogMessage());
        // The page stored for the land documents must now differ from the one read before the
        // edit.
        assertFalse(land.equals(landPage("1001")));
    }

    @Test
    public void offlineTheUploadIsSavedOnTheDevice() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        // Farmer 1004 is opened once online first. The offline open below then shows the farmer's
        // name and categories with no network.
        openFromMenu(home, "1004");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next open run offline, and the started intent
        // carries OFFLINE set to TRUE.
        shadowOf(cm).setActiveNetworkInfo(null);
        FileUploadPage page = openFromMenu(home, "1004");
        assertEquals("TRUE", page.getIntent().getStringExtra("OFFLINE"));
        assertEquals("M. Obula Reddy", ((TextView) page.findViewById(R.id.name_tv)).getText().toString());
        LinearLayout rows = page.findViewById(R.id.beforeBoQ_filesLL);
        assertEquals("Application Form;Land Documents;", shownCategories(rows));

        pickByCamera(page, rows.getChildAt(0));
        // two land pages, the first taken away and another added
        pickByCamera(page, rows.getChildAt(1));
        pickByCamera(page, rows.getChildAt(1));
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.document_imgs_ll)).getChildAt(0).findViewById(R.id.Remove_Iv).performClick();
        pickByCamera(page, rows.getChildAt(1));
        page.findViewById(R.id.main_upload_btn).performClick();
        // Offline the upload is saved on the device rather than sent, and the message changes to
        // match.
        assertEquals("Saved Successfully", TestSupport.dialogMessage());

        DBAdapter db = new DBAdapter(page).open();
        // The query covers every row saved for this login, password and farmer, in category and
        // serial order.
        Cursor c = db.getRawQureyCursorFromDB("select Category_Id,Image_Sno,IsSync,strprocessingfileImage from DocumentsUpload"
                + " where Login_Id=? and Password=? and Farmer_Id=? order by Category_Id,Image_Sno", new String[]{"dco01", "dco@123", "1004"});
        StringBuilder saved = new StringBuilder();
        Set<String> images = new HashSet<>();
        while (c.moveToNext()) {
            assertTrue(c.getString(3).length() > 1000);
            images.add(c.getString(3));
            // Each row is appended as category-serial followed by IsSync, so 2-1N means category
            // 2, page 1, not yet synced.
            saved.append(c.getString(0)).append('-').append(c.getString(1)).append(c.getString(2)).append(';');
        }
        c.close();
        db.close();
        assertEquals("1-1N;2-1N;2-2N;", saved.toString());
        // The three saved pages hold three different images.
        assertEquals(3, images.size());
        // Nothing for farmer 1004 may reach the server while offline.
        assertNull(server.find("fileImages", "FARMER_ID", "1004"));

        // reopened: the land pages listed, then the application form, then the second land page removed
        page = openFromMenu(home, "1004");
        LinearLayout uploaded = page.findViewById(R.id.uploaded_filesLL);
        // The land documents in row 1 are expanded before the application form in row 0. Then the
        // second land page is removed, and the table must keep 1-1 and 2-1.
        uploaded.getChildAt(1).findViewById(R.id.edtfile_Tv).performClick();
        uploaded.getChildAt(0).findViewById(R.id.edtfile_Tv).performClick();
        ((ViewGroup) uploaded.getChildAt(1).findViewById(R.id.uploaded_document_imgs_ll)).getChildAt(1).findViewById(R.id.edited_removeFile_Iv).performClick();
        db = new DBAdapter(page).open();
        c = db.getRawQureyCursorFromDB("select Category_Id,Image_Sno from DocumentsUpload where Farmer_Id=? order by Category_Id,Image_Sno", new String[]{"1004"});
        saved = new StringBuilder();
        while (c.moveToNext()) {
            saved.append(c.getString(0)).append('-').append(c.getString(1)).append(';');
        }
        c.close();
        db.close();
        assertEquals("1-1;2-1;", saved.toString());
    }

    /** Type and flags A, B against the lists shown: new uploads of A or B, uploaded A or B, or a message. */
    @Test
    public void theFileTypeAndUploadFlagsPickTheStage() throws Exception {
        // Each case holds the file type, flag A and flag B, then the lists expected in the form
        // lists() names them, then the expected message, or null when no dialog is shown.
        String[][] cases = {
                {"I", "N", "N", "upload A", null},
                {"I", "Y", "N", "uploaded A, upload B", null},
                {"I", "N", "Y", "uploaded B, upload A", null},
                {"I", "Y", "Y", "", "Already Submitted"},
                {"B", "N", "N", "upload A", "Please upload documents before BOQ stage"},
                {"B", "Y", "N", "uploaded A, upload B", null},
                {"B", "Y", "Y", "uploaded B", null},
                {"A", "N", "Y", "upload A", null},
                {"A", "Y", "N", "uploaded A", null},
        };
        for (String[] c : cases) {
            // Water and tripartite are N and caste is OC, so none of the optional rows are added
            // in these cases.
            FileUploadPage page = openWith(c[0], c[1], c[2], "N", "N", "OC");
            // The joined type and flags, for example IYN, label the failing case in the assertion
            // message.
            String name = String.join("", c[0], c[1], c[2]);
            assertEquals(name, c[3], lists(page));
            assertEquals(name, c[4], ShadowDialog.getLatestDialog() == null ? null
                    : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_textView)).getText().toString());
            // Dialogs are reset so the next case starts with no latest dialog.
            ShadowDialog.reset();
        }
        // the water, tripartite and caste rows show for a flag of Y and for SC or ST
        FileUploadPage page = openWith("I", "N", "N", "Y", "N", "SC");
        assertEquals("Application Form;Land Documents;Water Source Sharing Letter;Caste Certificate;",
                shownCategories(page.findViewById(R.id.beforeBoQ_filesLL)));
        page = openWith("I", "Y", "N", "N", "Y", "ST");
        assertEquals("Application Form;Land Documents;Tripartite Agreement;Caste Certificate;",
                shownCategories(page.findViewById(R.id.uploaded_filesLL)));
    }

    /** The first land page the server keeps for the farmer. */
    private String landPage(String farmerId) {
        for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("FARMER_ID").getAsString().equals(farmerId) && image.get("CATEGORYID").getAsString().equals("2")
                    && image.get("IMAGE_SNO").getAsString().equals("1")) {
                return image.get("FILEPROCESSINGIMAGE").getAsString();
            }
        }
        return null;
    }

    /** Enters the farmer id in the menu's File Upload entry and opens the screen it starts. */
    static FileUploadPage openFromMenu(Home_Act1 home, String farmerId) {
        TestSupport.clickEntry(home, "File Upload");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(farmerId);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The started intent must carry the typed id under FARMER_HPNO.
        assertEquals(farmerId, next.getStringExtra("FARMER_HPNO"));
        DBAdapter db = new DBAdapter(home).open();
        // Each open must leave exactly one details row for this login and farmer, so opening again
        // does not add a duplicate.
        assertEquals(1, db.getRowCount("select count(*) from FarmerDetailsFileProceesing where Login_Id='dco01' and Farmer_Id='" + farmerId + "'"));
        db.close();
        return Robolectric.buildActivity(FileUploadPage.class, next).setup().get();
    }

    /** Opens the screen on a farmer file held in WebserviceCall, as fetched online. */
    private FileUploadPage openWith(String type, String uploadedA, String uploadedB, String water, String tripartite, String caste) throws Exception {
        JSONObject details = new JSONObject().put("FILEPROCESSING_TYPE", type).put("ISUPLOADED_FILES_A", uploadedA)
                .put("ISUPLOADED_FILES_B", uploadedB).put("WATER_SOURCE_SHARING", water)
                .put("Tripartite_Agreement", tripartite).put("CASTE", caste).put("MI_SYSTEM_TYPE", "Drip");
        // The server's categories are split by STAGE. Rows with A go to a, and every other stage
        // goes to b.
        JSONArray categories = new JSONArray(server.store.getAsJsonArray("fileCategories").toString());
        JSONArray a = new JSONArray();
        JSONArray b = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            (categories.getJSONObject(i).getString("STAGE").equals("A") ? a : b).put(categories.getJSONObject(i));
        }
        // The screen reads these static fields in place of a fetch. Type B gets the B list as its
        // file-type list, and every other type gets A.
        WebserviceCall.MipFarmerGeneralDeatilsJSONObject = details;
        WebserviceCall.MipFarmerFileTypeDeatilsJSONarray = type.equals("B") ? b : a;
        WebserviceCall.MipFarmerFileTypeADeatilsJSONarray = a;
        WebserviceCall.MipFarmerFileTypeBDeatilsJSONarray = b;
        // UserId is set here because no login runs before this screen is opened directly.
        Login_Page.UserId = "dco01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileUploadPage.class)
                .putExtra("FARMER_HPNO", "1009").putExtra("OFFLINE", "FALSE");
        return Robolectric.buildActivity(FileUploadPage.class, intent).setup().get();
    }

    /** The lists shown: uploaded A (5 rows) or B (2 rows), then new uploads of A or B. */
    private static String lists(Activity page) {
        StringBuilder shown = new StringBuilder();
        if (page.findViewById(R.id.main_uploaded_ll).getVisibility() == View.VISIBLE) {
            // Five children mean the A list, and any other count is read as B.
            shown.append(((ViewGroup) page.findViewById(R.id.uploaded_filesLL)).getChildCount() == 5 ? "uploaded A, " : "uploaded B, ");
        }
        if (page.findViewById(R.id.main_upload_ll).getVisibility() == View.VISIBLE) {
            // The upload lists count only while main_upload_ll itself is visible.
            shown.append(page.findViewById(R.id.beforeBoQ_filesLL).getVisibility() == View.VISIBLE ? "upload A, " : "");
            shown.append(page.findViewById(R.id.afterBoQ_filesLL).getVisibility() == View.VISIBLE ? "upload B, " : "");
        }
        // The trailing ", " is dropped. When no list shows, as in case IYY, the result is empty.
        return shown.toString().replaceAll(", $", "");
    }

    /** The category names of the rows shown, up to the "(" of the page count. */
    private static String shownCategories(LinearLayout rows) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getVisibility() == View.VISIBLE) {
                String text = ((TextView) find(rows.getChildAt(i), TextView.class)).getText().toString();
                // Every visible label must contain "(". Without one, indexOf returns -1 and append
                // throws an IndexOutOfBoundsException.
                names.append(text, 0, text.indexOf('(')).append(';');
            }
        }
        return names.toString();
    }

    /** Camera: the host writes the photo to EXTRA_OUTPUT and answers OK; then the crop. */
    static void pickByCamera(FileUploadPage page, View row) {
        row.findViewById(R.id.btn_select_document).performClick();
        capture(page);
        // A successful pick shows the row's done tick and at least one page view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_done_document).getVisibility());
        assertFalse(((ViewGroup) row.findViewById(R.id.document_imgs_ll)).getChildCount() == 0);
    }

    /** The chooser's camera: the host writes the photo to EXTRA_OUTPUT and answers OK; then the crop. */
    private static void capture(FileUploadPage page) {
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_btn).performClick();
        Intent capture = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is simulated by writing a 600-pixel photo to the Uri the screen passed as
        // EXTRA_OUTPUT. RESULT_OK then comes with no data, because the image already sits at that
        // Uri.
        try (OutputStream out = page.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo());
        } catch (Exception e) {
            // Any stream failure becomes an AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        crop(page);
    }

    /** Gallery: the host answers the chooser with a MediaStore Uri; then the crop. */
    private static void pickFromGallery(FileUploadPage page, View row) {
        row.findViewById(R.id.btn_select_document).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.browser_btn).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The app wraps its GET_CONTENT request in a chooser, and the inner request travels as the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.parse("content://media/external/images/media/41");
        byte[] photo = photo();
        // The shadow resolver returns a new stream over the same photo bytes each time the Uri is
        // opened, so the screen can read the picked image.
        shadowOf(page.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        crop(page, row);
    }

    private static void crop(FileUploadPage page, View row) {
        // Runs the crop and then applies the same row checks as a camera pick.
        crop(page);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_done_document).getVisibility());
        assertFalse(((ViewGroup) row.findViewById(R.id.document_imgs_ll)).getChildCount() == 0);
    }

    /** Runs the crop screen the app started, taps Crop and hands its result back. */
    private static void crop(FileUploadPage page) {
        Intent cropRequest = shadowOf(page).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        // The button bar is the second child of the first view under the content root, and its
        // second child is the Crop button. This index path depends on the cropper's layout.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The cropper's result code and intent are delivered back to the page, as a finished
        // activity's result would be.
        shadowOf(page).receiveResult(cropRequest, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * A counter that seeds each Random, so successive photos get different seeds and different
     * pixels.
     */
    private static int photos;

    /** A new 600x600 JPEG of noise, well over the 200 KB the screen asks for. */
    private static byte[] photo() {
        Random random = new Random(++photos);
        int[] pixels = new int[600 * 600];
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel is opaque black OR-ed with a random 24-bit colour. nextInt's bound is
            // exclusive, so 0xFFFFFF itself is never drawn.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Random noise at JPEG quality 95 compresses poorly, which keeps the 600-pixel photo
        // large.
        Bitmap.createBitmap(pixels, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /**
     * A depth-first, pre-order search that returns the root itself when it matches, else the first
     * match among its children in order, or null when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
