package com.evrolia.Hc.server;

import java.util.Arrays;
import java.util.List;

/**
 * Aadhaar authentication through a UIDAI registered-device (RD) service app: builds the
 * PID_OPTIONS XML that a fingerprint capture request carries (UIDAI RD service spec, PidOptions
 * 1.0: one finger, XML PID block, PID 2.0, production).
 */
public class RequestAadhaar {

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

    private static String pidOptions(int fType) {
        return "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"" + fType + "\" iCount=\"0\" pCount=\"0\""
                + " format=\"0\" pidVer=\"2.0\" timeout=\"10000\" env=\"P\" posh=\"UNKNOWN\"/></PidOptions>";
    }
}
