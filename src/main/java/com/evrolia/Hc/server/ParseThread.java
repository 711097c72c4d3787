/*
 * Runs one WebserviceCall method on its own thread and reports back only through the handler. A
 * screen constructs it with its handler and a method name and calls start. run creates the
 * WebserviceCall on the new thread, runMethod picks the method by its exact name, and the int that
 * method returns, or a code picked from the exception, goes to the handler as the message's what.
 * The answer data itself travels through WebserviceCall's static fields, which all threads share.
 */
package com.evrolia.Hc.server;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

/**
 * Runs one web service method through WebserviceCall off the main thread and sends the calling
 * screen's handler the code that method returns: 10 on a timeout, 100 when the server cannot be
 * reached, 11 for a SOAP fault, 98 for an answer that cannot be read and 21 for anything else,
 * each with the reason in WebserviceCall.Error.
 */
public class ParseThread extends Thread {

    private final Context context;
    private final Handler handler;
    private final String methodName;

    public ParseThread(Context context, Handler handler, String methodName) {
        // With no map, the static finalInspectionData keeps whatever an earlier call stored.
        this(context, handler, methodName, null);
    }

    /** The map is the final inspection's request, which WebserviceCall keeps in finalInspectionData. */
    public ParseThread(Context context, Handler handler, String methodName, HashMap<String, String> data) {
        this.context = context;
        this.handler = handler;
        this.methodName = methodName;
        // Only a non-null map replaces the static request, and it does so before start, so the
        // worker thread reads the new map.
        if (data != null) {
            WebserviceCall.finalInspectionData = data;
        }
    }

    @Override
    public void run() {
        int code;
        try {
            // The WebserviceCall is created here, off the main thread, with the captured Context
            // that call uses for the service address and timeout.
            code = runMethod(new WebserviceCall(context));
        } catch (SocketTimeoutException e) {
            WebserviceCall.Error = "Timeout";
            code = 10;
        } catch (IOException e) {
            WebserviceCall.Error = "Server unavailable, please try again later";
            code = 100;
        } catch (WebserviceCall.SoapFault e) {
            WebserviceCall.Error = e.getMessage();
            code = 11;
        } catch (XmlPullParserException | JSONException e) {
            WebserviceCall.Error = "Invalid answer from the server";
            code = 98;
        } catch (Exception e) {
            WebserviceCall.Error = e.toString();
            code = 21;
        }
        // The handler's own looper decides which thread handles the code, so the screen never
        // touches this thread's state directly.
        handler.sendEmptyMessage(code);
    }

    private int runMethod(WebserviceCall call) throws Exception {
        // The match is exact and case-sensitive. For example, "Mip_FarmerCropDeatils" runs that
        // method and returns its 1000 or 1001, while "mip_farmercropdeatils" falls to default. A
        // null methodName makes the switch throw a NullPointerException.
        switch (methodName) {
            case "CheckUserAuthentication":
                return call.CheckUserAuthentication();
            case "Mip_FarmerGeneralDeatils_FileProcessing":
                return call.Mip_FarmerGeneralDeatils_FileProcessing();
            case "Mi_FileProccessing_UploadDocuments":
                return call.Mi_FileProccessing_UploadDocuments();
            case "Mi_FileProccessing_Land_UploadDocuments":
                return call.Mi_FileProccessing_Land_UploadDocuments();
            case "Mip_FileProcessingEditableDocuments":
                return call.Mip_FileProcessingEditableDocuments();
            case "Mip_FileProcessing_CategoriesList":
                return call.Mip_FileProcessing_CategoriesList();
            case "Mip_Edit_FileProcessing_CategoriesList":
                return call.Mip_Edit_FileProcessing_CategoriesList();
            case "Mip_Get_FileProcessing_Images":
                return call.Mip_Get_FileProcessing_Images();
            case "UpdateFileProcessingDetails":
                return call.UpdateFileProcessingDetails();
            case "Mip_FarmerGeneralDeatils":
                return call.Mip_FarmerGeneralDeatils();
            case "Mip_FarmerCropDeatils":
                return call.Mip_FarmerCropDeatils();
            case "InsertFinalInspectionDetails":
                return call.InsertFinalInspectionDetails();
            case "Get_ASS_Financialyears":
                return call.Get_ASS_Financialyears();
            case "MIP_GET_FARMERDETAILS_ASS":
                return call.MIP_GET_FARMERDETAILS_ASS();
            case "Insert_Farmer_ASS_Details":
                return call.Insert_Farmer_ASS_Details();
            case "Get_Mip_DCO_AuthenticationDetails":
                return call.Get_Mip_DCO_AuthenticationDetails();
            case "Insert_Authenticate_Farmer_Supplier_L1":
                return call.Insert_Authenticate_Farmer_Supplier_L1();
            case "MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING":
                return call.MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING();
            case "Get_Distrct_MICompanies":
                return call.Get_Distrct_MICompanies();
            case "GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus":
                return call.GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus();
            case "UploadOfflineDocuments":
                return call.UploadOfflineDocuments();
            case "offlineRandomInspectionInsert":
                return call.offlineRandomInspectionInsert();
            case "UploadInserGPSCoordinates":
                return call.UploadInserGPSCoordinates();
            case "InsertFArmerRegDetails":
                return call.InsertFArmerRegDetails();
            case "MIP_Get_RandomInspectionDetails":
                return call.MIP_Get_RandomInspectionDetails();
            case "MIP_Get_Component_Details":
                return call.MIP_Get_Component_Details();
            case "MIP_Insert_RandomInspection_Details":
                return call.MIP_Insert_RandomInspection_Details();
            case "GetDistrictWiseMICompanies":
                return call.GetDistrictWiseMICompanies();
            case "GetFarmerGenDetailsForMICompanyChange":
                return call.GetFarmerGenDetailsForMICompanyChange();
            // An unknown name reaches the handler as code 21, not as a crash of this thread.
            default:
                throw new IllegalArgumentException("Unknown method " + methodName);
        }
    }
}
