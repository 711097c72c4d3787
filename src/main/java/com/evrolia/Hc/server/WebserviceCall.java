package com.evrolia.Hc.server;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.Xml;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.RI.InvoiceComponents;
import com.evrolia.RI.ProbByFrmrs;
import com.evrolia.horticulture.CommonFunctions;
import com.evrolia.horticulture.DocumentAuthentication;
import com.evrolia.horticulture.FileUploadPage;
import com.evrolia.horticulture.HomeData;
import com.evrolia.horticulture.Home_Act1;
import com.evrolia.horticulture.Login_Page;
import com.evrolia.horticulture.R;
import com.evrolia.horticulture.RandomInspectionAct;
import com.evrolia.rdservices.model.ChangeSupplier.FarmerDetails_Model;
import com.evrolia.rdservices.model.ChangeSupplier.MICompany_Model;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's link to the department's SOAP web service. A screen sets the static request fields
 * and starts the method through CheckConnection and ParseThread; the method here posts the SOAP
 * request to the address in the service_url setting, keeps the answer in the static answer
 * fields that the screens read, and returns the handler code the calling screen waits for.
 */
public class WebserviceCall {

    static final String NAMESPACE = "http://tempuri.org/";

    /** The reason shown when a call fails (codes 100, 11, 98, 21) or is refused. */
    public static String Error;

    // answers
    public static Map<String, String> Login_Details = new HashMap<>();
    public static JSONObject MipFarmerGeneralDeatilsJSONObject;
    public static JSONArray MipFarmerCropDeatilsJSONArray, MipFarmerComponentDeatilsJSONArray,
            spNeedsRectificationDeatilsJSONArray, spRecommendedforPaymenttDeatilsJSONArray;
    public static JSONArray MipFarmerFileTypeDeatilsJSONarray, MipFarmerFileTypeADeatilsJSONarray,
            MipFarmerFileTypeBDeatilsJSONarray, MipFarmerFileProcessingImageSNO,
            MipFarmerFileProcessingEditableDocuments, MipFarmerFileProcessingAuthenticationDetails,
            MipFarmerDocCatListJsonArray, MipFarmerDocEditCatListJsonArray,
            MipFarmerViewDocumentsJSONarray, afssFarmerDetailsJsonArray;
    public static List<HashMap<String, String>> data = new ArrayList<>();
    public static ArrayList<InvoiceComponents> componentList = new ArrayList<>();
    public static Map<String, String> districtMiCompaniesMap = new HashMap<>();
    public static Iterable<String> ASSResources;
    public static ArrayList<ProbByFrmrs> ASSProblems = new ArrayList<>();
    public static String serverResponse, serverUploadcount, fileType, AadharResponse;
    public static ArrayList<MICompany_Model> micomAl = new ArrayList<>();
    public static FarmerDetails_Model farmer_details_model;

    // requests
    public static HashMap<String, String> finalInspectionData, Farmer_Self_Reg_Details;
    public static HashMap<String, String> RIData = new HashMap<>(), AFSSData = new HashMap<>();
    public static StringBuilder fileProcessingDetails, fileProcessing_edit_xmlData;
    /** The "Land..." documents of a stage-A upload, sent by Mi_FileProccessing_Land_UploadDocuments. */
    public static StringBuilder fileProcessingLandDetails;
    public static StringBuilder riComponentsXML, riImageFilesXml, villageXML, assResXml,
            farmerProblems_XML, assImageFilesXml;
    public static String selectedFarmerId, selectedcatId, selectedDistrict, AFSS_FARMER_ID,
            MipFileFarmerAadhar, authenticateUserType, UVID, whichUIDAIDevice;

    private final Context context;

    public WebserviceCall(Context context) {
        this.context = context;
    }

    /** A SOAP fault answered by the service; its message is the fault string. */
    public static class SoapFault extends Exception {
        public SoapFault(String message) {
            super(message);
        }
    }

    /**
     * Checks the user id and password that Login_Page set. On success Login_Details holds every
     * field of the answer (ROLE_ID, DistrictId, SupplierId and the role lists) and the code is
     * 1000; a refusal gives 1001 with the server's reason in Error.
     */
    public int CheckUserAuthentication() throws Exception {
        JSONObject answer = new JSONObject(call("CheckUserAuthentication",
                "UserId", Login_Page.UserId, "Password", Login_Page.PWd));
        if (refused(answer)) {
            return 1001;
        }
        Login_Details = toMap(answer);
        return 1000;
    }

    /**
     * Replaces the rows of the local Crop_Master with the server's crop list and marks the crop
     * master downloaded. Runs on BackgroundService's thread; a failure leaves the table and the
     * mark as they were, so the next login starts it again.
     */
    public void cropUpdateService() {
        try {
            JSONArray crops = new JSONArray(call("crop"));
            DBAdapter db = new DBAdapter(context).open();
            db.getSqliteDb().beginTransaction();
            try {
                db.deleteTableData("Crop_Master");
                for (int i = 0; i < crops.length(); i++) {
                    ContentValues row = new ContentValues();
                    for (String column : new String[]{"Crop_Type_Description", "Crop_Description", "Fin_Year", "Crop_Type_Code", "Crop_Code"}) {
                        row.put(column, crops.getJSONObject(i).optString(column));
                    }
                    db.insertTableData("Crop_Master", row);
                }
                db.getSqliteDb().setTransactionSuccessful();
            } finally {
                db.getSqliteDb().endTransaction();
                db.close();
            }
            CommonFunctions.setDidCropMasterDownload(context, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The farmers the logged-in officer may inspect, one map a farmer in data with every field of
     * the answer as text (finalInvoiceJson holds the farmer's invoice components for offline use);
     * 1000, or 1001 when there are none.
     */
    public int MIP_Get_RandomInspectionDetails() throws Exception {
        JSONArray answer = new JSONArray(call("MIP_Get_RandomInspectionDetails", "UserId", Login_Page.UserId));
        List<HashMap<String, String>> farmers = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            farmers.add(toMap(answer.getJSONObject(i)));
        }
        data = farmers;
        return farmers.isEmpty() ? 1001 : 1000;
    }

    /**
     * The invoice components of RandomInspectionAct's farmer into componentList (entries carrying
     * "Message" are none); 135, on which the screen only closes its progress, or 134 when there
     * are none.
     */
    public int MIP_Get_Component_Details() throws Exception {
        JSONArray answer = new JSONArray(call("MIP_Get_Component_Details",
                "Farmer_Id", RandomInspectionAct.FarmerId, "Request_Id", RandomInspectionAct.RequestId));
        ArrayList<InvoiceComponents> components = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject c = answer.getJSONObject(i);
            if (c.has("Message")) {
                continue;
            }
            InvoiceComponents ic = new InvoiceComponents();
            ic.setFarmerId(RandomInspectionAct.FarmerId);
            ic.setComponentId(c.optString("id"));
            ic.setItem(c.optString("Item"));
            ic.setSize(c.optString("Size"));
            ic.setUnitCost((float) c.optDouble("UNITCOST", 0));
            ic.setSection(c.optString("Section"));
            ic.setQuantity(c.optInt("Item_Quantity"));
            ic.setMakeBrand(c.optString("Brand"));
            components.add(ic);
        }
        componentList.clear();
        componentList.addAll(components);
        return components.isEmpty() ? 134 : 135;
    }

    /**
     * Sends the random inspection: every RIData field as its own parameter, with the components
     * (riComponentsXML) and the photos (riImageFilesXml); 8787 when stored, 1 with the server's
     * reason in Error when it knows no such farmer.
     */
    public int MIP_Insert_RandomInspection_Details() throws Exception {
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> field : RIData.entrySet()) {
            params.add(field.getKey());
            params.add(field.getValue());
        }
        params.add("ComponentsXML");
        params.add(riComponentsXML.toString());
        params.add("PhotosXML");
        params.add(riImageFilesXml.toString());
        JSONObject answer = new JSONObject(call("MIP_Insert_RandomInspection_Details", params.toArray(new String[0])));
        if (refused(answer)) {
            return 1;
        }
        return 8787;
    }

    /**
     * The MI suppliers of selectedDistrict into districtMiCompaniesMap (name to supplier id, in
     * the server's order), code 44.
     */
    public int Get_Distrct_MICompanies() throws Exception {
        JSONArray answer = new JSONArray(call("Get_Distrct_MICompanies", "DistrictId", selectedDistrict));
        districtMiCompaniesMap = new LinkedHashMap<>();
        for (int i = 0; i < answer.length(); i++) {
            districtMiCompaniesMap.put(answer.getJSONObject(i).getString("SUPPLIER_NAME"), answer.getJSONObject(i).getString("SUPPLIER_ID"));
        }
        return 44;
    }

    /**
     * Sends every field of Farmer_Self_Reg_Details; the server's message, whether it registered
     * the farmer or refused, goes into serverResponse with code 24.
     */
    public int InsertFArmerRegDetails() throws Exception {
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> field : Farmer_Self_Reg_Details.entrySet()) {
            params.add(field.getKey());
            params.add(field.getValue());
        }
        serverResponse = new JSONObject(call("InsertFArmerRegDetails", params.toArray(new String[0]))).optString("Message");
        return 24;
    }

    /**
     * The rows (one a category) of the user's farmers whose files still wait for the farmer's or
     * the DCO's authentication, into MipFarmerFileProcessingAuthenticationDetails; code 1110.
     */
    public int Get_Mip_DCO_AuthenticationDetails() throws Exception {
        MipFarmerFileProcessingAuthenticationDetails = new JSONArray(call("Get_Mip_DCO_AuthenticationDetails",
                "UserId", Login_Page.UserId));
        return 1110;
    }

    /**
     * Sends the farmer's or the DCO's (authenticateUserType) fingerprint capture for the farmer's
     * file with the Aadhaar number or VID in UVID; the server's answer goes to AadharResponse,
     * code 3000.
     */
    public int Insert_Authenticate_Farmer_Supplier_L1() throws Exception {
        JSONObject answer = new JSONObject(call("Insert_Authenticate_Farmer_Supplier_L1",
                "FarmerId", Home_Act1.Farmer_ID, "UserType", authenticateUserType, "UVID", UVID,
                "CategoryIds", DocumentAuthentication.selectedCatId, "Device", whichUIDAIDevice,
                "PidData", pidXml(), "CreatedBy", Login_Page.UserId));
        AadharResponse = answer.optString("Message");
        return 3000;
    }

    /** The capture of the device that whichUIDAIDevice names, written back as PID_DATA XML. */
    private static String pidXml() throws Exception {
        Object pid = "FM220U_L1".equals(whichUIDAIDevice) ? HomeData.apclFM220UL1PIDData
                : "ALL_NEW_DEVICES".equals(whichUIDAIDevice) ? HomeData.mantraPidData : HomeData.pidData;
        StringWriter xml = new StringWriter();
        new Persister().write(pid, xml);
        return xml.toString();
    }

    /**
     * Marks the farmer's file authenticated by the parties whose authentication the server holds,
     * for the categories in selectedCatId: code 22 with the answer in serverResponse, 1002 for a
     * farmer without a file, else 20 with the reason in Error.
     */
    public int MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING() throws Exception {
        JSONObject answer = new JSONObject(call("MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING",
                "FarmerId", Home_Act1.Farmer_ID, "CategoryIds", DocumentAuthentication.selectedCatId,
                "CreatedBy", Login_Page.UserId));
        if ("1".equals(answer.optString("Status"))) {
            serverResponse = answer.optString("Message");
            return 22;
        }
        Error = answer.optString("Message");
        return "2".equals(answer.optString("Status")) ? 1002 : 20;
    }

    /**
     * The after-sales set-up: the resource persons a campaign can list (ASSResources) and the
     * problems farmers may tell of (ASSProblems); code 1000.
     */
    public int Get_ASS_Financialyears() throws Exception {
        JSONObject answer = new JSONObject(call("Get_ASS_Financialyears", "UserId", Login_Page.UserId));
        JSONArray resources = answer.getJSONArray("Resources");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < resources.length(); i++) {
            names.add(resources.getString(i));
        }
        ASSResources = names;
        ASSProblems = new Gson().fromJson(answer.getJSONArray("Problems").toString(),
                new TypeToken<ArrayList<ProbByFrmrs>>() { }.getType());
        return 1000;
    }

    /**
     * The name, phone and financial year of farmer "HP" + AFSS_FARMER_ID into
     * afssFarmerDetailsJsonArray: 1564, or 1566 when the farmer is not found.
     */
    public int MIP_GET_FARMERDETAILS_ASS() throws Exception {
        afssFarmerDetailsJsonArray = new JSONArray(call("MIP_GET_FARMERDETAILS_ASS", "strFarmerId", "HP" + AFSS_FARMER_ID));
        return afssFarmerDetailsJsonArray.length() > 0 ? 1564 : 1566;
    }

    /**
     * Sends the campaign record (AFSSData) with its villages, resource persons, farmers' problems
     * and photos: 8989 when stored, else 1001 with the server's reason in Error.
     */
    public int Insert_Farmer_ASS_Details() throws Exception {
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> field : AFSSData.entrySet()) {
            params.add(field.getKey());
            params.add(field.getValue());
        }
        Collections.addAll(params, "villageXML", villageXML.toString(), "assResXml", assResXml.toString(),
                "farmerProblems_XML", farmerProblems_XML.toString(), "assImageFilesXml", assImageFilesXml.toString());
        JSONObject answer = new JSONObject(call("Insert_Farmer_ASS_Details", params.toArray(new String[0])));
        if (refused(answer)) {
            return 1001;
        }
        return 8989;
    }

    /**
     * The general details of the farmer in Home_Act1.Farmer_ID, for the final inspection, with the
     * further-action types (needs rectification, recommended for payment): 1000, or 1001 with the
     * server's reason in Error.
     */
    public int Mip_FarmerGeneralDeatils() throws Exception {
        JSONObject answer = new JSONObject(call("Mip_FarmerGeneralDeatils", "FarmerId", Home_Act1.Farmer_ID));
        if (refused(answer)) {
            return 1001;
        }
        MipFarmerGeneralDeatilsJSONObject = answer.getJSONObject("Farmer");
        spNeedsRectificationDeatilsJSONArray = answer.getJSONArray("NeedsRectification");
        spRecommendedforPaymenttDeatilsJSONArray = answer.getJSONArray("RecommendedForPayment");
        return 1000;
    }

    /**
     * The crops and the final invoice's components of the farmer in Home_Act1.Farmer_ID: 1000, or
     * 1001 with the server's reason in Error.
     */
    public int Mip_FarmerCropDeatils() throws Exception {
        JSONObject answer = new JSONObject(call("Mip_FarmerCropDeatils", "FarmerId", Home_Act1.Farmer_ID));
        if (refused(answer)) {
            return 1001;
        }
        MipFarmerCropDeatilsJSONArray = answer.getJSONArray("Crops");
        MipFarmerComponentDeatilsJSONArray = answer.getJSONArray("Components");
        return 1000;
    }

    /**
     * Sends the final inspection that FinalInspection put in finalInspectionData, one parameter a
     * key. 1100 with the number of records stored in serverUploadcount, or 1001 with the reason.
     */
    public int InsertFinalInspectionDetails() throws Exception {
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> entry : finalInspectionData.entrySet()) {
            params.add(entry.getKey());
            params.add(entry.getValue());
        }
        JSONObject answer = new JSONObject(call("InsertFinalInspectionDetails", params.toArray(new String[0])));
        if (refused(answer)) {
            return 1001;
        }
        serverUploadcount = answer.optString("Count");
        return 1100;
    }

    /** The MI suppliers of the user's district into micomAl, code 100. */
    public int GetDistrictWiseMICompanies() throws Exception {
        micomAl = new Gson().fromJson(call("GetDistrictWiseMICompanies", "DistrictId", Login_Details.get("DistrictId")),
                new TypeToken<ArrayList<MICompany_Model>>() { }.getType());
        return 100;
    }

    /**
     * The details and current supplier of farmer Login_Page.Fid into farmer_details_model, code
     * 100; else 1001 with the server's reason in AadharResponse.
     */
    public int GetFarmerGenDetailsForMICompanyChange() throws Exception {
        JSONObject answer = new JSONObject(call("GetFarmerGenDetailsForMICompanyChange", "FarmerId", Login_Page.Fid));
        if (!"1".equals(answer.optString("Status"))) {
            AadharResponse = answer.optString("Message");
            return 1001;
        }
        farmer_details_model = new Gson().fromJson(answer.getJSONObject("Farmer").toString(), FarmerDetails_Model.class);
        return 100;
    }

    /**
     * The farmer file of Home_Act1.Farmer_ID: its details, its document categories (of its own
     * stage, of stage A and of stage B) and the serials of the images already uploaded. 1000 when
     * found, 1 when the farmer is unknown.
     */
    public int Mip_FarmerGeneralDeatils_FileProcessing() throws Exception {
        JSONObject answer = new JSONObject(call("Mip_FarmerGeneralDeatils_FileProcessing",
                "FarmerId", Home_Act1.Farmer_ID, "UserId", Login_Page.UserId));
        if (refused(answer)) {
            return 1;
        }
        MipFarmerGeneralDeatilsJSONObject = answer.getJSONObject("GeneralDetails");
        MipFarmerFileTypeDeatilsJSONarray = answer.getJSONArray("FileTypes");
        MipFarmerFileTypeADeatilsJSONarray = answer.getJSONArray("FileTypesA");
        MipFarmerFileTypeBDeatilsJSONarray = answer.getJSONArray("FileTypesB");
        MipFarmerFileProcessingImageSNO = answer.getJSONArray("ImageSNO");
        return 1000;
    }

    /**
     * Sends fileProcessingDetails. 1000 when stored, 2000 when stored and land documents remain
     * in fileProcessingLandDetails, 1001 when refused.
     */
    public int Mi_FileProccessing_UploadDocuments() throws Exception {
        int code = uploadCode(call("Mi_FileProccessing_UploadDocuments", "FileProcessingDetails",
                String.valueOf(fileProcessingDetails), "UserId", Login_Page.UserId));
        boolean landLeft = fileProcessingLandDetails != null && fileProcessingLandDetails.indexOf("<FileProcessingtable>") >= 0;
        return code == 1000 && landLeft ? 2000 : code;
    }

    /** Sends fileProcessingLandDetails, the land documents: 1000 when stored, 1001 when refused. */
    public int Mi_FileProccessing_Land_UploadDocuments() throws Exception {
        return uploadCode(call("Mi_FileProccessing_Land_UploadDocuments", "FileProcessingDetails",
                String.valueOf(fileProcessingLandDetails), "UserId", Login_Page.UserId));
    }

    private static int uploadCode(String result) throws Exception {
        JSONObject answer = new JSONObject(result);
        Error = answer.optString("Message");
        return "1".equals(answer.optString("Status")) ? 1000 : 1001;
    }

    /**
     * The stored image of the serial FileUploadPage asks for (farmerId, CATEGORY_ID, IMAGESNO) in
     * MipFarmerFileProcessingEditableDocuments: 1110, or 1002 when there is none.
     */
    public int Mip_FileProcessingEditableDocuments() throws Exception {
        MipFarmerFileProcessingEditableDocuments = new JSONArray(call("Mip_FileProcessingEditableDocuments",
                "FarmerId", FileUploadPage.farmerId, "CategoryId", FileUploadPage.CATEGORY_ID,
                "ImageSno", FileUploadPage.IMAGESNO));
        return MipFarmerFileProcessingEditableDocuments.length() > 0 ? 1110 : 1002;
    }

    /** The document categories DocumentView offers (CATEGORYNAME, CategoryID) in MipFarmerDocCatListJsonArray; 1000. */
    public int Mip_FileProcessing_CategoriesList() throws Exception {
        MipFarmerDocCatListJsonArray = new JSONArray(call("Mip_FileProcessing_CategoriesList"));
        return 1000;
    }

    /** The document categories DocumentEdit offers (CATEGORYNAME, CATEGORYID) in MipFarmerDocEditCatListJsonArray; 1000. */
    public int Mip_Edit_FileProcessing_CategoriesList() throws Exception {
        MipFarmerDocEditCatListJsonArray = new JSONArray(call("Mip_Edit_FileProcessing_CategoriesList"));
        return 1000;
    }

    /**
     * The images stored for selectedFarmerId in category selectedcatId, by serial, in
     * MipFarmerViewDocumentsJSONarray: 1110, or 1001 when there are none.
     */
    public int Mip_Get_FileProcessing_Images() throws Exception {
        MipFarmerViewDocumentsJSONarray = new JSONArray(call("Mip_Get_FileProcessing_Images",
                "FarmerId", selectedFarmerId, "CategoryId", selectedcatId));
        return MipFarmerViewDocumentsJSONarray.length() > 0 ? 1110 : 1001;
    }

    /** Sends the replaced images in fileProcessing_edit_xmlData: 2000 when stored, 1002 when refused. */
    public int UpdateFileProcessingDetails() throws Exception {
        JSONObject answer = new JSONObject(call("UpdateFileProcessingDetails", "FileProcessingDetails",
                String.valueOf(fileProcessing_edit_xmlData), "UserId", Login_Page.UserId));
        Error = answer.optString("Message");
        return "1".equals(answer.optString("Status")) ? 2000 : 1002;
    }

    /**
     * The current file type (I, A or B) of the farmer in Home_Act1.Farmer_ID into fileType: 1001,
     * or 1 when the server knows no such farmer.
     */
    public int GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus() throws Exception {
        JSONObject answer = new JSONObject(call("GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus",
                "FarmerId", Home_Act1.Farmer_ID));
        if (refused(answer)) {
            return 1;
        }
        fileType = answer.optString("FILEPROCESSING_TYPE");
        return 1001;
    }

    /**
     * Sends the documents this login kept offline (DocumentsUpload, IsSync 'N') for the farmer in
     * Home_Act1.Farmer_ID, in the XML of the online upload, and marks them IsSync 'Y' once stored:
     * 12, or 9088 with the server's reason in Error.
     */
    public int UploadOfflineDocuments() throws Exception {
        String where = "Login_Id=? and Password=? and Farmer_Id=? and IsSync='N'";
        String[] args = {Login_Page.UserId, Login_Page.PWd, Home_Act1.Farmer_ID};
        DBAdapter db = new DBAdapter(context).open();
        try {
            StringBuilder xml = new StringBuilder("<DocumentElement>");
            Cursor c = db.getRawQureyCursorFromDB("select Category_Id,Image_Sno,strprocessingfileImage from DocumentsUpload where " + where, args);
            while (c.moveToNext()) {
                xml.append("<FileProcessingtable><FARMER_ID>").append(Home_Act1.Farmer_ID).append("</FARMER_ID><CATEGORYID>")
                        .append(c.getString(0)).append("</CATEGORYID><FILEPROCESSINGIMAGE>").append(c.getString(2))
                        .append("</FILEPROCESSINGIMAGE><CREATEDBY>").append(Login_Page.UserId)
                        .append("</CREATEDBY><UPLOADSTATUS>OF</UPLOADSTATUS><IMAGE_SNO>").append(c.getString(1))
                        .append("</IMAGE_SNO></FileProcessingtable>");
            }
            c.close();
            xml.append("</DocumentElement>");
            JSONObject answer = new JSONObject(call("UploadOfflineDocuments", "FileProcessingDetails", xml.toString(),
                    "UserId", Login_Page.UserId));
            if (refused(answer)) {
                return 9088;
            }
            ContentValues synced = new ContentValues();
            synced.put("IsSync", "Y");
            db.updateRowValues("DocumentsUpload", synced, where, args);
            return 12;
        } finally {
            db.close();
        }
    }

    /**
     * Sends the random inspection this login kept offline for the farmer in Home_Act1.Farmer_ID
     * (randominspection, isSynch 2022) with its components (FinalInvoiceComponents) and photos
     * (ri_field_photos), in the form of the online insert. Once stored the row's isSynch becomes 1
     * and its components and photos are removed: 9010, or 9088 with the server's reason in Error.
     */
    public int offlineRandomInspectionInsert() throws Exception {
        String[] args = {Home_Act1.Farmer_ID, Login_Page.UserId};
        DBAdapter db = new DBAdapter(context).open();
        try {
            Cursor ri = db.getRawQureyCursorFromDB("select * from randominspection where Farmer_Id=? and Login_Id=? and isSynch=2022", args);
            ri.moveToFirst();
            List<String> params = new ArrayList<>();
            String[][] fields = {{"Fin_Year", "Fin_Year"}, {"txtDateOfInspection", "inpspectionDate"},
                    {"quantitiesofmisystem", "hasQntyOfMiComponents"}, {"qualitytechstanfards", "hasTechnicalStandards"},
                    {"finalinvoiceamount", "amountReleased"}, {"amountvariation", "disallowedAmnt"},
                    {"amountrecovered", "recoverdAmount"}, {"penaltiesimposed", "panaltiesImposed"},
                    {"penaltyamount", "panaltyAmount"}, {"InspectionRemarks", "remarks"}, {"InspectionStatus", "isApproved"}};
            for (String[] field : fields) {
                Collections.addAll(params, field[0], ri.getString(ri.getColumnIndex(field[1])));
            }
            ri.close();
            Collections.addAll(params, "strfarmerid", Home_Act1.Farmer_ID, "strfilemode", "of", "misystemrectified", "N",
                    "struserid", Login_Page.UserId, "strroleid", Login_Details.get("ROLE_ID"));

            StringBuilder components = new StringBuilder("<DocumentElement>");
            Cursor c = db.getRawQureyCursorFromDB("select ItemID,Item,Size,Brand,UNITCOST,Item_Quantity,UNITCOST*Item_Quantity,cast(observedQuantity as integer),Section"
                    + " from FinalInvoiceComponents where Farmer_Id=? and Login_Id=?", args);
            String[] tags = {"ComponentId", "Item", "Size", "Make_Brand", "UnitCost", "Quantity", "Amount", "Observation", "Section"};
            while (c.moveToNext()) {
                components.append("<XMLDATA><Farmer_Id>").append(Home_Act1.Farmer_ID).append("</Farmer_Id>");
                for (int i = 0; i < tags.length; i++) {
                    components.append('<').append(tags[i]).append('>').append(c.getString(i)).append("</").append(tags[i]).append('>');
                }
                components.append("<Created_by>").append(Login_Page.UserId).append("</Created_by></XMLDATA>");
            }
            c.close();
            StringBuilder photos = new StringBuilder("<DocumentElement>");
            c = db.getRawQureyCursorFromDB("select fieldImage,COORDINATES_FIELD from ri_field_photos where Farmer_Id=? and Login_Id=?", args);
            while (c.moveToNext()) {
                photos.append("<FIELDPHOTOS><FARMER_ID>").append(Home_Act1.Farmer_ID).append("</FARMER_ID><FIELDPHOTO>")
                        .append(Base64.encodeToString(Files.readAllBytes(new File(c.getString(0)).toPath()), Base64.NO_WRAP))
                        .append("</FIELDPHOTO><COORDINATES_FIELD>").append(c.getString(1)).append("</COORDINATES_FIELD></FIELDPHOTOS>");
            }
            c.close();
            Collections.addAll(params, "ComponentsXML", components.append("</DocumentElement>").toString(),
                    "PhotosXML", photos.append("</DocumentElement>").toString());

            JSONObject answer = new JSONObject(call("offlineRandomInspectionInsert", params.toArray(new String[0])));
            if (refused(answer)) {
                return 9088;
            }
            ContentValues synced = new ContentValues();
            synced.put("isSynch", 1);
            db.updateRowValues("randominspection", synced, "Farmer_Id=? and Login_Id=? and isSynch=2022", args);
            db.deleteTableData("FinalInvoiceComponents", "Farmer_Id=? and Login_Id=?", args);
            db.deleteTableData("ri_field_photos", "Farmer_Id=? and Login_Id=?", args);
            return 9010;
        } finally {
            db.close();
        }
    }

    /**
     * Sends each final inspection this user kept on the device (InsertFinalInspectionDetails,
     * IsSync 'N'), its columns as the parameters of the online insert, and marks each one stored
     * IsSync 'Y': 9011 with the server's count of the last in serverUploadcount, or 9088 with the
     * server's reason in Error.
     */
    public int UploadInserGPSCoordinates() throws Exception {
        DBAdapter db = new DBAdapter(context).open();
        Cursor c = db.getRawQureyCursorFromDB("select * from InsertFinalInspectionDetails where Created_By=? and IsSync='N'",
                new String[]{Login_Page.UserId});
        try {
            while (c.moveToNext()) {
                List<String> params = new ArrayList<>();
                for (String column : c.getColumnNames()) {
                    if (!column.equals("rowId") && !column.equals("IsSync")) {
                        Collections.addAll(params, column, c.getString(c.getColumnIndex(column)));
                    }
                }
                JSONObject answer = new JSONObject(call("UploadInserGPSCoordinates", params.toArray(new String[0])));
                if (refused(answer)) {
                    return 9088;
                }
                serverUploadcount = answer.optString("Count");
                ContentValues synced = new ContentValues();
                synced.put("IsSync", "Y");
                db.updateRowValues("InsertFinalInspectionDetails", synced, "rowId=?", new String[]{c.getString(c.getColumnIndex("rowId"))});
            }
            return 9011;
        } finally {
            c.close();
            db.close();
        }
    }

    /** Whether the server refused (Status other than "1"); its reason goes into Error. */
    private static boolean refused(JSONObject answer) {
        if ("1".equals(answer.optString("Status"))) {
            return false;
        }
        Error = answer.optString("Message");
        return true;
    }

    /** Every field of the object, as text. */
    private static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /**
     * Posts the method with its parameters, given as name, value pairs, and returns the text of
     * its Result element.
     */
    String call(String method, String... params) throws IOException, SoapFault, XmlPullParserException {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + " xmlns=\"" + NAMESPACE + "\">");
        for (int i = 0; i < params.length; i += 2) {
            body.append('<').append(params[i]).append('>').append(escape(params[i + 1]))
                    .append("</").append(params[i]).append('>');
        }
        body.append("</").append(method).append("></soap:Body></soap:Envelope>");

        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.service_url)).openConnection();
        connection.setConnectTimeout(context.getResources().getInteger(R.integer.service_timeout));
        connection.setReadTimeout(context.getResources().getInteger(R.integer.service_timeout));
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", NAMESPACE + method);
        try {
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            return parseResult(readAll(in), method);
        } finally {
            connection.disconnect();
        }
    }

    /** Reads the text of the method's Result element from a SOAP answer, or throws its fault. */
    static String parseResult(String envelope, String method) throws XmlPullParserException, IOException, SoapFault {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(envelope));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals(method + "Result")) {
                return parser.nextText();
            }
            if (parser.getName().equals("faultstring")) {
                throw new SoapFault(parser.nextText());
            }
        }
        throw new XmlPullParserException("No " + method + "Result in the answer");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
