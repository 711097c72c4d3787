/*
 * Tests the View Documents and Edit Documents screens against images seeded into the StubServer's
 * fileImages array. seed runs before each test and adds two Land Documents pages for farmer 1003
 * only when page 1 is absent, so a server reused by ensureStarted is not seeded twice. The first
 * test checks the rows listed for several farmer and category choices, and what happens when the
 * category list is empty. The second test replaces page 2 through the camera and the crop, uploads
 * it, and checks that only that page changed on the server. Helpers open the screens from the home
 * menu, wait on asynchronous loads, and build JPEG pages of random pixels.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrolia.Hc.server.WebserviceCall;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Random;

import stubserver.StubServer;

/** A farmer's uploaded images viewed and replaced from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewEditTest {

    private StubServer server;

    /** Farmer 1003's two land documents, stored as FileUploadPage stores them. */
    @Before
    public void seed() throws Exception {
        server = StubServer.ensureStarted();
        TestSupport.forgetFileProviderFolders();
        // ensureStarted can return a server already used by earlier tests, so the pages are added
        // only when page 1 is not stored yet.
        if (stored("1") == null) {
            for (String sno : new String[]{"1", "2"}) {
                JsonObject image = new JsonObject();
                image.addProperty("FARMER_ID", "1003");
                image.addProperty("CATEGORYID", "2");
                image.addProperty("CATEGORYNAME", "Land Documents");
                image.addProperty("IMAGE_SNO", sno);
                // Each page is a 40-pixel JPEG, Base64-encoded in the form the server keeps.
                image.addProperty("FILEPROCESSINGIMAGE", Base64.getEncoder().encodeToString(photo(40)));
                server.store.getAsJsonArray("fileImages").add(image);
            }
        }
    }

    @Test
    public void theImagesOfAFarmerAndCategoryAreListed() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        DocumentView view = viewLandDocuments(home);
        LinearLayout rows = view.findViewById(R.id.document_view_imgs_ll);
        // labels joins each row's file name as category-serial followed by a semicolon, in row
        // order.
        assertEquals("Land Documents-1;Land Documents-2;", labels(rows));

        // another farmer with no land documents: the first farmer's rows go
        ((EditText) view.findViewById(R.id.Farmer_IdEt)).setText("1002");
        // Land Documents is still selected, so farmer 1002 finds nothing. The rows of farmer 1003
        // must be cleared, not left on screen.
        view.findViewById(R.id.view_document_btn).performClick();
        assertEquals("Data Not Found", TestSupport.dialogMessage());
        assertEquals(0, rows.getChildCount());
        // Resetting forgets the dialogs shown so far, so the next check reads a dialog from the
        // next step.
        ShadowDialog.reset();

        // a farmer with nothing uploaded
        ((EditText) view.findViewById(R.id.Farmer_IdEt)).setText("1002");
        select(view, "Final Invoice");
        view.findViewById(R.id.view_document_btn).performClick();
        assertEquals("Data Not Found", TestSupport.dialogMessage());
        assertEquals(0, rows.getChildCount());

        // no categories on the server: submit asks for a document on both screens
        JsonArray categories = server.store.remove("fileCategories").getAsJsonArray();
        server.store.add("fileCategories", new JsonArray());
        try {
            // A new View screen is opened so that it loads the emptied category list.
            view = Robolectric.buildActivity(DocumentView.class, open(home, "View Documents")).setup().get();
            ((EditText) view.findViewById(R.id.Farmer_IdEt)).setText("1003");
            view.findViewById(R.id.view_document_btn).performClick();
            assertEquals("Please Select Document", TestSupport.alertMessage());
            ShadowDialog.reset();
            DocumentEdit edit = Robolectric.buildActivity(DocumentEdit.class, editDocuments(home)).setup().get();
            edit.findViewById(R.id.edit_document_btn).performClick();
            assertEquals("Please Select Document", TestSupport.alertMessage());
        } finally {
            server.store.add("fileCategories", categories);
        }
    }

    @Test
    public void aReplacedImageIsStoredAndTheScreenCleared() {
        Home_Act1 home = LoginTest.loginToHome("dco01", "dco@123");
        DocumentEdit edit = Robolectric.buildActivity(DocumentEdit.class, editDocuments(home)).setup().get();
        // editDocuments entered 1003 in the menu dialog, and the screen shows that id in its
        // farmer field.
        assertEquals("1003", ((EditText) edit.findViewById(R.id.Farmer_IdEt_edit)).getText().toString());
        LinearLayout rows = edit.findViewById(R.id.document_view_imgs_ll);

        select(edit, "Land Documents");
        edit.findViewById(R.id.edit_document_btn).performClick();
        // The rows load asynchronously, so the test polls until both land pages are listed.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Land Documents-1;Land Documents-2;", labels(rows));

        // the second page: Edit, then the camera and the crop
        View row = rows.getChildAt(1);
        // Row 1 is page 2. Its edit link opens a dialog whose Edit button leads to the capture
        // choice.
        row.findViewById(R.id.edtfile_Tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_btn).performClick();
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is simulated by writing a 600-pixel JPEG to the EXTRA_OUTPUT Uri the screen
        // supplied. The test then answers RESULT_OK with no data, because the image already sits
        // at that Uri.
        try (OutputStream out = edit.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo(600));
        } catch (Exception e) {
            // Any stream failure becomes an AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // The camera result makes the screen start the crop activity, whose intent is taken from
        // the shadow and run.
        Intent cropRequest = shadowOf(edit).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        // The button bar is the second child of the first view under the content root, and its
        // second child is tapped to crop. This index path depends on the cropper's layout.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The cropper's own result code and intent are delivered back to the edit screen, as a
        // finished activity's result would be.
        shadowOf(edit).receiveResult(cropRequest, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, row.findViewById(R.id.uploaded_image_Iv).getVisibility());

        // Both pages are read before the upload, so the test can show that page 1 kept its image
        // and page 2 changed.
        String first = stored("1");
        String second = stored("2");
        edit.findViewById(R.id.edit_upload_document_btn).performClick();
        assertEquals("Land Documents Uploaded Successfully", TestSupport.alertMessage());
        // The success dialog is held here so its OK button can be pressed after the user's own
        // photo is placed in Pictures.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(first, stored("1"));
        assertNotEquals(second, stored("2"));

        // OK clears the screen and keeps the user's own photos in Pictures
        File ownPhoto = TestSupport.ownPhoto(photo(40));
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK clears the screen asynchronously, so the test waits until no rows remain.
        TestSupport.waitFor(() -> rows.getChildCount() == 0);
        assertEquals(View.GONE, edit.findViewById(R.id.edit_upload_document_btn).getVisibility());
        assertTrue(ownPhoto.exists());
        // No files may remain directly in the app's external Pictures folder, while the user's
        // photo checked above must survive.
        assertEquals(0, edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles(File::isFile).length);

        // the view then shows the new page
        viewLandDocuments(home);
        // WebserviceCall keeps the last fetched list in a static field. Its second entry must hold
        // the replaced page exactly as the server now stores it.
        assertEquals(stored("2"), WebserviceCall.MipFarmerViewDocumentsJSONarray.optJSONObject(1).optString("FileProcessingImage"));
    }

    /** Opens View Documents from the menu on farmer 1003's land documents and waits for its two rows. */
    private static DocumentView viewLandDocuments(Home_Act1 home) {
        DocumentView view = Robolectric.buildActivity(DocumentView.class, open(home, "View Documents")).setup().get();
        ((EditText) view.findViewById(R.id.Farmer_IdEt)).setText("1003");
        LinearLayout rows = view.findViewById(R.id.document_view_imgs_ll);
        select(view, "Land Documents");
        view.findViewById(R.id.view_document_btn).performClick();
        // The page rows are added after the fetch returns, so the helper waits until both are
        // present before returning.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        return view;
    }

    /** The image the server keeps for farmer 1003's land document of that serial, or null. */
    private String stored(String sno) {
        // The first image matching farmer 1003, category 2 and the serial is returned, and null is
        // returned when none matches.
        for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("FARMER_ID").getAsString().equals("1003") && image.get("CATEGORYID").getAsString().equals("2")
                    && image.get("IMAGE_SNO").getAsString().equals(sno)) {
                return image.get("FILEPROCESSINGIMAGE").getAsString();
            }
        }
        return null;
    }

    /** Enters farmer 1003 in the menu's Edit Documents entry; the screen it starts. */
    private static Intent editDocuments(Home_Act1 home) {
        // The menu entry asks for a farmer id in an AlertDialog. 1003 is typed there and confirmed
        // with the positive button.
        TestSupport.clickEntry(home, "Edit Documents");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.farmer_id_et)).setText("1003");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = started(home);
        // The screen is started with the id given the HP prefix, so 1003 becomes HP1003.
        assertEquals("HP1003", intent.getStringExtra("FARMER_ID"));
        return intent;
    }

    /** Taps the menu entry; the screen it starts. */
    private static Intent open(Home_Act1 home, String entry) {
        TestSupport.clickEntry(home, entry);
        return started(home);
    }

    /** The screen the menu starts once the categories have come. */
    private static Intent started(Home_Act1 home) {
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take it
        // once it has appeared.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The spinner is set to every position whose item equals the category. The helper then waits
     * until the selection reads back, and the wait cannot be met if no item matches.
     */
    private static void select(Activity screen, String category) {
        Spinner spinner = screen.findViewById(R.id.DocumentSP);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(category)) {
                spinner.setSelection(i);
            }
        }
        TestSupport.waitFor(() -> spinner.getSelectedItem().equals(category));
    }

    /**
     * Builds the "category-serial;" string from each row's file name text view, in row order.
     */
    private static String labels(LinearLayout rows) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.append(((TextView) rows.getChildAt(i).findViewById(R.id.uploaded_fileName_Tv)).getText()).append(';');
        }
        return labels.toString();
    }

    /**
     * A counter that seeds each Random, so successive photos get different seeds and different
     * pixels.
     */
    private static int photos;

    /** A new square JPEG of noise; at 600 pixels well over the 200 KB the screen asks for. */
    private static byte[] photo(int side) {
        Random random = new Random(++photos);
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel is opaque black OR-ed with a random 24-bit colour. nextInt's bound is
            // exclusive, so 0xFFFFFF itself is never drawn.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Random noise at JPEG quality 95 compresses poorly, which keeps even a small page far
        // larger than a flat image.
        Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
