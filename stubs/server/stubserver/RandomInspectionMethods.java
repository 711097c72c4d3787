package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Random inspection: the farmers of the officer's district with their stored coordinates
 * (riFarmers), a farmer's invoice components (riInvoiceComponents), and the inspections the app
 * sends, kept with their components and photos (riInspections).
 */
class RandomInspectionMethods {

    static void register(StubServer server) {
        server.methods.put("MIP_Get_RandomInspectionDetails", p -> {
            JsonObject user = server.find("users", "UserId", p.get("UserId"));
            JsonArray answer = new JsonArray();
            for (JsonElement e : server.store.getAsJsonArray("riFarmers")) {
                JsonObject farmer = e.getAsJsonObject().deepCopy();
                if (user != null && farmer.get("did").getAsString().equals(user.get("DistrictId").getAsString())) {
                    farmer.addProperty("finalInvoiceJson", components(server, farmer.get("Farmer_Id").getAsString()).toString());
                    answer.add(farmer);
                }
            }
            return answer.toString();
        });
        server.methods.put("MIP_Get_Component_Details", p -> {
            JsonArray answer = components(server, p.get("Farmer_Id"));
            if (answer.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("Message", "No Data Found");
                answer.add(none);
            }
            return answer.toString();
        });
        server.methods.put("MIP_Insert_RandomInspection_Details", p -> {
            JsonObject answer = new JsonObject();
            if (server.find("riFarmers", "Farmer_Id", p.get("strfarmerid")) == null) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Invalid Farmer ID");
                return answer.toString();
            }
            JsonObject inspection = new JsonObject();
            p.forEach((name, value) -> {
                if (!name.endsWith("XML")) {
                    inspection.addProperty(name, value);
                }
            });
            inspection.add("components", rows(p.get("ComponentsXML"), "XMLDATA"));
            inspection.add("photos", rows(p.get("PhotosXML"), "FIELDPHOTOS"));
            server.store.getAsJsonArray("riInspections").add(inspection);
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Inspection saved");
            return answer.toString();
        });
    }

    /** The farmer's invoice components. */
    private static JsonArray components(StubServer server, String farmerId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.store.getAsJsonArray("riInvoiceComponents")) {
            if (e.getAsJsonObject().get("Farmer_Id").getAsString().equalsIgnoreCase(String.valueOf(farmerId))) {
                list.add(e);
            }
        }
        return list;
    }

    /** The named rows of a DocumentElement text, each child element a field; none for empty text. */
    private static JsonArray rows(String xml, String row) {
        JsonArray list = new JsonArray();
        if (xml == null || xml.isEmpty()) {
            return list;
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (Node r = root.getFirstChild(); r != null; r = r.getNextSibling()) {
                if (r instanceof Element && r.getNodeName().equals(row)) {
                    JsonObject fields = new JsonObject();
                    for (Node f = r.getFirstChild(); f != null; f = f.getNextSibling()) {
                        if (f instanceof Element) {
                            fields.addProperty(f.getNodeName(), f.getTextContent().trim());
                        }
                    }
                    list.add(fields);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable " + row + " XML: " + e.getMessage());
        }
        return list;
    }
}
