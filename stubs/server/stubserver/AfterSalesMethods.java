package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The after-sales service (AFSS) methods: the set-up lists (Get_ASS_Financialyears), a farmer's
 * details (MIP_GET_FARMERDETAILS_ASS) and the campaign record (Insert_Farmer_ASS_Details), which
 * is kept in assCampaigns with its villages, resource persons, problems and photos as lists.
 */
class AfterSalesMethods {

    static final String[] XML_PARAMS = {"villageXML", "assResXml", "farmerProblems_XML", "assImageFilesXml"};

    static void register(StubServer server) {
        server.methods.put("Get_ASS_Financialyears", p -> {
            JsonObject answer = new JsonObject();
            answer.add("Resources", server.store.get("assResources"));
            answer.add("Problems", server.store.get("assProblems"));
            return answer.toString();
        });
        server.methods.put("MIP_GET_FARMERDETAILS_ASS", p -> {
            JsonArray rows = new JsonArray();
            JsonObject farmer = server.find("assFarmers", "Farmer_Id", p.get("strFarmerId"));
            if (farmer != null) {
                rows.add(farmer);
            }
            return rows.toString();
        });
        server.methods.put("Insert_Farmer_ASS_Details", p -> {
            JsonObject campaign = new JsonObject();
            for (Map.Entry<String, String> param : p.entrySet()) {
                campaign.addProperty(param.getKey(), param.getValue());
            }
            for (String name : XML_PARAMS) {
                campaign.add(name, rows(p.get(name)));
            }
            campaign.addProperty("CID", String.valueOf(server.store.getAsJsonArray("assCampaigns").size() + 1));
            server.store.getAsJsonArray("assCampaigns").add(campaign);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Uploaded Successfully");
            return answer.toString();
        });
    }

    /** The rows of a <DocumentElement><ROW><FIELD>…</FIELD>…</ROW>…</DocumentElement> text. */
    static JsonArray rows(String xml) {
        JsonArray rows = new JsonArray();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (Node row = root.getFirstChild(); row != null; row = row.getNextSibling()) {
                JsonObject fields = new JsonObject();
                for (Node field = row.getFirstChild(); field != null; field = field.getNextSibling()) {
                    if (field instanceof Element) {
                        fields.addProperty(field.getNodeName(), field.getTextContent());
                    }
                }
                if (row instanceof Element) {
                    rows.add(fields);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable " + xml, e);
        }
        return rows;
    }
}
