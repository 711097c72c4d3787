package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A farmer's file for FileUploadPage: its details and document categories, the upload of its
 * images (kept in fileImages by farmer, category and serial; the "Land..." documents come in a
 * call of their own) and the fetch of one stored image.
 */
class FileUploadMethods {

    static void register(StubServer server) {
        server.methods.put("Mip_FarmerGeneralDeatils_FileProcessing", p -> {
            JsonObject farmer = server.find("fileFarmers", "FARMER_ID", p.get("FarmerId"));
            JsonObject answer = new JsonObject();
            if (farmer == null) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Farmer not found");
                return answer.toString();
            }
            answer.addProperty("Status", "1");
            answer.add("GeneralDetails", farmer);
            String stage = "B".equals(farmer.get("FILEPROCESSING_TYPE").getAsString()) ? "B" : "A";
            answer.add("FileTypes", categories(server, stage));
            answer.add("FileTypesA", categories(server, "A"));
            answer.add("FileTypesB", categories(server, "B"));
            JsonArray serials = new JsonArray();
            for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
                JsonObject image = e.getAsJsonObject();
                if (image.get("FARMER_ID").getAsString().equals(p.get("FarmerId"))) {
                    JsonObject serial = new JsonObject();
                    serial.add("CategoryID", image.get("CATEGORYID"));
                    serial.add("IMAGE_SNO", image.get("IMAGE_SNO"));
                    serials.add(serial);
                }
            }
            answer.add("ImageSNO", serials);
            return answer.toString();
        });
        server.methods.put("Mi_FileProccessing_UploadDocuments", p -> upload(server, p.get("FileProcessingDetails")));
        server.methods.put("Mi_FileProccessing_Land_UploadDocuments", p -> upload(server, p.get("FileProcessingDetails")));
        server.methods.put("Mip_FileProcessingEditableDocuments", p -> {
            JsonArray answer = new JsonArray();
            JsonObject image = image(server, p.get("FarmerId"), p.get("CategoryId"), p.get("ImageSno"));
            if (image != null) {
                JsonObject document = new JsonObject();
                document.add("CategoryName", image.get("CATEGORYNAME"));
                document.add("IMAGE_SNO", image.get("IMAGE_SNO"));
                document.add("CategoryID", image.get("CATEGORYID"));
                document.add("FileProcessingImage", image.get("FILEPROCESSINGIMAGE"));
                answer.add(document);
            }
            return answer.toString();
        });
    }

    /** The categories of stage A or B. */
    private static JsonArray categories(StubServer server, String stage) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.store.getAsJsonArray("fileCategories")) {
            if (e.getAsJsonObject().get("STAGE").getAsString().equals(stage)) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject image(StubServer server, String farmerId, String categoryId, String sno) {
        for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
            JsonObject image = e.getAsJsonObject();
            if (image.get("FARMER_ID").getAsString().equals(farmerId) && image.get("CATEGORYID").getAsString().equals(categoryId)
                    && image.get("IMAGE_SNO").getAsString().equals(sno)) {
                return image;
            }
        }
        return null;
    }

    /**
     * Keeps each FileProcessingtable row of the DocumentElement XML (an empty image leaves the
     * stored one) and marks the farmer's stage uploaded, stage A once its land documents are in.
     */
    private static String upload(StubServer server, String xml) {
        NodeList rows;
        try {
            rows = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(String.valueOf(xml).getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("FileProcessingtable");
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid FileProcessingDetails: " + e.getMessage());
        }
        JsonObject answer = new JsonObject();
        String farmerId = null;
        String stage = null;
        for (int i = 0; i < rows.getLength(); i++) {
            Element row = (Element) rows.item(i);
            farmerId = text(row, "FARMER_ID");
            JsonObject category = server.find("fileCategories", "CATEGORYID", text(row, "CATEGORYID"));
            stage = category.get("STAGE").getAsString();
            JsonObject image = image(server, farmerId, text(row, "CATEGORYID"), text(row, "IMAGE_SNO"));
            if (image == null) {
                image = new JsonObject();
                server.store.getAsJsonArray("fileImages").add(image);
            } else if (text(row, "FILEPROCESSINGIMAGE").isEmpty()) {
                continue;
            }
            image.addProperty("FARMER_ID", farmerId);
            image.addProperty("CATEGORYID", text(row, "CATEGORYID"));
            image.add("CATEGORYNAME", category.get("CATEGORYNAME"));
            image.addProperty("IMAGE_SNO", text(row, "IMAGE_SNO"));
            image.addProperty("FILEPROCESSINGIMAGE", text(row, "FILEPROCESSINGIMAGE"));
            image.addProperty("CREATEDBY", text(row, "CREATEDBY"));
            image.addProperty("UPLOADSTATUS", text(row, "UPLOADSTATUS"));
        }
        if (farmerId == null) {
            answer.addProperty("Status", "0");
            answer.addProperty("Message", "No documents to upload");
        } else {
            if (!"A".equals(stage) || !landMissing(server, farmerId)) {
                server.find("fileFarmers", "FARMER_ID", farmerId).addProperty("ISUPLOADED_FILES_" + stage, "Y");
            }
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Uploaded Successfully");
        }
        return answer.toString();
    }

    /** Whether a "Land..." category of stage A has no image of the farmer. */
    private static boolean landMissing(StubServer server, String farmerId) {
        for (JsonElement e : categories(server, "A")) {
            String id = e.getAsJsonObject().get("CATEGORYID").getAsString();
            if (e.getAsJsonObject().get("CATEGORYNAME").getAsString().startsWith("Land")
                    && image(server, farmerId, id, "1") == null) {
                return true;
            }
        }
        return false;
    }

    private static String text(Element row, String name) {
        NodeList list = row.getElementsByTagName(name);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent();
    }
}
