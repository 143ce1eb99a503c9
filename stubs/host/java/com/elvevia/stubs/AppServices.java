/*
 * Stand-in for the app's own servers (not the real ones), as the app's Retrofit interfaces call
 * them: api.service.example (registration, password reset, a new password, profile, device,
 * groups, group pictures, also at api.chatservice.example), the location upload at api.example:9443,
 * policy.service.example/api/v1 (policies) and ce.service.example/api/v1 (the chat engine's user
 * channels and messages). Calls other than user/register, user/forgotpassword and the pictures
 * need an access token of SignInService.
 */
package com.elvevia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

final class AppServices {
    /** ChatMessage and UserChannel dates: Constants.FCM_DATE_FORMAT, default time zone. */
    private static final String CHAT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /** Profile text fields besides username and birthday. */
    private static final String[] PROFILE_TEXT = {"firstname", "insertion", "lastname", "givenname", "streetname",
            "housenumbersuffix", "zipcode", "city", "country", "phonenumber", "mobilenumber", "sex"};
    private static final int PASSWORD_MIN_LENGTH = 6;

    private final StubServers mServers;
    private byte[] mPicture;

    AppServices(StubServers servers) {
        mServers = servers;
    }

    void handle(StubServers.Call call) {
        if ((call.host.equals("api.service.example") || call.host.equals("api.chatservice.example"))
                && call.is("GET", "groups", "*", "picture")) {
            mServers.mPictureBearers.add(call.bearer());
            if (mServers.mGroups.containsKey(Long.parseLong(call.path.get(1)))) {
                call.bytes(200, "image/png", picture());
            }
        } else if (call.host.equals("api.service.example") && call.is("POST", "user", "register")) {
            register(call, call.jsonBody());
        } else if (call.host.equals("api.service.example") && call.is("POST", "user", "forgotpassword")) {
            String email = call.jsonBody().get("email").getAsString();
            boolean registered = mServers.mUsers.containsKey(email);
            if (registered) {
                mServers.mPasswordResets.add(email);
            }
            call.json(200, result(registered, registered ? 0 : 404));
        } else {
            StubServers.User user = mServers.authorized(call);
            if (user == null) {
                return;
            }
            switch (call.host) {
                case "api.service.example":
                    enra(call, user);
                    break;
                case "api.example":
                    if (call.is("POST", "api", "locations")) {
                        user.locations.add(call.jsonBody());
                        call.status(200);
                    }
                    break;
                case "policy.service.example":
                    policies(call, user);
                    break;
                case "ce.service.example":
                    chat(call, user);
                    break;
            }
        }
    }

    private void register(StubServers.Call call, JsonObject request) {
        String email = request.get("email").getAsString();
        String password = request.get("password").getAsString();
        if (mServers.mUsers.containsKey(email)) {
            call.json(200, result(false, 407));
        } else if (password.length() < PASSWORD_MIN_LENGTH) {
            call.json(200, result(false, 408));
        } else {
            mServers.addUser(email, password, text(request, "username"));
            call.json(200, result(true, 0));
        }
    }

    private void enra(StubServers.Call call, StubServers.User user) {
        if (call.is("GET", "users", "*", "profile") || call.is("PUT", "users", "*", "profile")) {
            if (!call.path.get(1).equals(String.valueOf(user.id))) {
                call.json(403, StubServers.error("forbidden"));
            } else if (call.method.equals("GET")) {
                call.json(200, profile(user));
            } else {
                setProfile(user, call.jsonBody());
                call.status(200);
            }
        } else if (call.is("PUT", "users", "*", "setpassword")) {
            if (!call.path.get(1).equals(String.valueOf(user.id))) {
                call.json(403, StubServers.error("forbidden"));
            } else {
                user.password = call.jsonBody().get("password").getAsString();
                call.status(200);
            }
        } else if (call.is("PUT", "users", "device")) {
            user.device = call.jsonBody();
            call.status(200);
        } else if (call.is("GET", "groupheaders")) {
            JsonArray items = new JsonArray();
            for (long id : user.groupIds) {
                JsonObject group = mServers.mGroups.get(id);
                JsonObject header = new JsonObject();
                header.addProperty("groupID", id);
                header.addProperty("lastChangeDate", group.get("lastChangeDate").getAsLong());
                header.add("groupName", group.get("name"));
                header.add("awaitingAuthentication", group.get("awaitingAuthentication"));
                items.add(header);
            }
            call.json(200, items("items", items));
        } else if (call.is("GET", "groups", "*")) {
            boolean channels = String.valueOf(call.query.get("expansions")).contains("channels");
            JsonArray items = new JsonArray();
            for (String id : call.path.get(1).split(",")) {
                if (user.groupIds.contains(Long.parseLong(id.trim()))) {
                    items.add(group(mServers.mGroups.get(Long.parseLong(id.trim())), channels));
                }
            }
            call.json(200, items("items", items));
        } else if (call.is("PUT", "groups", "*", "join")) {
            for (JsonObject group : mServers.mGroups.values()) {
                if (group.get("siteCode").getAsString().equals(call.path.get(1))) {
                    long id = group.get("groupID").getAsLong();
                    if (!user.groupIds.contains(id)) {
                        user.groupIds.add(id);
                    }
                    call.json(200, group(group, false));
                }
            }
        } else if (call.is("PUT", "groups", "*", "leave")) {
            call.status(user.groupIds.remove(Long.valueOf(call.path.get(1))) ? 200 : 404);
        } else if (call.is("GET", "app", "*", "groups")) {
            JsonArray groups = new JsonArray();
            for (JsonObject group : mServers.mGroups.values()) {
                if (group.get("app").getAsString().equals(call.path.get(1))) {
                    groups.add(group(group, false));
                }
            }
            call.json(200, groups);
        }
    }

    /**
     * A group as Group reads it: lastChangeDate as the text of the same epoch milliseconds that
     * its header gives as a number, channels only when asked for.
     */
    private static JsonObject group(JsonObject stored, boolean channels) {
        JsonObject group = stored.deepCopy();
        group.remove("app");
        group.addProperty("lastChangeDate", stored.get("lastChangeDate").getAsString());
        if (!channels) {
            group.remove("channels");
        }
        return group;
    }

    private static JsonObject profile(StubServers.User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("username", user.username == null ? "" : user.username);
        for (String field : PROFILE_TEXT) {
            profile.addProperty(field, text(user.profile, field));
        }
        profile.addProperty("housenumber", user.profile.has("housenumber") ? user.profile.get("housenumber").getAsInt() : 0);
        profile.addProperty("birthday", text(user.profile, "birthday"));
        return profile;
    }

    /**
     * Stores an UpdateProfileRequest; its birthday comes in Unix seconds and is kept as UTC text
     * in DateHelper's API format, none when the request has none.
     */
    private static void setProfile(StubServers.User user, JsonObject request) {
        for (String field : PROFILE_TEXT) {
            user.profile.addProperty(field, text(request, field));
        }
        if (!text(request, "username").isEmpty()) {
            user.username = text(request, "username");
        }
        user.profile.addProperty("housenumber", request.has("housenumber") ? request.get("housenumber").getAsInt() : 0);
        String birthdayText = "";
        if (request.has("birthday")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            birthdayText = format.format(new Date(request.get("birthday").getAsLong() * 1000));
        }
        user.profile.addProperty("birthday", birthdayText);
    }

    private void policies(StubServers.Call call, StubServers.User user) {
        if (call.is("GET", "api", "v1", "policies")) {
            JsonArray policies = new JsonArray();
            for (JsonObject policy : user.policies.values()) {
                policies.add(policy);
            }
            call.json(200, policies);
        } else if (call.is("POST", "api", "v1", "policies")) {
            call.json(200, storePolicy(user, mServers.nextId(), call.jsonBody()));
        } else if (call.is("PUT", "api", "v1", "policies", "*") || call.is("DELETE", "api", "v1", "policies", "*")) {
            long id = Long.parseLong(call.path.get(3));
            if (!user.policies.containsKey(id)) {
                call.json(404, StubServers.error("not_found"));
            } else if (call.method.equals("PUT")) {
                call.json(200, storePolicy(user, id, call.jsonBody()));
            } else {
                user.policies.remove(id);
                call.status(200);
            }
        }
    }

    private static JsonObject storePolicy(StubServers.User user, long id, JsonObject request) {
        JsonObject policy = new JsonObject();
        policy.addProperty("ID", id);
        for (String field : new String[]{"referenceNo", "coverage", "frameNo", "brand", "type", "keyNo"}) {
            policy.add(field, request.get(field));
        }
        user.policies.put(id, policy);
        return policy;
    }

    private void chat(StubServers.Call call, StubServers.User user) {
        boolean channelPath = call.is(call.method, "api", "v1", "users", "*", "channels", "*");
        boolean messagesPath = call.is(call.method, "api", "v1", "users", "*", "channels", "*", "messages");
        if (!channelPath && !messagesPath) {
            return;
        }
        if (!call.path.get(3).equals(String.valueOf(user.id))) {
            call.json(403, StubServers.error("forbidden"));
            return;
        }
        String channelID = call.path.get(5);
        JsonObject userChannel = user.channels.get(channelID);
        if (channelPath && call.method.equals("PUT")) {
            if (userChannel == null && isChannel(channelID)) {
                userChannel = new JsonObject();
                userChannel.addProperty("ID", "uc" + mServers.nextId());
                userChannel.addProperty("channelID", channelID);
                userChannel.addProperty("userID", user.id);
                userChannel.addProperty("createDate", new SimpleDateFormat(CHAT_DATE_FORMAT, Locale.US).format(new Date()));
                user.channels.put(channelID, userChannel);
                user.messages.put(channelID, new ArrayList<>());
            }
            if (userChannel != null) {
                call.json(200, userChannel);
            }
        } else if (userChannel == null) {
            call.json(404, StubServers.error("no_user_channel"));
        } else if (channelPath && call.method.equals("GET")) {
            call.json(200, userChannel);
        } else if (channelPath && call.method.equals("DELETE")) {
            user.channels.remove(channelID);
            user.messages.remove(channelID);
            call.status(200);
        } else if (messagesPath && call.method.equals("POST")) {
            JsonObject request = call.jsonBody();
            String username = text(request, "userName").isEmpty() ? user.username : text(request, "userName");
            call.json(200, storeMessage(user, channelID, user.id, username, text(request, "body")));
        } else if (messagesPath && call.method.equals("GET")) {
            List<JsonObject> messages = user.messages.get(channelID);
            String from = call.query.get("from");
            int end = messages.size();
            if (from != null && !from.isEmpty()) {
                end = 0;
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).get("ID").getAsString().equals(from)) {
                        end = i;
                    }
                }
            }
            int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : end;
            JsonArray page = new JsonArray();
            for (int i = end - 1; i >= 0 && page.size() < limit; i--) {
                page.add(messages.get(i));
            }
            call.json(200, page);
        }
    }

    private boolean isChannel(String channelID) {
        for (JsonObject group : mServers.mGroups.values()) {
            for (JsonElement channel : group.getAsJsonArray("channels")) {
                if (channel.getAsString().equals(channelID)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stores a message in the user's channel with a server ID and date; null without the channel. */
    JsonObject storeMessage(StubServers.User user, String channelID, long senderID, String username, String body) {
        JsonObject userChannel = user == null ? null : user.channels.get(channelID);
        if (userChannel == null) {
            return null;
        }
        JsonObject message = new JsonObject();
        message.addProperty("ID", "m" + mServers.nextId());
        message.add("userChannelID", userChannel.get("ID"));
        message.addProperty("userID", senderID);
        message.addProperty("username", username);
        message.addProperty("body", body);
        message.addProperty("createDate", new SimpleDateFormat(CHAT_DATE_FORMAT, Locale.US).format(new Date()));
        user.messages.get(channelID).add(message);
        return message;
    }

    /** The placeholder group picture: a plain teal square. */
    private byte[] picture() {
        if (mPicture == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, new Color(0x00, 0x80, 0x80).getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            mPicture = png.toByteArray();
        }
        return mPicture;
    }

    private static JsonObject result(boolean success, int error) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("error", error);
        return result;
    }

    private static JsonObject items(String name, JsonArray items) {
        JsonObject object = new JsonObject();
        object.add(name, items);
        return object;
    }

    /** The string value of a field, "" when absent or null. */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
