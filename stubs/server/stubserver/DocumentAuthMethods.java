package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The farmer and DCO biometric authentication of a file: the pending list
 * (authenticationFiles), each party's authentication (kept in fileAuthentications) and the
 * submit that marks the file's rows of the categories sent as authenticated.
 */
class DocumentAuthMethods {

    static void register(StubServer server) {
        server.methods.put("Get_Mip_DCO_AuthenticationDetails", p -> {
            JsonObject user = server.find("users", "UserId", p.get("UserId"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.store.getAsJsonArray("authenticationFiles")) {
                JsonObject row = e.getAsJsonObject();
                if (user != null && row.get("DistrictId").equals(user.get("DistrictId"))
                        && (row.get("ISAUTHENTICATE_FARMER_CC").getAsString().equals("N")
                        || row.get("ISAUTHENTICATE_DCO_CC").getAsString().equals("N"))) {
                    rows.add(row);
                }
            }
            if (rows.size() == 0) {
                rows.add(answer(null, "No Records Found"));
            }
            return rows.toString();
        });
        server.methods.put("Insert_Authenticate_Farmer_Supplier_L1", p -> {
            String reason = uidaiAuthenticate(server, p.get("UVID"), p.get("PidData"));
            String userType = p.get("UserType");
            JsonObject holder = holder(server, p.get("UVID"));
            if (reason == null && userType.equals("DCO") && !p.get("CreatedBy").equals(field(holder, "UserId"))) {
                reason = "Aadhaar number/VID is not the DCO's";
            } else if (reason == null && userType.equals("Farmer") && !p.get("FarmerId").equals(field(holder, "Farmer_Id"))) {
                reason = "Aadhaar number/VID is not the farmer's";
            }
            if (reason != null) {
                return answer("0", reason).toString();
            }
            JsonObject record = new JsonObject();
            for (String key : new String[]{"FarmerId", "UserType", "UVID", "Device", "CreatedBy"}) {
                record.addProperty(key, p.get(key));
            }
            server.store.getAsJsonArray("fileAuthentications").add(record);
            return answer("1", "Sucessfully Authenticated").toString();
        });
        server.methods.put("MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING", p -> {
            if (server.find("authenticationFiles", "Farmer_Id", p.get("FarmerId")) == null) {
                return answer("2", "Farmer Details Not Found").toString();
            }
            List<String> categoryIds = Arrays.asList(p.get("CategoryIds").split(","));
            boolean marked = false;
            for (JsonElement e : server.store.getAsJsonArray("fileAuthentications")) {
                JsonObject auth = e.getAsJsonObject();
                if (auth.get("FarmerId").getAsString().equals(p.get("FarmerId")) && !auth.has("SubmittedCategoryIds")) {
                    String flag = auth.get("UserType").getAsString().equals("DCO") ? "ISAUTHENTICATE_DCO_CC" : "ISAUTHENTICATE_FARMER_CC";
                    for (JsonElement row : server.store.getAsJsonArray("authenticationFiles")) {
                        if (row.getAsJsonObject().get("Farmer_Id").getAsString().equals(p.get("FarmerId"))
                                && categoryIds.contains(row.getAsJsonObject().get("CategoryID").getAsString())) {
                            row.getAsJsonObject().addProperty(flag, "Y");
                        }
                    }
                    auth.addProperty("SubmittedCategoryIds", p.get("CategoryIds"));
                    marked = true;
                }
            }
            return marked ? answer("1", "Success").toString() : answer("0", "No authentication to submit").toString();
        });
    }

    /**
     * Stands in for UIDAI's Aadhaar authentication, without crypto: the PID data must be a
     * successful capture whose Skey, Hmac and Data are present and in Base64, and the Aadhaar
     * number or VID must be one UIDAI holds. Returns null when authenticated, else the reason.
     */
    static String uidaiAuthenticate(StubServer server, String uvid, String pidXml) {
        try {
            Element pid = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidXml))).getDocumentElement();
            Element resp = (Element) pid.getElementsByTagName("Resp").item(0);
            if (!pid.getTagName().equals("PidData") || !resp.getAttribute("errCode").equals("0")) {
                return "Invalid PID data";
            }
            for (String part : new String[]{"Skey", "Hmac", "Data"}) {
                // This check only requires each of Skey, Hmac and Data to Base64-decode to at
                // least one byte. Text that is not Base64 throws, and the catch below turns that
                // into "Invalid PID data". The Aadhaar authentication service instead decrypts
                // Skey and uses it to decrypt Data and check Hmac.
                if (Base64.getDecoder().decode(pid.getElementsByTagName(part).item(0).getTextContent().trim()).length == 0) {
                    return "Invalid PID data";
                }
            }
        } catch (Exception e) {
            return "Invalid PID data";
        }
        // Once the PID data passes, the only further check is that the number or VID belongs to a
        // known holder. Aadhaar authentication also matches the captured biometric against that
        // holder's record.
        return holder(server, uvid) == null ? "Aadhaar number/VID not found" : null;
    }

    /** The Aadhaar holder with this 12-digit number or 16-digit VID, or null. */
    private static JsonObject holder(StubServer server, String uvid) {
        return server.find("aadhaarHolders", uvid.length() == 16 ? "VID" : "AadhaarNo", uvid);
    }

    private static String field(JsonObject object, String name) {
        return object != null && object.has(name) ? object.get(name).getAsString() : null;
    }

    private static JsonObject answer(String status, String message) {
        JsonObject answer = new JsonObject();
        if (status != null) {
            answer.addProperty("Status", status);
        }
        answer.addProperty("Message", message);
        return answer;
    }
}
