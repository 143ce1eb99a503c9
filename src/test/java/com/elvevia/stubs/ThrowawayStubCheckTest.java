package com.elvevia.stubs;

import static org.junit.Assert.*;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.Policy;
import com.elvevia.data.model.Profile;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.api.request.*;
import com.elvevia.data.repository.api.response.*;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ThrowawayStubCheckTest {
    static String token;

    private static <T> T api(String base, Class<T> type) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().addHeader("Authorization", "Bearer " + token).build())).build();
        return new Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type);
    }

    @Test
    public void check() throws Exception {
        StubServers servers = StubServers.start();
        assertSame(servers, StubServers.start());
        OkHttpClient http = new OkHttpClient();
        try (Response r = http.newCall(new Request.Builder().url("https://api.service.example/groupheaders").build()).execute()) {
            assertEquals(401, r.code());
        }
        EnraApiService enra = api("https://api.service.example", EnraApiService.class);
        RegisterResponse reg = enra.register(new RegistrationRequestBuilder().setEmail("a@b.example").setPassword("secret1").setUsername("anna").setAppIdentifier("enra").createRegistrationRequest()).blockingGet();
        assertTrue(reg.isSuccess());
        assertEquals(407, enra.register(new RegistrationRequestBuilder().setEmail("a@b.example").setPassword("secret1").createRegistrationRequest()).blockingGet().getError());
        assertEquals(408, enra.register(new RegistrationRequestBuilder().setEmail("c@b.example").setPassword("abc").createRegistrationRequest()).blockingGet().getError());
        assertTrue(enra.changePassword(new ForgotPasswordRequestBuilder().setEmail("a@b.example").build()).blockingGet().isSuccess());
        assertFalse(enra.changePassword(new ForgotPasswordRequestBuilder().setEmail("x@b.example").build()).blockingGet().isSuccess());

        OIDCTokenResponse tokens = enra.openIdPasswordGrant("https://account.service.example/connect/token", "password", "enra.android", "s", "a@b.example", "secret1").blockingGet();
        assertNotNull(tokens.getAccessToken());
        token = tokens.getAccessToken();
        enra = api("https://api.service.example", EnraApiService.class);
        OIDCUserResponse me = enra.getOpenIdUser("https://account.service.example/connect/userinfo", "enra.android", "s").blockingGet();
        assertEquals("anna", me.getPreferredUsername());
        long id = Long.parseLong(me.getSub());
        assertEquals(0, enra.getGroupHeaders().blockingGet().getItems().size());
        List<Group> pub = enra.getPublicGroups("enra").blockingGet();
        assertEquals(3, pub.size());
        Group joined = enra.joinGroup(pub.get(0).getSiteCode()).blockingGet();
        GetGroupHeadersResponse headers = enra.getGroupHeaders().blockingGet();
        assertEquals(1, headers.getItems().size());
        GetGroupsResponse groups = enra.getGroups(joined.getGroupID() + ",102").blockingGet();
        assertEquals(1, groups.getItems().size());
        Group g = groups.getItems().get(0);
        assertEquals(String.valueOf(headers.getItems().get(0).getLastChangeDate()), g.getLastChangeDate());
        assertEquals("+31205550100", g.getEmergencyNumber());
        String channel = g.getChannels().get(0);
        Profile p = enra.getProfile(id).blockingGet();
        assertEquals("anna", p.getUsername());
        assertEquals("", p.getCity());
        assertEquals("", p.getBirthday());
        p.setCity("Utrecht");
        p.setBirthday("1990-05-11T00:00:00");
        enra.setProfile(new UpdateProfileRequestBuilder().fromProfile(p).createUpdateProfileRequest(), id).blockingAwait();
        Profile p2 = enra.getProfile(id).blockingGet();
        assertEquals("Utrecht", p2.getCity());
        assertEquals("1990-05-11T00:00:00", p2.getBirthday());
        enra.uploadDeviceData(new SetDeviceRequestBuilder().setDeviceToken("tok").createSetDeviceRequest()).blockingAwait();
        assertEquals("tok", servers.user("a@b.example").device.get("devicetoken").getAsString());
        enra.uploadLocation("https://api.example:9443/api/locations", new UploadLocationRequestBuilder().setLatitude(52.1).setLongitude(5.1).createUploadLocationRequest()).blockingAwait();
        assertEquals(52.1, servers.user("a@b.example").locations.get(0).get("latitude").getAsDouble(), 0);
        try (Response r = http.newCall(new Request.Builder().url(g.getGroupPictureUrl()).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("image/png", r.header("Content-Type"));
            System.out.println("picture bytes " + r.body().bytes().length);
        }

        PoliciesApiService pol = api("https://policy.service.example/api/v1/", PoliciesApiService.class);
        Policy created = pol.addPolicy(new CreatePolicyRequestBuilder().setBrand("Gazelle").setKeyNo("K1").createCreatePolicyRequest()).blockingGet();
        assertTrue(created.getID() > 0);
        Policy upd = pol.updatePolicy(created.getID(), new UpdatePolicyRequestBuilder().setiD(created.getID()).setBrand("Batavus").createUpdatePolicyRequest()).blockingGet();
        assertEquals("Batavus", upd.getBrand());
        assertEquals(1, pol.getPolicies().blockingGet().size());
        pol.deletePolicy(created.getID()).blockingAwait();
        assertEquals(0, pol.getPolicies().blockingGet().size());

        ChatEngineApiService ce = api("https://ce.service.example/api/v1/", ChatEngineApiService.class);
        try { ce.getChannel(id, channel).blockingGet(); fail(); } catch (Exception e) { System.out.println("expected " + e); }
        UserChannel uc = ce.createChannel(id, channel).blockingGet();
        assertEquals(channel, uc.getChannelID());
        assertEquals(uc.getID(), ce.getChannel(id, channel).blockingGet().getID());
        ChatMessage m1 = ce.sendMessage(id, channel, new CreateMessageRequestBuilder().setBody("one").setUserName("anna").createCreateMessageRequest()).blockingGet();
        ChatMessage m2 = ce.sendMessage(id, channel, new CreateMessageRequestBuilder().setBody("two").setUserName("anna").createCreateMessageRequest()).blockingGet();
        assertNotNull(m1.getCreateDate());
        String reply = servers.sendToUser("a@b.example", channel, 0, "Alarm centre", "three");
        System.out.println("reply " + reply);
        List<ChatMessage> page = ce.getMessages(id, channel, 2, "").blockingGet();
        assertEquals(2, page.size());
        assertEquals("three", page.get(0).getBody());
        List<ChatMessage> older = ce.getMessages(id, channel, 10, page.get(1).getId()).blockingGet();
        assertEquals(1, older.size());
        assertEquals("one", older.get(0).getBody());
        ce.deleteChannel(id, channel).blockingAwait();

        servers.expireAccessToken("a@b.example");
        try (Response r = http.newCall(new Request.Builder().url("https://api.service.example/groupheaders").header("Authorization", "Bearer " + token).build()).execute()) {
            assertEquals(401, r.code());
        }
        OIDCTokenResponse refreshed = enra.openIdRefreshToken("https://account.service.example/connect/token", "refresh_token", "enra.android", "s", tokens.getRefreshToken()).execute().body();
        token = refreshed.getAccessToken();
        try (Response r = http.newCall(new Request.Builder().url("https://api.service.example/groupheaders").header("Authorization", "Bearer " + token).build()).execute()) {
            assertEquals(200, r.code());
            System.out.println(r.body().string());
        }
        // discovery + authorize
        try (Response r = http.newCall(new Request.Builder().url("https://account.service.example/.well-known/openid-configuration").build()).execute()) {
            System.out.println(r.body().string());
        }
        OkHttpClient noRedirect = http.newBuilder().followRedirects(false).build();
        try (Response r = noRedirect.newCall(new Request.Builder().url("https://account.service.example/connect/authorize?client_id=enra.android&redirect_uri=com.elvevia:/oauth2redirect&response_type=code&state=xyz&acr_values=idp:facebook-enra").build()).execute()) {
            assertEquals(302, r.code());
            System.out.println(r.header("Location"));
        }
        servers.reset();
        assertNull(servers.user("a@b.example"));
    }
}
