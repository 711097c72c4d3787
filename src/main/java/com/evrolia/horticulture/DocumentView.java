/*
 * Lets a user pick a document category and enter a farmer ID, then fetches and lists that farmer's
 * images for that category. onCreate fills the spinner from the category array already held in
 * WebserviceCall, and choosing a category stores its name and CategoryID in static fields. The
 * submit button stores the prefixed farmer ID, then Loaddata starts the request through
 * CheckConnection. Loaddata's handler reacts to the result code; on success it saves each returned
 * Base64 image to the media store and adds one row per image, keeping each path in filepathsList.
 * Tapping a row's label reads that map and opens the image in a custom dialog.
 */
package com.evrolia.horticulture;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentView extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    Handler mHandler;
    CheckConnection conn_obj;
    ActionBar ab;
    Spinner DocumentSP;
    /**
     * Static, so the last chosen category name, trimmed, outlives this activity; only the spinner
     * listener sets it.
     */
    public static String slelectedDocument = "";
    Button view_document_btn;
    EditText Farmer_IdEt;
    /**
     * Path of the most recently decoded image, or null when that row had no image; each row keeps
     * its own path in filepathsList.
     */
    String filePath = "";
    /**
     * Maps a row key to its saved image path, with null meaning the row had no image. Entries are
     * never removed, so a later load overwrites keys that have the same label.
     */
    public HashMap<String, String> filepathsList;
    LinearLayout document_view_imgs_ll;
    /**
     * Spinner entries: a "---Select---" placeholder, then each distinct category name.
     */
    List <String> documentsList = null;
    /**
     * Result array of the latest load that returned rows, taken from WebserviceCall.
     */
    JSONArray viewDocumentsJsonArray;

    /**
     * Shows a non-cancelable progress dialog and asks CheckConnection to run methodName, handing
     * it a new handler for the outcome. The handler overrides dispatchMessage, so every message
     * passes through it. It first dismisses the progress dialog, then independent checks on the
     * what code pick the reaction; a code not listed only dismisses the progress.
     */
    private void Loaddata(final String methodName) {

        progressDialog = new ProgressDialog(this);

        mHandler = new Handler() {

            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (msg.what == 1001) {

                    // No images for this farmer and category: the rows of an earlier load go too.
                    document_view_imgs_ll.removeAllViews();
                    Dialogs.AlertDialog(DocumentView.this, "Data Not Found");
                }
                if (msg.what == 1) {
                    System.out.println("********No New Data************");
                    Toast toastMessage = Toast.makeText(DocumentView.this, " Valid input data", Toast.LENGTH_SHORT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View view = toastMessage.getView();
                        toastMessage.setGravity(Gravity.CENTER, 0, 0);
                        view.setBackgroundResource(R.color.red);
                    }
                    toastMessage.show();
                }
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    // The text shown is whatever WebserviceCall.Error holds when the message
                    // arrives.
                    Toast.makeText(DocumentView.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 101) {
                    System.out.println("********Error Occered************");
                    Dialogs.AlertDialog(DocumentView.this, WebserviceCall.Error);
                }
                if (msg.what == 11 || msg.what == 98 || msg.what == 21) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(DocumentView.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(DocumentView.this,"Timeout",Toast.LENGTH_LONG).show();
                }
                // Success: rebuilds the rows from WebserviceCall.MipFarmerViewDocumentsJSONarray.
                // If that array is null or empty nothing changes, and rows from an earlier load
                // stay on screen.
                if(msg.what == 1110){
                    if(WebserviceCall.MipFarmerViewDocumentsJSONarray != null && WebserviceCall.MipFarmerViewDocumentsJSONarray.length() > 0){

                        document_view_imgs_ll.removeAllViews();

                        viewDocumentsJsonArray = WebserviceCall.MipFarmerViewDocumentsJSONarray;

                        for(int i=0;i<viewDocumentsJsonArray.length();i++){

                            try {

                                JSONObject jsonObject = viewDocumentsJsonArray.getJSONObject(i);

                                String categoryName = jsonObject.optString("CATEGORYNAME");

                                // Inflated against the container for its layout params but not
                                // attached (false), since addView attaches it next.
                                View layout = getLayoutInflater().inflate(R.layout.fileuploaded_row, document_view_imgs_ll,false);

                                document_view_imgs_ll.addView(layout);

                                TextView uploaded_fileName_Tv = (TextView)layout.findViewById(R.id.uploaded_fileName_Tv);

                                // The label is the category plus a 1-based position, e.g. the
                                // third object of category Seeds gives "Seeds-3". Labels are
                                // therefore unique within one load, which keeps the map keys
                                // apart.
                                uploaded_fileName_Tv.setText(categoryName+"-"+String.valueOf(i+1));

                                String imageStr = jsonObject.optString("FileProcessingImage");

                                imageStr = imageStr.trim();

                                // Blank or missing image text stores a null path instead of
                                // decoding; optString gives an empty string for a missing key.
                                if(!imageStr.equalsIgnoreCase("")){

                                    // Decodes the Base64 text to bytes, then to a bitmap, saves it
                                    // to the media store and resolves the returned Uri to a file
                                    // path that the dialog loads later.
                                    byte[] imageBytes = Base64.decode(imageStr, Base64.DEFAULT);
                                    Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                                    Uri uri = getImageUri(DocumentView.this,decodedImage);

                                    filePath = FilePath.getPath(DocumentView.this,uri);

                                    // The key is the container's numeric id followed by the label,
                                    // e.g. id 7 and label "Seeds-3" give "7Seeds-3". Every row
                                    // shares the container id, so in practice the label alone
                                    // tells keys apart.
                                    filepathsList.put(document_view_imgs_ll.getId()+uploaded_fileName_Tv.getText().toString(), filePath);

                                    System.out.print("---" + filePath.toString());

                                }else{

                                    filePath = null;

                                    filepathsList.put(document_view_imgs_ll.getId()+uploaded_fileName_Tv.getText().toString(), null);

                                }

                                TextView tv = layout.findViewById(R.id.edtfile_Tv);

                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The path is looked up at click time by the label's
                                        // current text, so it finds whatever the latest load
                                        // stored under that label.
                                        String filePath1 = filepathsList.get(document_view_imgs_ll.getId()+uploaded_fileName_Tv.getText().toString());

                                        DocumentView.this.AlertDialogs1("Information!!", filePath1);

                                    }
                                });
                            } catch (JSONException e) {
                                // Only getJSONObject can throw here, before the row is added, so a
                                // bad entry gets no row. Later entries still load, and their
                                // numbering still counts the skipped one.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };

        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();


        // The check starts only after the handler exists and the progress dialog is showing,
        // because results arrive through that handler and its first step dismisses the dialog.
        conn_obj = new CheckConnection(context, mHandler, methodName);
        conn_obj.checkNetworkAvailability();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_view);
        context = DocumentView.this;

        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.menu_bg));
        ab.setTitle("View Documents");
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        filepathsList = new HashMap<>();
        DocumentSP = (Spinner)findViewById(R.id.DocumentSP);
        view_document_btn = (Button) findViewById(R.id.view_document_btn);
        Farmer_IdEt = (EditText) findViewById(R.id.Farmer_IdEt);
        document_view_imgs_ll = (LinearLayout) findViewById(R.id.document_view_imgs_ll);

        // The spinner is shown and filled only when the category array was loaded beforehand.
        // Otherwise it gets no adapter and its selection stays null, which submit treats as no
        // category chosen.
        if (WebserviceCall.MipFarmerDocCatListJsonArray != null && WebserviceCall.MipFarmerDocCatListJsonArray.length() > 0) {

            LinearLayout Document_spinner_LL = (LinearLayout) findViewById(R.id.Document_spinner_LL);
            Document_spinner_LL.setVisibility(View.VISIBLE);
            documentsList = new ArrayList<String>();
            documentsList.add("---Select---");

            for(int i=0;i<WebserviceCall.MipFarmerDocCatListJsonArray.length();i++) {

                try {
                    JSONObject jsonObject = WebserviceCall.MipFarmerDocCatListJsonArray.getJSONObject(i);
                    // Skips repeated names, e.g. two objects both named Seeds give one entry; the
                    // selection lookup then takes the first matching object's CategoryID.
                    if(!documentsList.contains(jsonObject.optString("CATEGORYNAME"))){
                        documentsList.add(jsonObject.optString("CATEGORYNAME"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            if(documentsList != null && documentsList.size() > 0){

                ArrayAdapter<String> documentSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, documentsList);
                documentSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                DocumentSP.setAdapter(documentSpinnerAdapter);
            }
        }

        DocumentSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Any selection, placeholder included, first clears the shown rows so they never
                // sit under a different category.
                document_view_imgs_ll.removeAllViews();
                if (!DocumentSP.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {


                    slelectedDocument = DocumentSP.getSelectedItem().toString().trim();
                    if (WebserviceCall.MipFarmerDocCatListJsonArray != null && WebserviceCall.MipFarmerDocCatListJsonArray.length() > 0) {

                        for(int i=0;i<WebserviceCall.MipFarmerDocCatListJsonArray.length();i++){

                            try {
                                JSONObject jsonObject = WebserviceCall.MipFarmerDocCatListJsonArray.getJSONObject(i);

                                // Matches ignoring case and surrounding spaces, and the first
                                // match wins. With no match, or with the placeholder chosen,
                                // selectedcatId keeps its previous value.
                                if(slelectedDocument.equalsIgnoreCase(jsonObject.optString("CATEGORYNAME").trim())){
                                    WebserviceCall.selectedcatId = jsonObject.optString("CategoryID").trim();
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Saves the bitmap to the shared media store under the title "Title" and returns the Uri
     * parsed from the string insertImage gives back. Each call adds a new media entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the input, stores the farmer ID for WebserviceCall and starts the image request
     * when a network is available.
     */
    public void viewDocumentSubmit(View v) {


        // Checks run in order: farmer ID first, then category (none loaded counts as none
        // chosen). Each failure returns before any request is made.
        if (Farmer_IdEt.getText().toString().isEmpty()) {
            ((EditText) findViewById(R.id.Farmer_IdEt)).requestFocus();
            ((EditText) findViewById(R.id.Farmer_IdEt)).setError("Enter Farmer ID");
            return;
        } else if (DocumentSP.getSelectedItem() == null || DocumentSP.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
            AlertDialogs("Information", "Please Select Document");

            DocumentSP.setFocusable(true);
            DocumentSP.setFocusableInTouchMode(true);
            DocumentSP.requestFocus();
            return;
        } else {
            ((EditText) findViewById(R.id.Farmer_IdEt)).setError(null);

            // Undoes the focusability a failed category check set, so the spinner stops taking
            // focus.
            DocumentSP.setFocusable(false);
            DocumentSP.setFocusableInTouchMode(false);
            DocumentSP.clearFocus();

            // The farmer ID is trimmed and given an "HP" prefix, e.g. " 1234 " becomes "HP1234".
            WebserviceCall.selectedFarmerId = "HP" + Farmer_IdEt.getText().toString().trim();


            // The network is checked here so that an alert can be shown instead of a progress
            // dialog; Loaddata then goes through CheckConnection on its own.
            if(CheckConnection.isNetworkAvailable(this)) {

                this.Loaddata("Mip_Get_FileProcessing_Images");

            } else {

                AlertDialogs("Information","Check Internet Connection");

            }

        }
    }

    /**
     * Back clears the static MipFileFarmerAadhar, then opens Home_Act1 before finishing, so back
     * leads to that screen rather than to whatever came before.
     */
    @Override
    public void onBackPressed() {

        WebserviceCall.MipFileFarmerAadhar = null;
        startActivity(new Intent(DocumentView.this, Home_Act1.class));
        finish();
    }

    /**
     * A non-cancelable message dialog; only its Ok button closes it.
     */
    public void AlertDialogs(String title, String messgae) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle(title);
        dialog.setMessage(messgae);

        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);

        dialog.show();

    }
    /**
     * Shows the image at filePath in a custom dialog with no title bar and a transparent window
     * background. Picasso loads the image from a file: URI into the layout's image view.
     */
    public void AlertDialogs1(String title, final String filePath) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog1);
        dialog.setCancelable(false);
        Animation animation = AnimationUtils.loadAnimation(DocumentView.this, R.anim.zoom_out);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.view_image);
        Picasso.with(this).load("file:" + filePath).into(imageView);

        Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
        // The OK button plays the zoom_out animation as the dialog opens; only that button closes
        // the dialog, since it is not cancelable.
        dialogButton.startAnimation(animation);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
