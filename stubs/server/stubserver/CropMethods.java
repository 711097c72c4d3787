package stubserver;

/** crop: the server's crop master, the rows the app keeps in its Crop_Master table. */
class CropMethods {

    static void register(StubServer server) {
        server.methods.put("crop", p -> server.store.getAsJsonArray("crops").toString());
    }
}
