package com.evrolia.Hc.server;

import android.content.Context;
import android.util.Xml;

import com.evrolia.RI.InvoiceComponents;
import com.evrolia.horticulture.FileUploadPage;
import com.evrolia.horticulture.Home_Act1;
import com.evrolia.horticulture.Login_Page;
import com.evrolia.horticulture.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
    public static String serverResponse, serverUploadcount, fileType, AadharResponse;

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
        if (!"1".equals(answer.optString("Status"))) {
            Error = answer.optString("Message");
            return 1001;
        }
        Login_Details = new HashMap<>();
        for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Login_Details.put(key, answer.optString(key));
        }
        return 1000;
    }

    /**
     * The farmer file of Home_Act1.Farmer_ID: its details, its document categories (of its own
     * stage, of stage A and of stage B) and the serials of the images already uploaded. 1000 when
     * found, 1 when the farmer is unknown.
     */
    public int Mip_FarmerGeneralDeatils_FileProcessing() throws Exception {
        JSONObject answer = new JSONObject(call("Mip_FarmerGeneralDeatils_FileProcessing",
                "FarmerId", Home_Act1.Farmer_ID, "UserId", Login_Page.UserId));
        if (!"1".equals(answer.optString("Status"))) {
            Error = answer.optString("Message");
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
