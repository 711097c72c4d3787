package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Mip_FarmerGeneralDeatils and Mip_FarmerCropDeatils: a farmer's sanctioned installation, crops
 * and invoice components; InsertFinalInspectionDetails: keeps the inspection the app sends.
 */
class FinalInspectionMethods {

    static void register(StubServer server) {
        server.methods.put("Mip_FarmerGeneralDeatils", p -> {
            JsonObject farmer = server.find("fiFarmers", "FARMER_ID", p.get("FarmerId"));
            if (farmer == null) {
                return notFound("Farmer ID " + p.get("FarmerId") + " not found");
            }
            JsonObject types = server.store.getAsJsonObject("fiActionTypes");
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("Farmer", farmer);
            answer.add("NeedsRectification", types.get("NeedsRectification"));
            answer.add("RecommendedForPayment", types.get("RecommendedForPayment"));
            return answer.toString();
        });
        server.methods.put("Mip_FarmerCropDeatils", p -> {
            JsonObject farmer = server.find("fiFarmers", "FARMER_ID", p.get("FarmerId"));
            if (farmer == null) {
                return notFound("Farmer ID " + p.get("FarmerId") + " not found");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("Crops", all(server, "fiFarmerCrops", "FARMER_ID", farmer.get("FARMER_ID").getAsString()));
            answer.add("Components", all(server, "fiInvoiceComponents", "REQUEST_ID", farmer.get("REQUEST_ID").getAsString()));
            return answer.toString();
        });
        server.methods.put("InsertFinalInspectionDetails", p -> {
            if (server.find("fiFarmers", "REQUEST_ID", p.get("Request_Id")) == null) {
                return notFound("Request ID " + p.get("Request_Id") + " not found");
            }
            // the whole request: the form values with the cropXML, ComponentXML and
            // strspecifications_XML documents as sent
            JsonObject inspection = new JsonObject();
            for (String key : p.keySet()) {
                inspection.addProperty(key, p.get(key));
            }
            server.store.getAsJsonArray("finalInspections").add(inspection);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            // one inspection is stored per call
            answer.addProperty("Count", "1");
            return answer.toString();
        });
    }

    private static String notFound(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "0");
        answer.addProperty("Message", message);
        return answer.toString();
    }

    /** Every object of the collection whose field equals the value. */
    private static JsonArray all(StubServer server, String collection, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.store.getAsJsonArray(collection)) {
            if (value.equalsIgnoreCase(e.getAsJsonObject().get(field).getAsString())) {
                found.add(e);
            }
        }
        return found;
    }
}
