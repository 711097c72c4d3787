package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The view and the replacement of a farmer's uploaded images (DocumentView, DocumentEdit): the
 * category lists, the images of a farmer and category, and the update of stored images. Images
 * are those FileUploadMethods keeps in fileImages; these screens send the farmer as "HP" + the
 * number that FileUploadPage sends, so farmers are compared without that prefix.
 */
class DocumentMethods {

    static void register(StubServer server) {
        server.methods.put("Mip_FileProcessing_CategoriesList", p -> categories(server, "CategoryID"));
        server.methods.put("Mip_Edit_FileProcessing_CategoriesList", p -> categories(server, "CATEGORYID"));
        server.methods.put("Mip_Get_FileProcessing_Images", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
                JsonObject image = e.getAsJsonObject();
                if (sameFarmer(image.get("FARMER_ID").getAsString(), p.get("FarmerId"))
                        && image.get("CATEGORYID").getAsString().equals(p.get("CategoryId"))) {
                    found.add(image);
                }
            }
            found.sort(Comparator.comparingInt(image -> image.get("IMAGE_SNO").getAsInt()));
            JsonArray answer = new JsonArray();
            for (JsonObject image : found) {
                JsonObject document = new JsonObject();
                document.add("CATEGORYID", image.get("CATEGORYID"));
                document.add("CATEGORYNAME", image.get("CATEGORYNAME"));
                document.add("IMAGE_SNO", image.get("IMAGE_SNO"));
                document.add("FileProcessingImage", image.get("FILEPROCESSINGIMAGE"));
                answer.add(document);
            }
            return answer.toString();
        });
        server.methods.put("UpdateFileProcessingDetails", p -> update(server, p.get("FileProcessingDetails")));
    }

    /** Every document category, its id under the given key. */
    private static String categories(StubServer server, String idKey) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.store.getAsJsonArray("fileCategories")) {
            JsonObject category = new JsonObject();
            category.add(idKey, e.getAsJsonObject().get("CATEGORYID"));
            category.add("CATEGORYNAME", e.getAsJsonObject().get("CATEGORYNAME"));
            list.add(category);
        }
        return list.toString();
    }

    /**
     * Replaces the stored image of each FileProcessingtable row's farmer, category and serial;
     * refuses the whole update when one of them has no stored image or the row no image.
     */
    private static String update(StubServer server, String xml) {
        NodeList rows;
        try {
            rows = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(String.valueOf(xml).getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("FileProcessingtable");
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid FileProcessingDetails: " + e.getMessage());
        }
        List<JsonObject> images = new ArrayList<>();
        for (int i = 0; i < rows.getLength(); i++) {
            Element row = (Element) rows.item(i);
            JsonObject image = null;
            for (JsonElement e : server.store.getAsJsonArray("fileImages")) {
                JsonObject stored = e.getAsJsonObject();
                if (sameFarmer(stored.get("FARMER_ID").getAsString(), text(row, "FARMER_ID"))
                        && stored.get("CATEGORYID").getAsString().equals(text(row, "CATEGORYID"))
                        && stored.get("IMAGE_SNO").getAsString().equals(text(row, "IMAGE_SNO"))) {
                    image = stored;
                }
            }
            if (image == null || text(row, "FILEPROCESSINGIMAGE").isEmpty()) {
                return "{\"Status\":\"0\",\"Message\":\"No stored image to replace\"}";
            }
            images.add(image);
        }
        if (images.isEmpty()) {
            return "{\"Status\":\"0\",\"Message\":\"No documents to upload\"}";
        }
        for (int i = 0; i < images.size(); i++) {
            images.get(i).addProperty("FILEPROCESSINGIMAGE", text((Element) rows.item(i), "FILEPROCESSINGIMAGE"));
        }
        return "{\"Status\":\"1\",\"Message\":\"Updated Successfully\"}";
    }

    private static boolean sameFarmer(String a, String b) {
        return String.valueOf(a).replaceFirst("^(?i)HP", "").equals(String.valueOf(b).replaceFirst("^(?i)HP", ""));
    }

    private static String text(Element row, String name) {
        NodeList list = row.getElementsByTagName(name);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent();
    }
}
