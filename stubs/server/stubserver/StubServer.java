package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the app's backend (the server behind {@code ApiClient.mainUrl}, the paper-file host and the
 * video data API {@code youtube/v3/videos}). Not part of the app: a small in-process HTTP server on 127.0.0.1
 * (free port) for tests and the start command. It stores what is posted and answers from what it stores.
 * <p>
 * Start: {@code StubServer s = StubServer.start(); s.loadSample();} then point the app at it with
 * {@code System.setProperty("smartstudy.baseUrl", s.baseUrl())}; {@code s.stop()} ends it.
 * <p>
 * Admin routes (not the app's): {@code POST /admin/load} (JSON {"Collection":[rows]}: Boards, Mediums, Classes,
 * Subjects, Chapters, PaperSets, PaperFiles, Questions, SubQuestions, ImportantQuestions, Syllabus, Videos,
 * Packages, Feeds, Users (with "Password"), Settings, Files ({"Name","Content"|"Base64"})),
 * {@code POST /admin/files/<name>} (raw bytes), {@code GET /admin/otp?user=<email or mobile>},
 * {@code POST /admin/orders/<dbId>/paid}, {@code GET /admin/store/<collection>}.
 * <p>
 * JSON names where the app gives none (api.md's convention: envelope success/message/data, entities PascalCase):
 * login answers the user's fields, its board's BoardName and access_token (send it back as "Authorization: Bearer t" or bare);
 * a failed login is 400 {error, error_description}; comment list {success, List:[...]}; important questions
 * {success, ImportantQuestion:[...]}; videos by subject {success, ListVideosListBySubject:[{ChapterID, ChapName,
 * VideoListModels}]}; by series {success, ListVideosListBySubject:[{VideoSeriesName, VideoSeriesModels}]};
 * likes {success, message, LstVideoLikeDisLikeCout}; favourites/caution {FormResult, Status};
 * change password {EntryStatus, Messages}. Sign-up, set-password and sign-out bodies are read by key,
 * case-insensitively (EmailID|Email, Mobile, Password|NewPassword, Otp, UserID). A user's loaded "BoughtSubjects"
 * makes isUserBuySubject true.
 * <p>
 * Rules kept: every activation code is refused; an order is unpaid until {@code /admin/orders/<dbId>/paid}.
 * Paths match case-insensitively; 401 for a missing, unknown or signed-out token. Stored strings that begin
 * with "/files/" are answered as absolute URLs on this server.
 */
public class StubServer {

    /** Zero GUID: "none" / "create new". */
    public static final String ZERO = "00000000-0000-0000-0000-000000000000";
    private static final int PAGE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    /** Every stored collection by lower-case name; rows are JSON objects. */
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    /** Stored files (uploads, PDFs) by lower-case name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Token -> UserID, for tokens that are in force. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private int nextOrder = 1;

    /** One request as the handlers see it. */
    static class Req {
        String method, path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        byte[] body;
        JsonObject user;
        String token;

        String p(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return json.isJsonObject() ? str(json.getAsJsonObject(), name) : null;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static class Unauthorized extends RuntimeException {
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        routes();
    }

    /** Starts a new, empty stand-in on 127.0.0.1 on a free port. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.http.start();
        return s;
    }

    private static StubServer shared;

    /**
     * The stand-in that the app is pointed at: started once (sample catalogue loaded), with the system property
     * smartstudy.baseUrl set to it. ApiClient reads that property once, so tests share this one.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start().loadSample();
            System.setProperty("smartstudy.baseUrl", shared.baseUrl());
        }
        return shared;
    }

    /** Root URL of this stand-in, ending in "/", e.g. http://127.0.0.1:40123/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads the sample catalogue, stubs/server/sample-catalogue.json (path from the project root). */
    public StubServer loadSample() throws IOException {
        return load(new String(Files.readAllBytes(Paths.get("stubs/server/sample-catalogue.json")), StandardCharsets.UTF_8));
    }

    /** Same as POST /admin/load: appends each collection's rows. */
    public synchronized StubServer load(String json) {
        JsonObject all = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            List<JsonElement> rows = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(rows::add);
            } else {
                rows.add(e.getValue());
            }
            for (JsonElement row : rows) {
                JsonObject o = row.getAsJsonObject();
                String c = e.getKey().toLowerCase(Locale.ROOT);
                if (c.equals("users")) {
                    if (str(o, "UserID") == null) {
                        o.addProperty("UserID", UUID.randomUUID().toString());
                    }
                    setPassword(o, str(o, "Password"));
                    o.remove("Password");
                }
                if (o.has("Content") || o.has("Base64")) {
                    String name = str(o, "Name") != null ? str(o, "Name") : str(o, "FileNameID");
                    files.put(name.toLowerCase(Locale.ROOT), o.has("Base64")
                            ? Base64.getDecoder().decode(str(o, "Base64")) : str(o, "Content").getBytes(StandardCharsets.UTF_8));
                    o.remove("Content");
                    o.remove("Base64");
                }
                if (!c.equals("files")) {
                    rows(c).add(o);
                }
            }
        }
        return this;
    }

    /** The OTP last sent to this e-mail or mobile number, or null (GET /admin/otp?user=...). */
    public String lastOtp(String emailOrMobile) {
        String otp = null;
        for (JsonObject o : rows("otps")) {
            if (emailOrMobile.equalsIgnoreCase(str(o, "Email")) || emailOrMobile.equals(str(o, "Mobile"))) {
                otp = str(o, "Otp");
            }
        }
        return otp;
    }

    /** Marks an order paid and gives its user the package's licence period (POST /admin/orders/{dbId}/paid). */
    public synchronized boolean markPaid(String dbId) {
        JsonObject order = find("orders", "dbId", dbId);
        if (order == null) {
            return false;
        }
        order.addProperty("PaymentStatus", "paid");
        JsonObject user = find("users", "UserID", str(order, "UserId"));
        JsonObject pack = find("packages", "PackageId", str(order, "PackageId"));
        if (user != null) {
            int days = pack == null ? 365 : Integer.parseInt(str(pack, "Validity"));
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
            user.addProperty("ActivationDate", f.format(new Date()));
            user.addProperty("UserEndDateText", f.format(new Date(System.currentTimeMillis() + days * 86400000L)));
            user.addProperty("LicenceKey", "ORDER-" + dbId);
        }
        return true;
    }

    /** A copy of a stored collection (GET /admin/store/{name}). */
    public List<JsonObject> rows(String collection) {
        return store.computeIfAbsent(collection.toLowerCase(Locale.ROOT), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ---------------------------------------------------------------- routes

    private void open(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), r);
    }

    private void auth(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), req -> {
            if (req.user == null) {
                throw new Unauthorized();
            }
            return r.handle(req);
        });
    }

    private void routes() {
        // admin (tests and the start command)
        open("admin/load", r -> {
            load(new String(r.body, StandardCharsets.UTF_8));
            return ok("Loaded.");
        });
        open("admin/otp", r -> obj("Otp", lastOtp(r.p("user"))));
        // account
        open("api/account/login", this::login);
        open("api/account/signup_new", this::signUp);
        open("api/account/otp_send", this::sendOtp);
        open("api/account/verifyotp", this::verifyOtp);
        open("api/account/setpassword", this::setPasswordByOtp);
        open("api/account/signout", this::signOut);
        auth("api/account/changepassword", this::changePassword);
        auth("api/account/userprofile", r -> result(true, "", profile(r.user)));
        auth("api/account/updateuserprofile", this::updateProfile);
        auth("api/account/updateusercourse", this::updateCourse);
        open("api/settings/list", r -> {
            JsonObject o = rows("settings").isEmpty() ? new JsonObject() : rows("settings").get(0).deepCopy();
            o.addProperty("success", true);
            return o;
        });
        // licence, packages, payment
        auth("api/student/subscribe", r -> refuseCode());
        open("api/student/validatelicencekey", r -> refuseCode());
        auth("api/boardmasters/getboardmedium", this::boardMedium);
        auth("api/boardmasters/getclass", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : rows("classes")) {
                if (match(c, "BoardID", r.p("BoardID")) && match(c, "MediumID", r.p("MediumID"))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("Id", out.size() + 1);
                    out.add(row);
                }
            }
            return result(true, "", out);
        });
        open("api/process/get-packages", this::packages);
        open("api/stripe/generateorderid", this::generateOrder);
        // practice and papers
        auth("api/practice/list", this::practiceList);
        auth("api/practice/getpaperbysubjectid", this::paperYears);
        auth("api/practice/getquestionbyyearid", this::paperSetsOfYear);
        auth("api/questionbank/getquestionbank_chapterid", r -> questionBank(r, "ChapterID"));
        auth("api/questionbank/getquestionbank_questiontype", r -> questionBank(r, "QuestionType"));
        auth("api/questionbank/getquestionbankupdate", r -> questionsOf(r, "ChapterID"));
        auth("api/questionbank/getquestionbankquestiontypeupdate", r -> questionsOf(r, "QuestionType"));
        auth("api/questionpaper/getboardpatterndata", this::examAnalysis);
        auth("api/samplepaper/list_by_subject", r -> {
            JsonArray out = new JsonArray();
            JsonObject s = find("subjects", "SubjectID", r.p("SubjectID"));
            for (JsonObject p : filter("papersets", null, "SubjectID", r.p("SubjectID"))) {
                if (!"Solved".equals(str(p, "Kind"))) {
                    out.add(paperRow(p, s));
                }
            }
            return result(true, "", out);
        });
        auth("api/practice/getquestionbypaperset", this::paperQuestions);
        auth("api/questionpaper/getpapersetimage", this::paperFiles);
        auth("api/importantquestion/list", this::importantQuestions);
        auth("api/syllabus/list", r -> result(true, "", list(filter("syllabus", r, null, null))));
        auth("api/questionpaper/markfavoritequestion", r -> favouriteQuestion(r, true));
        auth("api/questionpaper/unmarkfavoritequestions", r -> favouriteQuestion(r, false));
        auth("api/questionpaper/favorite_question_list", this::favouriteQuestions);
        auth("api/questionpaper/questioncaution", r -> {
            JsonObject o = r.json.getAsJsonObject().deepCopy();
            o.addProperty("UserID", id(r.user));
            rows("cautions").add(o);
            JsonObject out = ok("Caution marked successfully");
            out.add("FormResult", formResult(true, "Caution marked successfully"));
            return out;
        });
        // feed
        auth("api/feed/list", this::feedList);
        auth("api/feed/add", this::addFeed);
        auth("api/feed/addcomment", this::addComment);
        auth("api/feed/commentlist", this::commentList);
        auth("api/feed/deletecomment", r -> deleteOwn("comments", "FeedCommentId", r, null));
        auth("api/feed/delete", r -> deleteOwn("feeds", "FeedId", r, null));
        auth("api/feed/deletefeedimage", r -> deleteOwn("feeds", "FeedId", r, "PrimaryImage"));
        auth("api/feed/deletefeedcommentimage", r -> deleteOwn("comments", "FeedCommentId", r, "AnswerImage"));
        auth("api/feed/feedreport", r -> {
            if (find("feeds", "FeedId", r.p("FeedId")) == null && find("comments", "FeedCommentId", r.p("FeedId")) == null) {
                return result(false, "Post not found.", null);
            }
            JsonObject o = r.json.getAsJsonObject().deepCopy();
            o.addProperty("UserID", id(r.user));
            rows("reports").add(o);
            return ok("Reported successfully.");
        });
        auth("api/feed/addlikedislike", this::likeDislike);
        auth("api/feed/viewcounts", r -> countView("feeds", "FeedId", r.p("FeedId"), "FeedViewCount"));
        auth("api/feed/userfeedlist", this::communityStats);
        // videos
        auth("api/video/bysubject", this::videosBySubject);
        auth("api/video/byseries", this::videosBySeries);
        auth("api/video/addlikedislike", this::likeDislike);
        auth("api/video/addfavourite", this::favouriteVideo);
        auth("api/video/favouritelist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : rows("videos")) {
                if (isFavourite(r.user, str(v, "VideoURLID"), "2")) {
                    out.add(video(v, r.user));
                }
            }
            return result(true, "", out);
        });
        auth("api/video/viewcount", r -> countView("videos", "VideoURLID", r.p("VideoUrlID"), "ViewCount"));
        open("youtube/v3/videos", this::videoData);
    }

    // ---------------------------------------------------------------- account

    private Object login(Req r) {
        String name = r.p("userName");
        JsonObject user = userByName(name);
        if (user == null || !hash(str(user, "Salt"), r.p("password")).equals(str(user, "PasswordHash"))) {
            JsonObject e = obj("error", "invalid_grant");
            e.addProperty("error_description", "The user name or password is incorrect.");
            e.addProperty("isLoggedinFromOtherDevice", false);
            e.addProperty("isUserActiveOnOtherDevice", false);
            return new Status(400, e);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(user));
        JsonObject out = profile(user);
        JsonObject board = find("boards", "BoardID", str(user, "BoardID"));
        out.addProperty("BoardName", board == null ? "" : str(board, "BoardNameDisp"));
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", 31536000);
        out.addProperty("deviceid", r.p("deviceid"));
        return out;
    }

    private Object signUp(Req r) {
        String email = first(r, "EmailID", "Email", "EmailId", "UserName");
        String mobile = first(r, "Mobile", "MobileNo", "MobileNumber");
        String password = first(r, "Password");
        if (password == null || password.isEmpty() || (email == null && mobile == null)) {
            return result(false, "Email or mobile and password are required.", null);
        }
        if ((email != null && userByName(email) != null) || (mobile != null && userByName(mobile) != null)) {
            return result(false, "User already exists.", null);
        }
        JsonObject user = r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            user.addProperty(e.getKey(), e.getValue());
        }
        for (String k : new String[]{"Password", "password", "ConfirmPassword", "confirmPassword"}) {
            user.remove(k);
        }
        user.addProperty("UserID", UUID.randomUUID().toString());
        user.addProperty("EmailID", email);
        user.addProperty("Mobile", mobile);
        user.addProperty("Name", first(r, "Name", "FullName"));
        setPassword(user, password);
        rows("users").add(user);
        return result(true, "Sign up successful.", profile(user));
    }

    private Object sendOtp(Req r) {
        String email = r.p("Email"), mobile = r.p("Mobile");
        JsonObject user = email != null && !email.isEmpty() ? userByName(email) : userByName(mobile);
        if (user == null) {
            return result(false, "No user found with this email or mobile number.", null);
        }
        JsonObject otp = obj("Email", str(user, "EmailID"));
        otp.addProperty("Mobile", str(user, "Mobile"));
        otp.addProperty("UserID", id(user));
        otp.addProperty("Otp", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        otp.addProperty("Verified", false);
        rows("otps").add(otp);
        return result(true, "OTP sent.", null);
    }

    private JsonObject latestOtp(String name) {
        JsonObject user = userByName(name);
        JsonObject last = null;
        for (JsonObject o : rows("otps")) {
            if (user != null && id(user).equals(str(o, "UserID"))) {
                last = o;
            }
        }
        return last;
    }

    private Object verifyOtp(Req r) {
        JsonObject otp = latestOtp(r.p("username"));
        if (otp == null || !str(otp, "Otp").equals(r.p("otp"))) {
            return result(false, "Invalid OTP.", null);
        }
        otp.addProperty("Verified", true);
        return result(true, "OTP verified.", obj("UserID", str(otp, "UserID")));
    }

    private Object setPasswordByOtp(Req r) {
        String name = first(r, "UserName", "EmailID", "Email", "Mobile", "username");
        JsonObject otp = latestOtp(name);
        String code = first(r, "Otp", "OTP");
        boolean matched = otp != null && (otp.get("Verified").getAsBoolean() || str(otp, "Otp").equals(code));
        String password = first(r, "Password", "NewPassword");
        if (!matched || password == null || password.isEmpty()) {
            return result(false, "Invalid OTP.", null);
        }
        rows("otps").remove(otp);
        setPassword(userByName(name), password);
        return result(true, "Password set successfully.", null);
    }

    private Object signOut(Req r) {
        String userId = r.user != null ? id(r.user) : first(r, "UserID", "userId", "UserId");
        if (r.token != null) {
            tokens.remove(r.token);
        }
        tokens.values().removeIf(u -> u.equals(userId));
        return ok("Logged out successfully.");
    }

    private Object changePassword(Req r) {
        JsonObject out = new JsonObject();
        boolean right = hash(str(r.user, "Salt"), r.p("OldPassword")).equals(str(r.user, "PasswordHash"));
        String message = !right ? "Old password is incorrect."
                : !r.p("NewPassword").equals(r.p("ConfirmPassword")) ? "New password and confirm password do not match."
                : "Password changed successfully.";
        boolean done = right && r.p("NewPassword").equals(r.p("ConfirmPassword"));
        if (done) {
            setPassword(r.user, r.p("NewPassword"));
        }
        out.addProperty("EntryStatus", done);
        out.addProperty("Messages", message);
        return out;
    }

    private Object updateProfile(Req r) {
        for (String k : new String[]{"BoardID", "MediumID", "ClassID", "WhoAreYou", "Name", "Mobile"}) {
            if (r.p(k) != null) {
                r.user.addProperty(k, r.p(k));
            }
        }
        if (r.files.containsKey("feedImage")) {
            r.user.addProperty("ProfileImage", saveUpload(r.files.get("feedImage"), "profile"));
        }
        return result(true, "Profile updated successfully.", profile(r.user));
    }

    private Object updateCourse(Req r) {
        for (String k : new String[]{"BoardID", "MediumID", "ClassID"}) {
            if (r.p(k) != null) {
                r.user.addProperty(k, r.p(k));
            }
        }
        JsonObject c = find("classes", "ClassID", str(r.user, "ClassID"));
        if (c != null) {
            r.user.addProperty("ClassNameDisp", str(c, "ClassName"));
        }
        return result(true, "Course updated successfully.", profile(r.user));
    }

    private JsonObject profile(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("PasswordHash");
        o.remove("Salt");
        for (String k : new String[]{"ActivationDate", "UserEndDateText", "InstituteUserID", "LicenceKey", "ClassNameDisp"}) {
            if (!o.has(k)) {
                o.addProperty(k, "");
            }
        }
        if (!o.has("FreeTrialDays")) {
            o.addProperty("FreeTrialDays", 0);
        }
        o.addProperty("UserName", str(user, "EmailID") != null ? str(user, "EmailID") : str(user, "Mobile"));
        return o;
    }

    private Object refuseCode() {
        return result(false, "Invalid activation code.", null);
    }

    // ---------------------------------------------------------------- boards, packages, orders

    private Object boardMedium(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows("mediums")) {
            JsonObject b = find("boards", "BoardID", str(m, "BoardID"));
            JsonObject row = m.deepCopy();
            row.addProperty("Id", out.size() + 1);
            row.addProperty("BoardNameDisp", b == null ? "" : str(b, "BoardNameDisp"));
            out.add(row);
        }
        return result(true, "", out);
    }

    private Object packages(Req r) {
        Map<String, String> params = new LinkedHashMap<>();
        for (JsonElement p : r.json.getAsJsonObject().getAsJsonArray("Params")) {
            params.put(str(p.getAsJsonObject(), "Name").toLowerCase(Locale.ROOT), str(p.getAsJsonObject(), "Value"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : rows("packages")) {
            if (match(p, "BoardId", params.get("boardid")) && match(p, "MediumId", params.get("mediumid"))
                    && match(p, "ClassId", params.get("classid"))) {
                out.add(p);
            }
        }
        return result(true, "", out);
    }

    private synchronized Object generateOrder(Req r) {
        JsonObject in = r.json.getAsJsonObject();
        if (find("packages", "PackageId", str(in, "PackageId")) == null || find("users", "UserID", str(in, "UserId")) == null) {
            return result(false, "License key not available", null);
        }
        JsonObject order = in.deepCopy();
        String dbId = String.valueOf(nextOrder++);
        order.addProperty("dbId", dbId);
        order.addProperty("PaymentStatus", "unpaid");
        rows("orders").add(order);
        JsonObject out = ok("Order created.");
        out.addProperty("orderId", baseUrl() + "checkout/" + dbId);
        out.addProperty("dbId", dbId);
        return out;
    }

    private Object checkout(String dbId, boolean callback) {
        JsonObject order = find("orders", "dbId", dbId);
        if (order == null) {
            return new Status(404, "No such order.");
        }
        JsonObject pack = find("packages", "PackageId", str(order, "PackageId"));
        String html = "<html><body><h1>Checkout</h1><p>Order " + dbId + ": " + esc(str(pack, "PackageName"))
                + " &mdash; " + esc(str(pack, "Price")) + "</p><p>Payment status: " + str(order, "PaymentStatus") + "</p>"
                + (callback ? "" : "<a id=\"done\" href=\"" + baseUrl()
                + "api/stripe/callback?ref=srv.learnhub.example/api/stripe/callback-order-id&dbId=" + dbId + "\">Done</a>")
                + "</body></html>";
        return new Status(200, html);
    }

    // ---------------------------------------------------------------- practice, papers, questions

    private boolean bought(JsonObject user, String subjectId) {
        if (user.has("BoughtSubjects")) {
            for (JsonElement e : user.getAsJsonArray("BoughtSubjects")) {
                if (e.getAsString().equalsIgnoreCase(subjectId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A subject's price and purchase fields, as every practice section carries them. */
    private JsonObject subjectRow(JsonObject s, JsonObject user) {
        JsonObject o = s.deepCopy();
        o.addProperty("SubjectNameDisp", str(s, "SubjectName"));
        for (String k : new String[]{"INR_PaperSet", "USD_PaperSet", "INR_PaperSetMarket", "USD_PaperSetMarket", "INRPrice",
                "USDPrice", "INR_QuestionBank", "USD_QuestionBank", "INR_QuestionBankMarket", "USD_QuestionBankMarket"}) {
            if (!o.has(k)) {
                o.addProperty(k, 0);
            }
        }
        o.addProperty("INRCurrencyID", str(s, "INRCurrencyID") == null ? "1" : str(s, "INRCurrencyID"));
        o.addProperty("USDCurrencyID", str(s, "USDCurrencyID") == null ? "2" : str(s, "USDCurrencyID"));
        o.addProperty("isUserBuySubject", bought(user, str(s, "SubjectID")));
        o.addProperty("isUserUnlocked", bought(user, str(s, "SubjectID")));
        return o;
    }

    private JsonObject paperRow(JsonObject p, JsonObject s) {
        JsonObject o = p.deepCopy();
        o.addProperty("SubjectNameDisp", str(s, "SubjectName"));
        o.addProperty("SamplePaperId", str(p, "PaperSetID"));
        o.addProperty("SamplePaperName", str(p, "PaperSetName"));
        return o;
    }

    private Object practiceList(Req r) {
        JsonObject out = ok("");
        String[] sections = {"SolvedPaper", "QuestionBankList", "ExamAnalysis", "SamplePaper", "WorkSheet"};
        for (String k : sections) {
            out.add(k, new JsonArray());
        }
        for (JsonObject s : filter("subjects", r, null, null)) {
            String sid = str(s, "SubjectID");
            Map<String, JsonArray> papers = new LinkedHashMap<>();
            Set<String> years = new LinkedHashSet<>();
            for (String k : new String[]{"Solved", "Sample", "Worksheet", "InstituteSample", "InstituteWorksheet"}) {
                papers.put(k, new JsonArray());
            }
            for (JsonObject p : rows("papersets")) {
                if (sid.equalsIgnoreCase(str(p, "SubjectID"))) {
                    String kind = (Boolean.TRUE.equals(bool(p, "isInstitutePaper")) && !"Solved".equals(str(p, "Kind")) ? "Institute" : "")
                            + str(p, "Kind");
                    papers.computeIfAbsent(kind, k -> new JsonArray()).add(paperRow(p, s));
                    if ("Solved".equals(kind)) {
                        years.add(str(p, "YearID"));
                    }
                }
            }
            int chapters = filter("chapters", null, "SubjectID", sid).size();
            int questions = filter("questions", null, "SubjectID", sid).size();
            JsonObject row = subjectRow(s, r.user);
            row.addProperty("ChapterCount", chapters);
            row.addProperty("YearCount", years.size());
            row.addProperty("TotalQuestion", questions);
            if (papers.get("Solved").size() > 0) {
                JsonObject solved = row.deepCopy();
                solved.add("PaperSetMaster", papers.get("Solved"));
                out.getAsJsonArray("SolvedPaper").add(solved);
                out.getAsJsonArray("ExamAnalysis").add(row);
            }
            if (questions > 0) {
                out.getAsJsonArray("QuestionBankList").add(row);
            }
            for (String k : new String[]{"Sample", "Worksheet"}) {
                if (papers.get(k).size() + papers.get("Institute" + k).size() > 0) {
                    JsonObject sp = row.deepCopy();
                    sp.add("PaperSetMaster", papers.get(k));
                    sp.add("InstitutePaperSetMaster", papers.get("Institute" + k));
                    sp.addProperty("isInstitutePaper", papers.get("Institute" + k).size() > 0);
                    out.getAsJsonArray(k.equals("Sample") ? "SamplePaper" : "WorkSheet").add(sp);
                }
            }
        }
        return out;
    }

    /** A subject's years of solved papers, with the number of paper sets in each. */
    private Object paperYears(Req r) {
        Map<String, JsonObject> years = new LinkedHashMap<>();
        JsonObject s = find("subjects", "SubjectID", r.p("SubjectID"));
        for (JsonObject p : filter("papersets", null, "SubjectID", r.p("SubjectID"))) {
            if ("Solved".equals(str(p, "Kind"))) {
                JsonObject y = years.computeIfAbsent(str(p, "YearID"), k -> obj("YearID", k));
                y.addProperty("YearCodeDisp", str(p, "YearCodeDisp"));
                y.addProperty("SubjectID", str(p, "SubjectID"));
                y.addProperty("SubjectNameDisp", orEmpty(s, "SubjectName"));
                y.addProperty("PaperSet", (y.has("PaperSet") ? y.get("PaperSet").getAsInt() : 0) + 1);
            }
        }
        JsonObject out = ok("");
        out.add("ListPaperSetBySubject", list(new ArrayList<>(years.values())));
        return out;
    }

    /** A subject's question bank grouped by chapter or by question type, with counts. */
    private Object questionBank(Req r, String key) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        if (key.equals("ChapterID")) {
            for (JsonObject c : filter("chapters", null, "SubjectID", r.p("SubjectID"))) {
                JsonObject g = c.deepCopy();
                g.addProperty("QuestionCount", 0);
                groups.put(str(c, "ChapterID"), g);
            }
        }
        for (JsonObject q : filter("questions", null, "SubjectID", r.p("SubjectID"))) {
            JsonObject g = groups.computeIfAbsent(String.valueOf(str(q, key)), k -> obj(key, k));
            g.addProperty("QuestionCount", (g.has("QuestionCount") ? g.get("QuestionCount").getAsInt() : 0) + 1);
        }
        return result(true, "", list(new ArrayList<>(groups.values())));
    }

    /** Exam analysis: marks and questions per chapter and year, computed from the stored paper questions. */
    private Object examAnalysis(Req r) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject q : filter("questions", null, "SubjectID", r.p("SubjectID"))) {
            JsonObject p = find("papersets", "PaperSetID", str(q, "PaperSetID"));
            JsonObject c = find("chapters", "ChapterID", str(q, "ChapterID"));
            JsonObject row = rows.computeIfAbsent(str(q, "ChapterID") + "/" + str(p, "YearID"), k -> new JsonObject());
            row.addProperty("ChapterID", str(q, "ChapterID"));
            row.addProperty("ChapName", orEmpty(c, "ChapName"));
            row.addProperty("YearID", str(p, "YearID"));
            row.addProperty("YearCodeDisp", orEmpty(p, "YearCodeDisp"));
            row.addProperty("TotalMarks", (row.has("TotalMarks") ? row.get("TotalMarks").getAsInt() : 0)
                    + (q.has("QuestionMark") ? q.get("QuestionMark").getAsInt() : 0));
            row.addProperty("QuestionCount", (row.has("QuestionCount") ? row.get("QuestionCount").getAsInt() : 0) + 1);
        }
        return result(true, "", list(new ArrayList<>(rows.values())));
    }

    private Object questionsOf(Req r, String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject q : filter("questions", null, "SubjectID", r.p("SubjectID"))) {
            if (match(q, key, r.p(key))) {
                JsonObject o = q.deepCopy();
                o.add("SubQuestions", list(filter("subquestions", null, "MasterQuestionID", str(q, "MasterQuestionID"))));
                all.add(o);
            }
        }
        return result(true, "", page(all, r.p("PageIndex")));
    }

    private Object paperSetsOfYear(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : rows("papersets")) {
            if ("Solved".equals(str(p, "Kind")) && match(p, "SubjectID", r.p("SubjectID")) && match(p, "YearID", r.p("YearId"))) {
                data.add(p);
            }
        }
        JsonObject out = result(true, "", data);
        out.add("Images", new JsonArray());
        return out;
    }

    private Object paperQuestions(Req r) {
        List<JsonObject> masters = filter("questions", null, "PaperSetID", r.p("PaperSetID"));
        JsonArray subs = new JsonArray();
        JsonArray ms = new JsonArray();
        for (JsonObject m : masters) {
            JsonObject q = m.deepCopy();
            q.addProperty("IsFavorite", isFavourite(r.user, str(m, "MasterQuestionID"), "question") ? 1 : 0);
            ms.add(q);
            filter("subquestions", null, "MasterQuestionID", str(m, "MasterQuestionID")).forEach(subs::add);
        }
        JsonObject data = new JsonObject();
        data.add("MasterQuestions", ms);
        data.add("SubMasterQuestions", subs);
        return result(true, "", data);
    }

    private Object paperFiles(Req r) {
        JsonObject out = new JsonObject();
        JsonArray list = list(filter("paperfiles", null, "PaperSetID", r.p("PaperSetID")));
        out.add("FormResult", formResult(list.size() > 0, list.size() > 0 ? "" : "No paper found."));
        out.add("lstResult", list);
        return out;
    }

    private Object importantQuestions(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject q : rows("importantquestions")) {
            JsonObject s = find("subjects", "SubjectID", str(q, "SubjectID"));
            if (s != null && match(s, "ClassID", r.p("ClassID")) && match(q, "SubjectID", r.p("SubjectID"))) {
                JsonObject o = q.deepCopy();
                o.addProperty("SubjectNameDisp", str(s, "SubjectName"));
                o.addProperty("IsFavorite", isFavourite(r.user, str(q, "QuestionId"), "question") ? 1 : 0);
                all.add(o);
            }
        }
        JsonObject out = ok("");
        out.add("ImportantQuestion", page(all, r.p("PageIndex")));
        return out;
    }

    private Object favouriteQuestion(Req r, boolean mark) {
        String qid = r.p("QuestionID");
        boolean was = isFavourite(r.user, qid, "question");
        if (mark && !was) {
            JsonObject f = obj("UserID", id(r.user));
            f.addProperty("ResourceId", qid);
            f.addProperty("Type", "question");
            f.addProperty("QuestionType", r.p("QuestionType"));
            rows("favourites").add(f);
        } else if (!mark && was) {
            rows("favourites").removeIf(f -> same(f, r.user, qid, "question"));
        }
        boolean changed = mark != was;
        String message = mark ? (changed ? "Question marked as favourite." : "Already marked.")
                : (changed ? "Question removed from favourites." : "Not marked.");
        JsonObject out = result(changed, message, null);
        out.add("FormResult", formResult(changed, message));
        out.addProperty("Status", changed);
        return out;
    }

    private Object favouriteQuestions(Req r) {
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonObject f : rows("favourites")) {
            if (same(f, r.user, str(f, "ResourceId"), "question")) {
                JsonObject q = find("importantquestions", "QuestionId", str(f, "ResourceId"));
                q = q != null ? q : find("questions", "MasterQuestionID", str(f, "ResourceId"));
                if (q != null) {
                    JsonObject row = q.deepCopy();
                    row.addProperty("favquestiontype", str(f, "QuestionType"));
                    JsonObject g = subjects.computeIfAbsent(str(q, "SubjectID"), id -> {
                        JsonObject o = obj("SubjectID", id);
                        o.addProperty("SubjectName", orEmpty(find("subjects", "SubjectID", id), "SubjectName"));
                        o.add("FavoriteQuestion", new JsonArray());
                        return o;
                    });
                    g.getAsJsonArray("FavoriteQuestion").add(row);
                    g.addProperty("QuestionCount", g.getAsJsonArray("FavoriteQuestion").size());
                }
            }
        }
        return result(true, "", list(new ArrayList<>(subjects.values())));
    }

    // ---------------------------------------------------------------- feed

    private JsonObject feedRow(JsonObject f, JsonObject user) {
        JsonObject o = f.deepCopy();
        String fid = str(f, "FeedId");
        JsonObject author = find("users", "UserID", str(f, "UserID"));
        o.addProperty("UserName", orEmpty(author, "Name"));
        o.addProperty("UserProfileImage", orEmpty(author, "ProfileImage"));
        o.addProperty("LikeCount", String.valueOf(countLikes(fid, true)));
        o.addProperty("UnLikeCount", String.valueOf(countLikes(fid, false)));
        o.addProperty("LikebyCurrentUser", Boolean.TRUE.equals(likeState(user, fid)) ? "1" : "0");
        o.addProperty("UnLikeCurretUser", Boolean.FALSE.equals(likeState(user, fid)) ? "1" : "0");
        o.addProperty("CommentCount", filter("comments", null, "FeedId", fid).size());
        o.addProperty("IsCreateByUser", id(user).equals(str(f, "UserID")) ? 1 : 0);
        JsonObject s = find("subjects", "SubjectID", str(f, "SubjectID"));
        o.addProperty("SubjectNameDisp", orEmpty(s, "SubjectName"));
        o.addProperty("PrimaryImage", orEmpty(f, "PrimaryImage"));
        for (String k : new String[]{"FeedDataVideos", "FeedDataNextVideos", "FeedDataBlockModels"}) {
            if (!o.has(k)) {
                o.add(k, new JsonArray());
            }
        }
        for (String k : new String[]{"FeedViewCount"}) {
            if (!o.has(k)) {
                o.addProperty(k, 0);
            }
        }
        return o;
    }

    private Object feedList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        String type = r.p("FeedTypeID");
        String subject = r.p("SubjectID");
        for (JsonObject f : rows("feeds")) {
            if (match(f, "BoardID", r.p("BoardID")) && match(f, "MediumID", r.p("MediumID")) && match(f, "ClassID", r.p("ClassID"))
                    && (type == null || type.isEmpty() || type.equals("0") || type.equals(ZERO) || type.equalsIgnoreCase(str(f, "FeedTypeId")))
                    && match(f, "SubjectID", subject)) {
                all.add(0, feedRow(f, r.user));
            }
        }
        return result(true, "", page(all, r.p("PageIndex")));
    }

    private Object addFeed(Req r) {
        String content = r.p("FeedContent");
        byte[] image = r.files.get("feedImage");
        if ((content == null || content.trim().isEmpty()) && (image == null || image.length == 0)) {
            return result(false, "Please enter some text or attach an image.", null);
        }
        String fid = r.p("FeedId");
        JsonObject f;
        if (fid == null || fid.isEmpty() || fid.equals(ZERO)) {
            f = obj("FeedId", UUID.randomUUID().toString());
            f.addProperty("UserID", id(r.user));
            f.addProperty("CreatedDateTime", now());
            f.addProperty("FeedViewCount", 0);
            rows("feeds").add(f);
        } else {
            f = find("feeds", "FeedId", fid);
            if (f == null || !id(r.user).equals(str(f, "UserID"))) {
                return result(false, "Post not found.", null);
            }
        }
        for (String k : new String[]{"BoardID", "MediumID", "ClassID", "SubjectID", "FeedContent", "FeedTypeId", "InstituteID"}) {
            f.addProperty(k, r.p(k));
        }
        int type = 1;
        try {
            type = Integer.parseInt(r.p("FeedTypeId"));
        } catch (RuntimeException ignored) {
            // a GUID feed type: keep card type 1
        }
        f.addProperty("FeedType", type);
        if (image != null && image.length > 0) {
            f.addProperty("PrimaryImage", saveUpload(image, "feed"));
        }
        return result(true, "Posted successfully.", obj("FeedId", str(f, "FeedId")));
    }

    private Object addComment(Req r) {
        JsonObject feed = find("feeds", "FeedId", r.p("FeedId"));
        String answer = r.p("Answer");
        byte[] image = r.files.get("feedImage");
        if (feed == null || ((answer == null || answer.trim().isEmpty()) && (image == null || image.length == 0))) {
            return result(false, feed == null ? "Post not found." : "Please write an answer.", null);
        }
        String cid = r.p("FeedCommentId");
        JsonObject c;
        if (cid == null || cid.isEmpty() || cid.equals(ZERO)) {
            c = obj("FeedCommentId", UUID.randomUUID().toString());
            c.addProperty("FeedId", str(feed, "FeedId"));
            c.addProperty("UserID", id(r.user));
            c.addProperty("CreateDate", now());
            rows("comments").add(c);
        } else {
            c = find("comments", "FeedCommentId", cid);
            if (c == null || !id(r.user).equals(str(c, "UserID"))) {
                return result(false, "Answer not found.", null);
            }
        }
        c.addProperty("Comment", answer == null ? "" : answer);
        if (image != null && image.length > 0) {
            c.addProperty("AnswerImage", saveUpload(image, "answer"));
        }
        return result(true, "Answer posted successfully.", obj("FeedCommentId", str(c, "FeedCommentId")));
    }

    private Object commentList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : filter("comments", null, "FeedId", r.p("FeedId"))) {
            JsonObject o = c.deepCopy();
            JsonObject author = find("users", "UserID", str(c, "UserID"));
            o.addProperty("Name", orEmpty(author, "Name"));
            o.addProperty("UserName", orEmpty(author, "Name"));
            o.addProperty("UserProfileImage", orEmpty(author, "ProfileImage"));
            o.addProperty("IsCommentCreatedByUser", id(r.user).equals(str(c, "UserID")) ? 1 : 0);
            if (!o.has("AnswerImage")) {
                o.addProperty("AnswerImage", "");
            }
            all.add(o);
        }
        JsonObject out = ok("");
        out.add("List", page(all, r.p("pageIndex")));
        return out;
    }

    /** Deletes an own row, or only its field (an image) when one is named. */
    private Object deleteOwn(String collection, String key, Req r, String field) {
        JsonObject row = find(collection, key, r.p(key));
        if (row == null || !id(r.user).equals(str(row, "UserID"))) {
            return result(false, "Not found.", null);
        }
        if (field != null) {
            row.addProperty(field, "");
            return ok("Image deleted successfully.");
        }
        rows(collection).remove(row);
        if (collection.equals("feeds")) {
            rows("comments").removeIf(c -> str(row, "FeedId").equals(str(c, "FeedId")));
        }
        return ok("Deleted successfully.");
    }

    private Object communityStats(Req r) {
        int questions = 0, tips = 0, answers = 0, likes = 0, views = 0;
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject f : rows("feeds")) {
            if (id(r.user).equals(str(f, "UserID"))) {
                own.add(0, feedRow(f, r.user));
                if (ZERO.equals(str(f, "SubjectID")) || str(f, "SubjectID") == null) {
                    tips++;
                } else {
                    questions++;
                }
                likes += countLikes(str(f, "FeedId"), true);
                views += f.has("FeedViewCount") ? f.get("FeedViewCount").getAsInt() : 0;
            }
        }
        for (JsonObject c : rows("comments")) {
            answers += id(r.user).equals(str(c, "UserID")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("QuestionCount", questions);
        data.addProperty("AnswerCount", answers);
        data.addProperty("TipCount", tips);
        data.addProperty("LikeCount", likes);
        data.addProperty("ViewCount", views);
        data.add("FeedList", page(own, r.p("PageIndex")));
        return result(true, "", data);
    }

    // ---------------------------------------------------------------- likes, favourites, views

    private Boolean likeState(JsonObject user, String resource) {
        for (JsonObject l : rows("likes")) {
            if (id(user).equals(str(l, "UserID")) && resource != null && resource.equalsIgnoreCase(str(l, "ResourceId"))) {
                return l.get("IsLiked").getAsBoolean();
            }
        }
        return null;
    }

    private int countLikes(String resource, boolean liked) {
        int n = 0;
        for (JsonObject l : rows("likes")) {
            n += resource != null && resource.equalsIgnoreCase(str(l, "ResourceId")) && l.get("IsLiked").getAsBoolean() == liked ? 1 : 0;
        }
        return n;
    }

    private Object likeDislike(Req r) {
        String resource = r.p("ResourceId");
        boolean liked = Boolean.parseBoolean(r.p("IsLiked"));
        Boolean state = likeState(r.user, resource);
        String message;
        if (state != null && state == liked) {
            message = liked ? "Already Liked." : "Already Unliked.";
        } else {
            rows("likes").removeIf(l -> id(r.user).equals(str(l, "UserID")) && resource.equalsIgnoreCase(str(l, "ResourceId")));
            JsonObject l = obj("UserID", id(r.user));
            l.addProperty("ResourceId", resource);
            l.addProperty("LikeDislikeResourceType", r.p("LikeDislikeResourceType"));
            l.addProperty("IsLiked", liked);
            rows("likes").add(l);
            message = liked ? "Liked Successfully." : "Unliked Successfully.";
        }
        JsonObject out = ok(message);
        JsonObject counts = obj("ResourceId", resource);
        counts.addProperty("LikeCount", countLikes(resource, true));
        counts.addProperty("DisLikeCount", countLikes(resource, false));
        JsonArray list = new JsonArray();
        list.add(counts);
        out.add("LstVideoLikeDisLikeCout", list);
        return out;
    }

    private boolean same(JsonObject f, JsonObject user, String resource, String type) {
        return id(user).equals(str(f, "UserID")) && resource != null && resource.equalsIgnoreCase(str(f, "ResourceId"))
                && type.equals(str(f, "Type"));
    }

    private boolean isFavourite(JsonObject user, String resource, String type) {
        for (JsonObject f : rows("favourites")) {
            if (same(f, user, resource, type)) {
                return true;
            }
        }
        return false;
    }

    private Object favouriteVideo(Req r) {
        String resource = r.p("ResourceId");
        String type = r.p("FavouriteResourceType");
        if (isFavourite(r.user, resource, type)) {
            rows("favourites").removeIf(f -> same(f, r.user, resource, type));
            return ok("Favourite Remove Successfully.");
        }
        JsonObject f = obj("UserID", id(r.user));
        f.addProperty("ResourceId", resource);
        f.addProperty("Type", type);
        rows("favourites").add(f);
        return ok("Favourite Add Successfully.");
    }

    private Object countView(String collection, String key, String value, String field) {
        JsonObject row = find(collection, key, value);
        if (row == null) {
            return result(false, "Not found.", null);
        }
        row.addProperty(field, (row.has(field) ? row.get(field).getAsInt() : 0) + 1);
        JsonObject data = obj(key, value);
        data.addProperty(field, row.get(field).getAsInt());
        return result(true, "View counted.", data);
    }

    // ---------------------------------------------------------------- videos

    private JsonObject video(JsonObject v, JsonObject user) {
        JsonObject o = v.deepCopy();
        String vid = str(v, "VideoURLID");
        boolean fav = isFavourite(user, vid, "2");
        o.addProperty("GetVideoURLID", vid);
        JsonObject chapter = find("chapters", "ChapterID", str(v, "ChapterID"));
        o.addProperty("ChapterName", chapter == null ? null : str(chapter, "ChapName"));
        o.addProperty("FavoriteStatus", fav);
        o.addProperty("FavoritStatusDatabase", fav ? "1" : "0");
        o.addProperty("LikeCount", countLikes(vid, true));
        o.addProperty("DisLikeCount", countLikes(vid, false));
        o.addProperty("IsLikeCurrentUserStatus", Boolean.TRUE.equals(likeState(user, vid)) ? 1 : 0);
        o.addProperty("IsDisLikeCurrentUserStatus", Boolean.FALSE.equals(likeState(user, vid)) ? 1 : 0);
        for (String k : new String[]{"ViewCount", "YoutubeViewCount", "YoutubeLikeCount", "YoutubeDislikeCount"}) {
            if (!o.has(k)) {
                o.addProperty(k, 0);
            }
        }
        return o;
    }

    private Object videosBySubject(Req r) {
        JsonArray chapters = new JsonArray();
        for (JsonObject c : filter("chapters", null, "SubjectID", r.p("SubjectID"))) {
            JsonObject row = c.deepCopy();
            JsonArray videos = new JsonArray();
            for (JsonObject v : filter("videos", null, "ChapterID", str(c, "ChapterID"))) {
                JsonObject o = video(v, r.user);
                o.addProperty("ChapterName", str(c, "ChapName"));
                videos.add(o);
            }
            row.add("VideoListModels", videos);
            chapters.add(row);
        }
        JsonObject out = ok("");
        out.add("ListVideosListBySubject", chapters);
        return out;
    }

    private Object videosBySeries(Req r) {
        Map<String, JsonArray> series = new LinkedHashMap<>();
        for (JsonObject v : filter("videos", null, "ChapterID", r.p("ChepterID"))) {
            series.computeIfAbsent(String.valueOf(str(v, "VideoSeriesName")), k -> new JsonArray()).add(video(v, r.user));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : series.entrySet()) {
            JsonObject s = obj("VideoSeriesName", e.getKey());
            s.add("VideoSeriesModels", e.getValue());
            data.add(s);
        }
        JsonObject out = ok("");
        out.add("ListVideosListBySubject", data);
        return out;
    }

    /** The video data API stand-in: items for the stored videos whose id is asked. */
    private Object videoData(Req r) {
        // Unlike the YouTube Data API's videos list, which needs an API key and returns only the
        // parts named in its part parameter, this route ignores key and part and always gives both
        // snippet and statistics for each matched id; ids with no stored video are left out, as
        // they are there.
        JsonArray items = new JsonArray();
        for (String id : String.valueOf(r.p("id")).split(",")) {
            for (JsonObject v : rows("videos")) {
                String url = String.valueOf(str(v, "VideoURLPath"));
                if (!id.isEmpty() && (id.equals(str(v, "YoutubeID")) || url.endsWith("/" + id) || url.contains("v=" + id))) {
                    JsonObject item = obj("kind", "youtube#video");
                    item.addProperty("id", id);
                    JsonObject snippet = obj("title", str(v, "VideoTitle"));
                    snippet.addProperty("description", str(v, "Description"));
                    item.add("snippet", snippet);
                    JsonObject stats = obj("viewCount", String.valueOf(v.has("ViewCount") ? v.get("ViewCount").getAsInt() : 0));
                    stats.addProperty("likeCount", String.valueOf(countLikes(str(v, "VideoURLID"), true)));
                    stats.addProperty("dislikeCount", String.valueOf(countLikes(str(v, "VideoURLID"), false)));
                    item.add("statistics", stats);
                    items.add(item);
                    break;
                }
            }
        }
        JsonObject out = obj("kind", "youtube#videoListResponse");
        out.add("items", items);
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    /** A reply with its own status code: a JSON element or a text/HTML page. */
    static class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            reply = dispatch(ex);
            if (reply instanceof Status) {
                code = ((Status) reply).code;
                reply = ((Status) reply).body;
            }
        } catch (Unauthorized e) {
            code = 401;
            reply = obj("message", "Authorization has been denied for this request.");
        } catch (Exception e) {
            code = 500;
            reply = obj("message", String.valueOf(e));
        }
        byte[] out;
        String type;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = out.length > 3 && out[0] == '%' && out[1] == 'P' ? "application/pdf" : "application/octet-stream";
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = gson.toJson(absolute((JsonElement) reply)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "").toLowerCase(Locale.ROOT);
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        r.body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            parseMultipart(r, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseQuery(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (r.body.length > 0 && (r.body[0] == '{' || r.body[0] == '[')) {
            r.json = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            r.token = auth.trim().replaceFirst("(?i)^bearer\\s+", "");
            String userId = tokens.get(r.token);
            r.user = userId == null ? null : find("users", "UserID", userId);
        }
        Route route = routes.get(r.path);
        if (route != null) {
            return route.handle(r);
        }
        String[] seg = r.path.split("/");
        if (r.path.startsWith("api/stripe/getpaymentstatus/")) {
            JsonObject order = find("orders", "dbId", seg[seg.length - 1]);
            JsonObject out = result(order != null, order == null ? "No such order." : "", null);
            out.addProperty("PaymentStatus", order == null ? "unknown" : str(order, "PaymentStatus"));
            return out;
        }
        if (r.path.startsWith("checkout/") || r.path.startsWith("api/stripe/callback")) {
            return checkout(r.path.startsWith("checkout/") ? seg[1] : r.p("dbId"), !r.path.startsWith("checkout/"));
        }
        if (r.path.startsWith("admin/files/")) {
            files.put(seg[2], r.body);
            return ok("Stored.");
        }
        if (r.path.startsWith("admin/orders/") && r.path.endsWith("/paid")) {
            return markPaid(seg[2]) ? ok("Paid.") : new Status(404, result(false, "No such order.", null));
        }
        if (r.path.startsWith("admin/store/")) {
            return list(rows(seg[2]));
        }
        // any other GET: a stored file by its last path segment (uploads, paper files under any prefix)
        byte[] file = files.get(seg[seg.length - 1]);
        return file != null ? file : new Status(404, result(false, "Not found: " + r.path, null));
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to params; parts with a filename (the app's "feedImage") to files. */
    private static void parseMultipart(Req r, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < r.body.length && r.body[start] == '-' && r.body[start + 1] == '-') {
                break;
            }
            int next = indexOf(r.body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(r.body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name");
            if (head.contains("filename=")) {
                r.files.put(name, content);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString().substring(1));
        }
        return e;
    }

    private String saveUpload(byte[] bytes, String kind) {
        String name = kind + "-" + UUID.randomUUID() + ".jpg";
        files.put(name, bytes);
        return "/files/" + name;
    }

    private void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        String s = Base64.getEncoder().encodeToString(salt);
        user.addProperty("Salt", s);
        user.addProperty("PasswordHash", hash(s, password));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (JsonObject u : rows("users")) {
            if (name.equalsIgnoreCase(str(u, "EmailID")) || name.equals(str(u, "Mobile")) || name.equalsIgnoreCase(str(u, "UserName"))) {
                return u;
            }
        }
        return null;
    }

    private static String first(Req r, String... names) {
        for (String n : names) {
            String v = r.p(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** Rows of a collection; with a request, those of its class (ClassID) when the row names one. */
    private List<JsonObject> filter(String collection, Req r, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(collection)) {
            JsonObject subject = r == null ? null : find("subjects", "SubjectID", str(o, "SubjectID"));
            boolean inClass = r == null || (match(o, "ClassID", r.p("ClassID"))
                    && (subject == null || match(subject, "ClassID", r.p("ClassID"))));
            if (inClass && (key == null || (value != null && value.equalsIgnoreCase(str(o, key))))) {
                out.add(o);
            }
        }
        return out;
    }

    /** True when the row does not name the key, the value is empty/zero, or they are equal. */
    private static boolean match(JsonObject row, String key, String value) {
        String have = str(row, key);
        return have == null || value == null || value.isEmpty() || value.equals(ZERO) || have.equalsIgnoreCase(value);
    }

    private JsonObject find(String collection, String key, String value) {
        for (JsonObject o : rows(collection)) {
            if (value != null && value.equalsIgnoreCase(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> all, String pageIndex) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(pageIndex.trim()));
        } catch (RuntimeException ignored) {
            // no page given: the first
        }
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A value by key, case-insensitively, as a string (null when absent or null). */
    static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            }
        }
        return null;
    }

    private static String orEmpty(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? "" : v;
    }

    private static Boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? null : Boolean.valueOf(v);
    }

    private static String id(JsonObject user) {
        return str(user, "UserID");
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject ok(String message) {
        return result(true, message, null);
    }

    private static JsonObject result(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject formResult(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("EntryStatus", status);
        o.addProperty("Messages", message);
        o.add("Message", new JsonArray());
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
    }
}
