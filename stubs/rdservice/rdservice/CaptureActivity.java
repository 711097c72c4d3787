// Stand-in for a fingerprint RD (registered device) service app, such as the Mantra, SecuGen or
// Startek (APCL) ones the authentication screen offers. Those are device apps that drive a
// UIDAI-certified scanner and cannot be had here. This one answers the capture intent
// in.gov.uidai.rdservice.fp.CAPTURE as the UIDAI RD service spec says: it reads the PID_OPTIONS
// XML and returns RESULT_OK with a PID_DATA XML. No finger is scanned and nothing is encrypted:
// Skey, Hmac and Data are Base64 placeholders, which the stand-in server's Aadhaar check accepts.
package rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Answers one capture request with PID_DATA and finishes. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("PID_DATA", pidData(getIntent().getStringExtra("PID_OPTIONS"))));
        finish();
    }

    /** A successful capture of the finger type the options ask for, or a refusal of bad options. */
    static String pidData(String pidOptions) {
        Matcher fType = Pattern.compile("<Opts [^>]*fType=\"([012])\"").matcher(pidOptions == null ? "" : pidOptions);
        if (!fType.find()) {
            return "<PidData><Resp errCode=\"1\" errInfo=\"Invalid PID_OPTIONS\"/></PidData>";
        }
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"" + fType.group(1)
                + "\" nmPoints=\"36\" qScore=\"80\"/>"
                + "<DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.RD\" rdsVer=\"1.0\" mi=\"STANDIN\" mc=\"\" dc=\"standin\"/>"
                + "<Skey ci=\"20991231\">" + base64("stand-in session key") + "</Skey>"
                + "<Hmac>" + base64("stand-in hmac") + "</Hmac>"
                + "<Data type=\"X\">" + base64("stand-in PID block, fType " + fType.group(1)) + "</Data></PidData>";
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
