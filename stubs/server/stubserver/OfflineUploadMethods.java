package stubserver;

import com.google.gson.JsonObject;

/**
 * What the app kept offline and uploads later: the farmer file's current type, and the documents,
 * random inspections and final inspections, each stored by the online method's own code, so they
 * land in the same collections as an online upload.
 */
class OfflineUploadMethods {

    static void register(StubServer server) {
        server.methods.put("GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus", p -> {
            JsonObject farmer = server.find("fileFarmers", "FARMER_ID", p.get("FarmerId"));
            JsonObject answer = new JsonObject();
            if (farmer == null) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Farmer not found");
            } else {
                answer.addProperty("Status", "1");
                answer.add("FILEPROCESSING_TYPE", farmer.get("FILEPROCESSING_TYPE"));
            }
            return answer.toString();
        });
        server.methods.put("UploadOfflineDocuments", server.methods.get("Mi_FileProccessing_UploadDocuments"));
        server.methods.put("offlineRandomInspectionInsert", server.methods.get("MIP_Insert_RandomInspection_Details"));
        server.methods.put("UploadInserGPSCoordinates", server.methods.get("InsertFinalInspectionDetails"));
    }
}
