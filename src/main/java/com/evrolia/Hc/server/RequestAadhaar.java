package com.evrolia.Hc.server;

import android.app.Activity;

import com.evrolia.horticulture.Login_Page;
import com.evrolia.rdservices.model.APCLFM220UL1PidData;
import com.evrolia.rdservices.model.MantraPidData;
import com.evrolia.rdservices.model.PidData;

import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

/**
 * Aadhaar authentication through a UIDAI registered-device (RD) service app: builds the
 * PID_OPTIONS XML that a fingerprint capture request carries (UIDAI RD service spec, PidOptions
 * 1.0: one finger, XML PID block, PID 2.0, production), and sends a capture with the farmer's
 * details to the server for verification (Verify).
 */
public class RequestAadhaar {

    /** The last Verify answer: its result code ("00" when done), its message, and the reason of a failure. */
    public static String result_Code, aadhar_result, AadharResponse;

    /** The finger formats by fType: 0 is FMR (minutiae), 1 is FIR (image). */
    private static final List<String> F_TYPES = Arrays.asList("FMR", "FIR");

    public RequestAadhaar() {
    }

    /**
     * PID_OPTIONS asking for the first of the given formats (comma separated, e.g. "FMR,FIR"), as
     * the older devices capture one; null if none is named.
     */
    public static String getPIDOptions(String fingerFormats) {
        for (String format : fingerFormats.toUpperCase().split(",")) {
            if (F_TYPES.contains(format.trim())) {
                return pidOptions(F_TYPES.indexOf(format.trim()));
            }
        }
        return null;
    }

    /**
     * PID_OPTIONS for an APCL FM220U L1 device, which captures both formats at once (fType 2) when
     * both are named; otherwise as getPIDOptions.
     */
    public static String getPIDOptionsForFM220UL1(String fingerFormats) {
        String formats = fingerFormats.toUpperCase();
        return formats.contains("FMR") && formats.contains("FIR") ? pidOptions(2) : getPIDOptions(fingerFormats);
    }

    /**
     * Sends the capture (mantraPidData when isMantra, l1PidData when isL1, else pidData) with the
     * farmer (Login_Page.Fid) and the given details to the server's method, off the main thread.
     * The listener hears on the main thread: Success with the answer (result_Code,
     * aadhar_result), Fail with the reason in AadharResponse, or NetworkNotAvail when offline.
     */
    public void Verify(final Activity context, final ServerResponseListener listener, final String methodName,
                       PidData pidData, final String aadhaarNo, final String maritalStatus, final String mobileNo,
                       final String pincode, final String spouseAadhaarNo, final String attempt, final String bioType,
                       final String currentSupplierId, final String newSupplierId, MantraPidData mantraPidData,
                       APCLFM220UL1PidData l1PidData, boolean isMantra, boolean isL1) {
        if (!CheckConnection.isNetworkAvailable(context)) {
            listener.NetworkNotAvail();
            return;
        }
        final Object pid = isMantra ? mantraPidData : isL1 ? l1PidData : pidData;
        new Thread(() -> {
            try {
                StringWriter pidXml = new StringWriter();
                new Persister().write(pid, pidXml);
                final String answer = new WebserviceCall(context).call(methodName, "FarmerId", Login_Page.Fid,
                        "AadhaarNo", aadhaarNo, "PidData", pidXml.toString(), "MaritalStatus", maritalStatus,
                        "MobileNo", mobileNo, "Pincode", pincode, "SpouseAadhaarNo", spouseAadhaarNo,
                        "Attempt", attempt, "BioType", bioType, "CurrentSupplierId", currentSupplierId,
                        "NewSupplierId", newSupplierId, "CreatedBy", Login_Page.UserId);
                JSONObject result = new JSONObject(answer);
                result_Code = result.optString("ResultCode");
                aadhar_result = AadharResponse = result.optString("Message");
                context.runOnUiThread(() -> listener.Success(answer));
            } catch (Exception e) {
                AadharResponse = e instanceof IOException ? "Server unavailable, please try again later" : String.valueOf(e.getMessage());
                context.runOnUiThread(() -> listener.Fail(AadharResponse));
            }
        }).start();
    }

    private static String pidOptions(int fType) {
        return "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"" + fType + "\" iCount=\"0\" pCount=\"0\""
                + " format=\"0\" pidVer=\"2.0\" timeout=\"10000\" env=\"P\" posh=\"UNKNOWN\"/></PidOptions>";
    }
}
