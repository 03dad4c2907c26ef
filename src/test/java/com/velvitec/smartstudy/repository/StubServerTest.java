package com.velvitec.smartstudy.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server stand-in: login gives a token, authorized calls see stored data, bad tokens and codes are refused. */
public class StubServerTest {

    private static StubServer server;
    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().loadSample();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Response post(String path, String token, RequestBody body) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).post(body);
        if (token != null) {
            b.header("Authorization", token);
        }
        return http.newCall(b.build()).execute();
    }

    private JsonObject json(Response response) throws Exception {
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Test
    public void loginThenAuthorizedCalls() throws Exception {
        RequestBody empty = RequestBody.create(MediaType.get("application/json"), new byte[0]);
        JsonObject login = json(post("api/Account/Login", null, new FormBody.Builder().add("deviceid", "d1")
                .add("userName", "student@example.com").add("password", "password123").add("IsOyeExamUser", "false").build()));
        String token = "Bearer " + login.get("access_token").getAsString();

        JsonObject profile = json(post("api/Account/UserProfile", token, empty));
        assertEquals("Asha Student", profile.getAsJsonObject("data").get("Name").getAsString());

        post("api/feed/add", token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("BoardID", "b-1").addFormDataPart("MediumID", "m-1").addFormDataPart("ClassID", "c-10")
                .addFormDataPart("SubjectID", StubServer.ZERO).addFormDataPart("FeedContent", "Revise daily.")
                .addFormDataPart("FeedTypeId", "2").addFormDataPart("FeedId", StubServer.ZERO).build()).close();
        JsonObject feeds = json(post("API/FEED/list", token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("BoardID", "b-1").addFormDataPart("MediumID", "m-1").addFormDataPart("ClassID", "c-10")
                .addFormDataPart("PageIndex", "1").build()));
        assertEquals("Revise daily.", feeds.getAsJsonArray("data").get(0).getAsJsonObject().get("FeedContent").getAsString());

        assertEquals(401, post("api/Account/UserProfile", "Bearer nope", empty).code());
        JsonObject activation = json(post("api/student/subscribe?activationkey=ABC-123-XYZ", token, empty));
        assertFalse(activation.get("success").getAsBoolean());

        post("api/Account/SignOut", null, RequestBody.create(MediaType.get("application/json"), "{\"UserID\":\"" + profile.getAsJsonObject("data")
                .get("UserID").getAsString() + "\"}")).close();
        assertEquals(401, post("api/Account/UserProfile", token, empty).code());
        assertTrue(server.rows("feeds").size() > 1);
    }
}
