package stubserver;

import com.google.gson.JsonObject;

/** CheckUserAuthentication: the user's details and the role lists, or the reason for refusal. */
class LoginMethods {

    static void register(StubServer server) {
        server.methods.put("CheckUserAuthentication", p -> {
            JsonObject user = server.find("users", "UserId", p.get("UserId"));
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Invalid User ID");
            } else if (!user.get("Password").getAsString().equals(p.get("Password"))) {
                answer.addProperty("Status", "0");
                answer.addProperty("Message", "Invalid Password");
            } else {
                answer.addProperty("Status", "1");
                for (String key : user.keySet()) {
                    if (!key.equals("Password")) {
                        answer.add(key, user.get(key));
                    }
                }
                for (String key : server.store.getAsJsonObject("roleLists").keySet()) {
                    answer.add(key, server.store.getAsJsonObject("roleLists").get(key));
                }
            }
            return answer.toString();
        });
    }
}
