/*
 * Stand-in for the app's servers, run by the tests on this machine (not the real services): one
 * small HTTPS server on 127.0.0.1:443 and 127.0.0.1:9443 that answers for every host name the app
 * calls, with its state in memory for the life of the server. SignInService answers for the
 * sign-in service, AppServices for the app's own servers. The JVM reaches it through
 * -Djdk.net.hosts.file=stubs/host/hosts and trusts its certificate through
 * -Djavax.net.ssl.trustStore (both set in surefire's argLine).
 */
package com.elvevia.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {
    /**
     * Holds, in the JVM's system properties, what stops the running server. Robolectric loads
     * this class once per sandbox, so a second sandbox stops the first one's server before it
     * binds the same ports.
     */
    private static final String RUNNING_KEY = "com.elvevia.stubs.running";

    private static StubServers sInstance;

    /**
     * A registered account and everything the servers keep for it.
     */
    public static class User {
        public long id;
        public String email;
        public String password;
        public String username;
        /** Profile fields as last PUT, without username (kept above) and with birthday as text. */
        public final JsonObject profile = new JsonObject();
        /** The last body of PUT /users/device; its "devicetoken" is the push token. */
        public JsonObject device;
        /** Each body POSTed to /api/locations: longitude, latitude, altitude. */
        public final List<JsonObject> locations = new ArrayList<>();
        /** IDs of the groups the user belongs to, in joining order. */
        public final List<Long> groupIds = new ArrayList<>();
        /** Policies by ID. */
        public final Map<Long, JsonObject> policies = new LinkedHashMap<>();
        /** The chat engine's user channels by channel ID, and their messages, oldest first. */
        public final Map<String, JsonObject> channels = new LinkedHashMap<>();
        public final Map<String, List<JsonObject>> messages = new HashMap<>();
    }

    final Map<String, User> mUsers = new LinkedHashMap<>();
    final List<String> mPasswordResets = new ArrayList<>();
    /** The bearer token of each group picture request, null for none, in order. */
    final List<String> mPictureBearers = new ArrayList<>();
    /** Each request as "METHOD host/path", in order. */
    final List<String> mRequests = new ArrayList<>();
    final Map<Long, JsonObject> mGroups = new LinkedHashMap<>();
    final SignInService mSignIn = new SignInService(this);
    final AppServices mApp = new AppServices(this);
    private long mNextId;
    private final List<HttpsServer> mServers = new ArrayList<>();
    private AutoCloseable mStopper;

    /**
     * Starts the servers once and returns the running instance; later calls return it again.
     */
    public static synchronized StubServers start() {
        if (sInstance == null || System.getProperties().get(RUNNING_KEY) != sInstance.mStopper) {
            Object other = System.getProperties().get(RUNNING_KEY);
            if (other instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) other).close();
                } catch (Exception ignored) {
                }
            }
            StubServers servers = new StubServers();
            servers.reset();
            try {
                SSLContext sslContext = sslContext();
                ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "stub-servers");
                    thread.setDaemon(true);
                    return thread;
                });
                for (int port : new int[]{443, 9443}) {
                    HttpsServer server = HttpsServer.create(
                            new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                    server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
                    server.setExecutor(executor);
                    server.createContext("/", servers::handle);
                    server.start();
                    servers.mServers.add(server);
                }
                servers.mStopper = () -> {
                    for (HttpsServer server : servers.mServers) {
                        server.stop(0);
                    }
                    executor.shutdown();
                };
            } catch (Exception e) {
                for (HttpsServer server : servers.mServers) {
                    server.stop(0);
                }
                throw new IllegalStateException("stub servers did not start", e);
            }
            System.getProperties().put(RUNNING_KEY, servers.mStopper);
            sInstance = servers;
        }
        return sInstance;
    }

    /**
     * The server's key store: -Dstubs.keystore, else server.p12 beside the trust store that the
     * build writes into ${buildDir}/stubs-tls; same password as the trust store unless
     * -Dstubs.keystore.password is given.
     */
    private static SSLContext sslContext() throws Exception {
        String trustStore = System.getProperty("javax.net.ssl.trustStore", "target/stubs-tls/truststore.p12");
        String path = System.getProperty("stubs.keystore",
                new File(new File(trustStore).getParentFile(), "server.p12").getPath());
        char[] password = System.getProperty("stubs.keystore.password",
                System.getProperty("javax.net.ssl.trustStorePassword", "")).toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        // The first provider's TLS: under Robolectric that is Conscrypt, whose EC parameters the
        // JDK's own TLS cannot initialise with.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Forgets every user, token, group membership, policy and chat, and seeds the public groups
     * again from public-groups.json.
     */
    public synchronized void reset() {
        mUsers.clear();
        mPasswordResets.clear();
        mPictureBearers.clear();
        mRequests.clear();
        mGroups.clear();
        mSignIn.reset();
        mNextId = 1;
        try (InputStream in = StubServers.class.getResourceAsStream("public-groups.json")) {
            for (JsonElement group : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("groups")) {
                mGroups.put(group.getAsJsonObject().get("groupID").getAsLong(), group.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers an account as user/register does, without its checks. The profile's username is
     * the given one.
     */
    public synchronized User addUser(String email, String password, String username) {
        User user = new User();
        user.id = nextId();
        user.email = email;
        user.password = password;
        user.username = username;
        mUsers.put(email, user);
        return user;
    }

    /** The account with that e-mail, or null. */
    public synchronized User user(String email) {
        return mUsers.get(email);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(mUsers.values());
    }

    /** The e-mails for which user/forgotpassword sent a reset mail, in order. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(mPasswordResets);
    }

    /**
     * Makes every access token of that account expire now: the next call with one gets 401, and
     * the refresh token still gives a new one.
     */
    public synchronized void expireAccessToken(String email) {
        mSignIn.expire(email);
    }

    /**
     * The group's organisation answers in the user's channel: stores the message as POST
     * .../messages does, from the given sender, and returns its JSON (what a push's "data"
     * carries), or null when the user has no such channel.
     */
    public synchronized String sendToUser(String email, String channelID, long senderID, String senderName, String body) {
        JsonObject message = mApp.storeMessage(mUsers.get(email), channelID, senderID, senderName, body);
        return message == null ? null : message.toString();
    }

    /** Every request the servers answered since the last reset, as "METHOD host/path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    /** The bearer token that each group picture request carried, null for none, in order. */
    public synchronized List<String> pictureBearers() {
        return new ArrayList<>(mPictureBearers);
    }

    synchronized long nextId() {
        return mNextId++;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        try {
            synchronized (this) {
                mRequests.add(call.method + " " + call.host + "/" + String.join("/", call.path));
                if (call.host.equals("account.service.example")) {
                    mSignIn.handle(call);
                } else {
                    mApp.handle(call);
                }
            }
        } catch (RuntimeException e) {
            // A body that is not the JSON or number the endpoint reads.
            call.json(400, error(e.toString()));
        }
        call.send();
    }

    /**
     * The user whose access token the request carries, or null after answering 401.
     */
    User authorized(Call call) {
        User user = mSignIn.userOf(call.bearer());
        if (user == null) {
            call.header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            call.json(401, error("invalid_token"));
        }
        return user;
    }

    static JsonObject error(String error) {
        JsonObject object = new JsonObject();
        object.addProperty("error", error);
        return object;
    }

    /**
     * One request and its answer.
     */
    static final class Call {
        final String method;
        final String host;
        /** Decoded path segments, without empty ones. */
        final List<String> path = new ArrayList<>();
        final Map<String, String> query;
        final String body;
        private final HttpExchange mExchange;
        private int mStatus = 404;
        private String mContentType;
        private byte[] mResponse = new byte[0];

        Call(HttpExchange exchange) throws IOException {
            mExchange = exchange;
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(decode(segment.replace("+", "%2B")));
                }
            }
            query = parseForm(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            body = bytes.toString(StandardCharsets.UTF_8);
        }

        /** True when the method matches and the path matches the segments, "*" matching any one. */
        boolean is(String method, String... segments) {
            if (!this.method.equals(method) || path.size() != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }

        JsonObject jsonBody() {
            return new JsonParser().parse(body).getAsJsonObject();
        }

        String bearer() {
            String authorization = mExchange.getRequestHeaders().getFirst("Authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        }

        void header(String name, String value) {
            mExchange.getResponseHeaders().add(name, value);
        }

        void json(int status, JsonElement json) {
            bytes(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        void bytes(int status, String contentType, byte[] response) {
            mStatus = status;
            mContentType = contentType;
            mResponse = response;
        }

        void status(int status) {
            bytes(status, null, new byte[0]);
        }

        void send() throws IOException {
            if (mContentType != null) {
                mExchange.getResponseHeaders().set("Content-Type", mContentType);
            }
            mExchange.sendResponseHeaders(mStatus, mResponse.length == 0 ? -1 : mResponse.length);
            try (OutputStream out = mExchange.getResponseBody()) {
                out.write(mResponse);
            }
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> values = new HashMap<>();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        values.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    } else if (!pair.isEmpty()) {
                        values.put(decode(pair), "");
                    }
                }
            }
            return values;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }
}
