package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The MI supplier change: a district's suppliers (districtMiSuppliers), a farmer's details with
 * the current supplier, and the change itself, done once the farmer's fingerprint authenticates
 * the farmer's Aadhaar number.
 */
class SupplierChangeMethods {

    static void register(StubServer server) {
        server.methods.put("GetDistrictWiseMICompanies", p -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : server.store.getAsJsonArray("districtMiSuppliers")) {
                if (Integer.parseInt(e.getAsJsonObject().get("DISTRICT_ID").getAsString()) == Integer.parseInt(p.get("DistrictId"))) {
                    answer.add(e);
                }
            }
            return answer.toString();
        });
        server.methods.put("GetFarmerGenDetailsForMICompanyChange", p -> {
            JsonObject farmer = server.find("supplierChangeFarmers", "FarmerId", p.get("FarmerId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", farmer == null ? "0" : "1");
            if (farmer == null) {
                answer.addProperty("Message", "Farmer Details Not Found");
            } else {
                answer.add("Farmer", farmer);
            }
            return answer.toString();
        });
        server.methods.put("Farmer_Authentication_MICompanyChange", p -> {
            JsonObject farmer = server.find("supplierChangeFarmers", "FarmerId", p.get("FarmerId"));
            JsonObject supplier = server.find("districtMiSuppliers", "SUPPLIER_ID", p.get("NewSupplierId"));
            String reason = DocumentAuthMethods.uidaiAuthenticate(server, p.get("AadhaarNo"), p.get("PidData"));
            if (farmer == null) {
                reason = "Farmer Details Not Found";
            } else if (reason == null && !farmer.get("Aadharno").getAsString().equals(p.get("AadhaarNo"))) {
                reason = "Aadhaar number is not the farmer's";
            } else if (reason == null && supplier == null) {
                reason = "Supplier not found";
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ResultCode", reason == null ? "00" : "01");
            answer.addProperty("Message", reason == null ? "MI Supplier Changed Successfully" : reason);
            if (reason == null) {
                JsonObject change = new JsonObject();
                for (String key : new String[]{"FarmerId", "CurrentSupplierId", "NewSupplierId", "CreatedBy"}) {
                    change.addProperty(key, p.get(key));
                }
                server.store.getAsJsonArray("supplierChanges").add(change);
                farmer.addProperty("Supplierid", supplier.get("SUPPLIER_ID").getAsString());
                farmer.addProperty("SupplierName", supplier.get("SUPPLIER_NAME").getAsString());
            }
            return answer.toString();
        });
    }
}
