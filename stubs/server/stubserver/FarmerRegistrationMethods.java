package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Get_Distrct_MICompanies: the MI suppliers of a district. InsertFArmerRegDetails: registers a
 * farmer who registers himself, refusing an Aadhaar number already registered.
 */
class FarmerRegistrationMethods {

    static void register(StubServer server) {
        server.methods.put("Get_Distrct_MICompanies", p -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : server.store.getAsJsonArray("districtMiSuppliers")) {
                if (e.getAsJsonObject().get("DISTRICT_ID").getAsString().equals(p.get("DistrictId"))) {
                    answer.add(e);
                }
            }
            return answer.toString();
        });
        server.methods.put("InsertFArmerRegDetails", p -> {
            JsonObject answer = new JsonObject();
            if (server.find("selfRegisteredFarmers", "aadharno", p.get("aadharno")) != null) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Farmer already registered with this Aadhaar number");
            } else {
                JsonObject farmer = new JsonObject();
                for (Map.Entry<String, String> field : p.entrySet()) {
                    farmer.addProperty(field.getKey(), field.getValue());
                }
                server.store.getAsJsonArray("selfRegisteredFarmers").add(farmer);
                answer.addProperty("Status", "1");
                answer.addProperty("Message", "Farmer Registered Successfully");
            }
            return answer.toString();
        });
    }
}
