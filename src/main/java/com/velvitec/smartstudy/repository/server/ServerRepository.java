/*
 * Turns each backend endpoint into one blocking method that builds a request from
 * RfClient.getRfApi(), runs it with execute() and reduces the outcome to the typed body or null.
 * The only state is the Context given at construction. It is read only by the methods that call
 * Utility.logout when code() is 401, and each of those checks it for null first. The methods
 * mainly differ in whether they catch only IOException or any Exception, whether a failed response
 * logs fixed text or errorBody().string(), and whether a 401 triggers logout. Because execute()
 * blocks the calling thread until the server answers, callers must run these methods off the
 * Android main thread.
 */
package com.velvitec.smartstudy.repository.server;

import android.content.Context;

import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.SubmitCourseModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.SendInvoiceResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.SingleOrderDetailResponse;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.rfVideoViewCount.RfVideoViewCount;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletefeed.RfDeleteFeed;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpapersetold.RfPaperSetOld;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.RfQuestionType;
import com.velvitec.smartstudy.repository.pojo.rfquestionviewcount.RfQuestionSeeCount;
import com.velvitec.smartstudy.repository.pojo.rfrequestbook.RfRequestBook;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.RfSamplePaperBySubject;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode.RfUpdateInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.pojo.rfviewcount.RfViewCount;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import okhttp3.MultipartBody;

import java.io.IOException;

/**
 * Every method here has the same shape. It builds one call through RfClient.getRfApi() and runs it
 * with execute(). When isSuccessful() is true it returns body() cast to the method's result type; every other
 * outcome returns null. A null result can mean a failed call or a successful call whose body() is
 * null, so callers must check it either way. The API method is called before the try block, so
 * anything thrown while building the call reaches the caller and is not turned into null.
 */
public class ServerRepository {

    /**
     * Used only as the argument to Utility.logout after a 401. It may be null, and every logout
     * site here checks it before use. Methods without a 401 branch never read it.
     */
    private Context mcontext;
    /**
     * One tag shared by every log line in this class, so request parameters, raw responses, JSON
     * bodies and error text can all be filtered under one name.
     */
    private static final String TAG = "apicall";

    /**
     * Stores the context as given, with no null check. Passing null is allowed and only turns off
     * the 401 logout in the methods that have one.
     */
    public ServerRepository(Context mcontext) {
        this.mcontext = mcontext;
    }



    /**
     * Posts the SetPassword model and expects an RfOtp back. toString() is called on the model for
     * the log before the call is built and outside the try, so a null model throws
     * NullPointerException to the caller instead of returning null.
     */
    public RfOtp resetPassword(SetPassword model) {
        SetPassword setPassword;
        setPassword = model;
        Logging.d(TAG, "resetPassword params SetPassword " + setPassword.toString());
        // Each invocation builds a fresh Call. A Retrofit Call can be executed only once, which is
        // why no Call is kept in a field and reused between invocations.
        Call<RfOtp> representation = RfClient.getRfApi().resetPassword(setPassword);
        try {
            // execute() runs the request synchronously and returns only when a response arrives or
            // the connection fails. A connection failure comes back as IOException and lands in
            // the catch below.
            Response response = representation.execute();
            Logging.d(TAG, " resetPassword " + response.toString());
            // isSuccessful() is true for codes 200 to 299 only. For example, 204 with no content
            // passes this test with body() null, so the method returns null even though the server
            // accepted the request.
            if (response.isSuccessful()) {
                // The body is turned back into JSON only for the log. This runs before the return,
                // so the logged text describes the same object the caller receives.
                Logging.d(TAG, " resetPassword " + new Gson().toJson(response.body()));
                // Response is used without a type argument, so body() is an Object and the cast is
                // required. With the typed Call<RfOtp> the converter produces an RfOtp, so the
                // cast matches.
                return (RfOtp) response.body();
            } else Logging.d(TAG, " resetPassword observableFailed");
        } catch (IOException e) {
            // Only the exception message is logged. Control then falls through to the shared
            // return null, the same result as a non-2xx status.
            Logging.d(TAG, " resetPassword " + e.getMessage());
        }
        // Reached both after a failed status and after an IOException, so a caller cannot tell the
        // two apart from the returned value alone.
        return null;
    }


    /**
     * Returns the profile on success. On failure, if code() is 401 and a context is present,
     * Utility.logout runs before null is returned. Only IOException is caught.
     */
    public RfUserProfile getUserProfile(String header) {
        Logging.d(TAG, "getUserProfile params auth " + header);
        // The header is the only input, so which profile comes back depends entirely on it. No
        // other filter is sent.
        Call<RfUserProfile> representation = RfClient.getRfApi().getUserProfile(header);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getUserProfile " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getUserProfile " + new Gson().toJson(response.body()));
                return (RfUserProfile) response.body();
            } else {
                Logging.d(TAG, " getUserProfile observableFailed");
                // Logout only follows a failed isSuccessful() whose code() is exactly 401. Any other
                // value just logs and returns null.
                if (response.code() == 401) {
                    if (mcontext!=null){
                        // Utility.logout runs on the thread that called getUserProfile, the same
                        // thread that just blocked in execute(), not necessarily the main thread.
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getUserProfile " + e.getMessage());
        }
        return null;
    }


    /**
     * Same flow as resetPassword but with a SignUpModel and an RfSignUp result. The model's
     * toString() is called for the log first, so a null model throws before any request is made.
     */
    public RfSignUp rfSignUp(SignUpModel model) {
        SignUpModel signUpRequest;
        signUpRequest = model;
        Logging.d(TAG, "rfSignUp params " + signUpRequest.toString());
        Call<RfSignUp> representation = RfClient.getRfApi().performSignUp(signUpRequest);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " SignUpResponse " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " SignUpResponse " + new Gson().toJson(response.body()));
                return (RfSignUp) response.body();
            } else Logging.d(TAG, " SignUpResponse observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " SignUpResponse " + e.getMessage());
        }
        return null;
    }

    /**
     * The password goes to performToken but is left out of the parameter log. The fourth argument
     * is always Boolean.FALSE, so callers cannot change it through this method.
     */
    public RfToken rfToken(String grant_type, String username, String password) {
        Logging.d(TAG, "rfToken params grant_type " + grant_type + " userName " + username);
        Call<RfToken> representation = RfClient.getRfApi().performToken(grant_type, username, password, Boolean.FALSE);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfToken " + response.toString());
            // A rejected login comes back as a non-2xx code and lands in the else branch with only
            // fixed text logged. A bad password and a server error therefore both yield null with
            // the same log line.
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfToken " + new Gson().toJson(response.body()));
                return (RfToken) response.body();
            } else Logging.d(TAG, " rfToken observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " rfToken " + e.getMessage());
        }
        return null;
    }


    /**
     * This overloads Object.getClass() with three String parameters. Object.getClass() takes no
     * arguments and is final, so it is neither hidden nor overridden, and calling getClass() with
     * no arguments still returns the runtime class. The header, boardId and mediumId are sent in
     * that order.
     */
    public RfClass getClass(String auth, String boardId,String mediumId) {
        Logging.d(TAG, "getClass params auth " + auth+" boardId "+boardId+" mediumId "+mediumId);
        Call<RfClass> representation = RfClient.getRfApi().getClass(auth, boardId,mediumId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getClass " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getClass " + new Gson().toJson(response.body()));
                return (RfClass) response.body();
            } else Logging.d(TAG, " getClass observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " getClass " + e.getMessage());
        }
        return null;
    }

    /**
     * Takes only the auth header and adds no filter, so repeated calls with the same header send
     * identical requests. Failure logs fixed text, with no logout.
     */
    public RfGetBoardMedium getBoardMedium(String auth) {
        Logging.d(TAG, "getBoardMedium params auth " + auth);
        Call<RfGetBoardMedium> representation = RfClient.getRfApi().getBoardMedium(auth);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getBoardMedium " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getBoardMedium " + new Gson().toJson(response.body()));
                return (RfGetBoardMedium) response.body();
            } else Logging.d(TAG, " getBoardMedium observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " getBoardMedium " + e.getMessage());
        }
        return null;
    }

    /**
     * Catches Exception, not just IOException, so runtime failures inside the try, such as a
     * failed cast, also end in null. On failure it logs errorBody().string() instead of a fixed
     * message. There is no parameter log.
     */
    public RfInstitudeCode rfInstitudeCode(String header) {
        Call<RfInstitudeCode> representation = RfClient.getRfApi().rfInstitudeCode(header);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfRfInstitudeCodet " + response.toString());
            // On a non-2xx status the error body is read with string(). Any failure while reading
            // it is caught by the broad handler below and also ends in null.
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfRfInstitudeCode " + new Gson().toJson(response.body()));
                return (RfInstitudeCode) response.body();
            } else
                Logging.d(TAG, " rfRfInstitudeCode " + response.errorBody().string());
        } catch (Exception e) {
            Logging.d(TAG, " rfRfInstitudeCode " + e.getMessage());
        }
        return null;
    }


    /**
     * Sends the header first, then board, medium and clas in that order. A non-2xx status logs the
     * error body and returns null, with no logout on 401.
     */
    public CouponListResponse getPaymentCouponlist(String header, String board, String medium, String clas) {
        Logging.d(TAG, "rfGetPaymentCouponlist params boardId " + board + " mediumId " + medium + " classId " + clas + " header " + header);
        Call<CouponListResponse> representation = RfClient.getRfApi().rfGetPaymentCouponlist(header, board, medium, clas);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfGetPaymentCouponlist " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.body()));
                return (CouponListResponse) response.body();
            } else
                Logging.d(TAG, " rfGetPaymentCouponlist " + response.errorBody().string());
        } catch (IOException e) {
            // This handler also covers an IOException thrown while errorBody().string() is read in
            // the else branch, so a broken error stream still yields null.
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return null;
    }


    /**
     * All filters arrive as RequestBody parts and are passed through unchanged. isImportant is sent but
     * not logged. On a 401 with a context present, Utility.logout runs before null is returned.
     */
    public ImportantQuestionResponse getImpQues(String header, RequestBody board, RequestBody medium, RequestBody clas, RequestBody subject, RequestBody isImportant) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas + " subjectId " + subject);
        new ImportantQuestionRequest();
        // isImportant is the last part, after subject, matching the parameter order of this
        // method. Each part is handed over as the same RequestBody instance the caller built.
        Call<ImportantQuestionResponse> representation = RfClient.getRfApi().getImpQues(header, board, medium, clas, subject, isImportant);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getPaperYear " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(response.body()));
                return (ImportantQuestionResponse) response.body();
            } else {
                Logging.d(TAG, " getPaperYear " + response.errorBody().string());
                // The 401 check comes after the error body is read. If reading that body throws
                // IOException, control jumps to the catch and the logout is skipped for that
                // response.
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }

            }
        } catch (IOException e) {
            Logging.d(TAG, " getPaperYear " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends the five string filters in the order header, board, medium, clas, subject. Unlike
     * getQuestionType and getSamplePapersBySubject, a 401 here logs out when a context is present.
     */
    public RfPaperYear getPaperYear(String header, String board, String medium, String clas, String subject) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas + " subjectId " + subject);
        Call<RfPaperYear> representation = RfClient.getRfApi().getPaperYear(header, board, medium, clas, subject);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getPaperYear " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(response.body()));
                return (RfPaperYear) response.body();
            } else {
                Logging.d(TAG, " getPaperYear " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext!=null){
                        Utility.logout(mcontext);
                    }

                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getPaperYear " + e.getMessage());
        }
        return null;
    }

    /**
     * chapterId is the fifth argument to getQuestionType. There is no logout on 401, only a log of
     * errorBody().string().
     */
    public RfQuestionType getQuestionType(String header, String boardId, String mediumId, String classId, String chapterId) {
        Logging.d(TAG, "getQuestionType params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + chapterId);
        // The ids are passed through untouched and in the order of the parameters, so a swapped or
        // empty id is not caught here. Only the server's answer shows it.
        Call<RfQuestionType> representation = RfClient.getRfApi().getQuestionType(header,boardId,mediumId,classId,chapterId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getQuestionType " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(response.body()));
                return (RfQuestionType) response.body();
            } else
                Logging.d(TAG, " getQuestionType " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return null;
    }

    /**
     * Takes the same five kinds of filter as getSamplePapersBySubject. Here, though, a 401 with a
     * context also calls Utility.logout before null is returned.
     */
    public RfChapterType getChapterList(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getChapterList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        Call<RfChapterType> representation = RfClient.getRfApi().getChapterList(header,boardId,mediumId,classId,subjectId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getChapterList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getChapterList " + new Gson().toJson(response.body()));
                return (RfChapterType) response.body();
            } else {
                Logging.d(TAG, " getChapterList " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext!=null){
                        Utility.logout(mcontext);
                    }
                }

            }
        } catch (IOException e) {
            Logging.d(TAG, " getChapterList " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends email and otp exactly as given. Nothing here trims them or checks their format, so an
     * empty otp still produces a request and the server decides the outcome.
     */
    public RfVerifyOtp verifyOtp(String email, String otp) {
        Logging.d(TAG, "verifyOtp params email" + email + " otp " + otp);
        Call<RfVerifyOtp> representation = RfClient.getRfApi().verifyOtp(email, otp);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " verifyOtp " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " verifyOtp " + new Gson().toJson(response.body()));
                return (RfVerifyOtp) response.body();
            } else Logging.d(TAG, " verifyOtp observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " verifyOtp " + e.getMessage());
        }
        return null;
    }


    /**
     * model.toString() runs for the log before the call is built and outside the try. A null model
     * therefore throws NullPointerException to the caller even though the catch below accepts any
     * Exception.
     */
    public RfCaution postCaution(String auth, CautionModel model) {
        Logging.d(TAG, "caution model" + model.toString());
        Call<RfCaution> representation = RfClient.getRfApi().postCaution(auth, model);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " Caution " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " Caution " + new Gson().toJson(response.body()));
                return (RfCaution) response.body();
            } else Logging.d(TAG, " Caution observableFailed");
        } catch (Exception e) {
            // Because this catch takes Exception, a runtime failure after execute(), such as a
            // failed cast, also ends in null rather than reaching the caller.
            Logging.d(TAG, " Caution " + e.getMessage());
        }
        return null;
    }

    /**
     * isSkip is a String, not a boolean, and is sent as given alongside the invite code. No
     * parameter log is written before the call.
     */
    public RfUpdateInstitudeCode rfUpdateInstitudeCode(String header, String invitecode, String isSkip) {
        Call<RfUpdateInstitudeCode> representation = RfClient.getRfApi().upDateInstitudeCode(header, invitecode, isSkip);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfUpdateInstitudeCode " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, "rfUpdateInstitudeCode " + new Gson().toJson(response.body()));
                return (RfUpdateInstitudeCode) response.body();
            } else
                Logging.d(TAG, "rfUpdateInstitudeCode " + response.errorBody().string());
        } catch (IOException e) {
            // IOException is caught first and every other Exception by the second handler. Both
            // paths log the message the same way and fall through to return null.
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());
        } catch (Exception e) {
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());
        }
        return null;
    }



    /**
     * chapterIds arrives as one String and is sent unchanged. isImportant is a boxed Boolean, so a
     * null value can be passed through to the API method. There is no logout on 401.
     */
    public RfPaperSetOld getSolvedPaperOld(String header, String chapterIds, String paperType, Boolean isImportant) {
        Call<RfPaperSetOld> representation = RfClient.getRfApi().getSolvedPaperOld(header, chapterIds, paperType, isImportant);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " PaperOld " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " PaperOld " + new Gson().toJson(response.body()));
                return (RfPaperSetOld) response.body();
            } else {
                Logging.d(TAG, " PaperOld " + response.errorBody().string());

            }
        } catch (IOException e) {
            Logging.d(TAG, " PaperOld " + e.getMessage());
        }
        return null;
    }



    /**
     * Sends the five string filters in order. There is no logout on 401; a failure only logs
     * errorBody().string().
     */
    public RfSamplePaperBySubject getSamplePapersBySubject(String Sheader, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getQuestionType params header " + Sheader + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        // Sheader is the auth header and goes first, as in the other list calls, followed by the
        // board, medium, class and subject ids.
        Call<RfSamplePaperBySubject> representation = RfClient.getRfApi().getSamplePapersBySubject(Sheader, boardId, mediumId, classId, subjectId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getQuestionType " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(response.body()));
                return (RfSamplePaperBySubject) response.body();
            } else
                Logging.d(TAG, " getQuestionType " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return null;
    }

    /**
     * Logs the header and the model's toString(), then posts the model as is. A null model throws
     * before the request, and a failed response logs fixed text with no logout.
     */
    public RfSubmitCourse updateCourse(String auth, SubmitCourseModel model) {
        Logging.d(TAG, "updateCourse params auth " + auth + " SubmitCourseModel " + model.toString());
        Call<RfSubmitCourse> representation = RfClient.getRfApi().updateCourse(auth, model);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " updateCourse " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " updateCourse " + new Gson().toJson(response.body()));
                return (RfSubmitCourse) response.body();
            } else Logging.d(TAG, " updateCourse observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " updateCourse " + e.getMessage());
        }
        return null;
    }

    /**
     * questionId arrives as a RequestBody part. Any Exception inside the try ends in null. There is no
     * logout on 401.
     */
    public RfQuestionSeeCount rfQuestionSeeCount(String header, RequestBody questionId) {
        // There is no parameter log. Since the catch below takes any Exception, runtime failures
        // inside the try end in null as well.
        Call<RfQuestionSeeCount> representation = RfClient.getRfApi().rfQuestionSeeCount(header, questionId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfQuestionSeeCount " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfQuestionSeeCount " + new Gson().toJson(response.body()));
                return (RfQuestionSeeCount) response.body();
            } else
                Logging.d(TAG, " rfQuestionSeeCount " + response.errorBody().string());
        } catch (Exception e) {
            Logging.d(TAG, " rfQuestionSeeCount " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends auth, questionId and the int favoriteLevel in that order. unMarkFavourite takes the
     * same argument types and also returns RfFavourite. Neither logs out on 401.
     */
    public RfFavourite markFavorite(String auth, String questionId,int favoriteLevel) {
        Logging.d(TAG, "markFavorite params header " + auth + " questionId " + questionId+ " questionType "+favoriteLevel);
        Call<RfFavourite> representation = RfClient.getRfApi().markFavorite(auth, questionId,favoriteLevel);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " markFavorite " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " markFavorite" + new Gson().toJson(response.body()));
                return (RfFavourite) response.body();
            } else Logging.d(TAG, " markFavorite " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " markFavorite " + e.getMessage());
        }
        return null;
    }



    /**
     * The institute id is built inside the method rather than taken from the caller. The
     * dateFilter and pageIndex parts are passed through unchanged. Any Exception inside the try
     * ends in null. A 401 with a context present also calls Utility.logout.
     */
    public RfFeedListData rffeed(String header, RequestBody boardId, RequestBody mediumId, RequestBody classId, RequestBody feedTypeId, RequestBody subjectId, RequestBody dateFilter, RequestBody pageIndex) {
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        // all-zero institute id sent as a plain text part
        RequestBody instituteId = RequestBody.create(MediaType.parse("text/plain"), "00000000-0000-0000-0000-000000000000");
        // instituteId goes last, after pageIndex, to match the getFeedList argument order.
        Call<RfFeedListData> representation = RfClient.getRfApi().getFeedList(header, boardId, mediumId, classId, feedTypeId, subjectId, dateFilter, pageIndex, instituteId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfSyllabusList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(response.body()));
                return (RfFeedListData) response.body();
            } else {
                Logging.d(TAG, " rfSyllabusList " + response.errorBody().string());
                // Example: a 403 is not 401, so it only logs the error body. A 401 while mcontext
                // is null also only logs. Logout happens only when the code is 401 and a context
                // is present.
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            // Catching Exception here means a runtime failure after execute() also returns null.
            // getImpQues, which also takes RequestBody parts, catches only IOException.
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());
        }
        return null;
    }




    /**
     * status is a primitive boolean and so can never be null, while type is passed as a String. A
     * failed response logs the error body, with no logout.
     */
    public LikedisLike rfLikeDisLike(String header, String feedId, String type, boolean status) {
        Logging.d(TAG, "rfLikeDisLike params header " + header + " feedId " + feedId + " likeType " + type + " isLike " + status);
        Call<LikedisLike> representation = RfClient.getRfApi().LikeDisLike(header, feedId, type, status);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfLikeDisLike " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfLikeDisLike " + new Gson().toJson(response.body()));
                return (LikedisLike) response.body();
            } else
                Logging.d(TAG, " rfLikeDisLike " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLike " + e.getMessage());
        }
        return null;
    }

    /**
     * Mirrors rfLikeDisLike with videoId in place of feedId and LikeDisLikeVideo as the API
     * method. Both return LikedisLike.
     */
    public LikedisLike rfLikeDisLikeVideo(String header, String videoId, String type, boolean status) {
        Logging.d(TAG, "rfLikeDisLikeVideo params header " + header + " videoId " + videoId + " likeType " + type + " isLike " + status);
        Call<LikedisLike> representation = RfClient.getRfApi().LikeDisLikeVideo(header, videoId, type, status);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfLikeDisLikeVideo " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfLikeDisLikeVideo " + new Gson().toJson(response.body()));
                return (LikedisLike) response.body();
            } else
                Logging.d(TAG, " rfLikeDisLikeVideo " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLikeVideo " + e.getMessage());
        }
        return null;
    }



    /**
     * Sends only the activation key, with no auth header. A failed response logs the error body
     * and returns null, with no logout on 401.
     */
    public ActivationKey verifyActivationCode(String activationKey) {
        Call<ActivationKey> representation = RfClient.getRfApi().verifyActivationCode(activationKey);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfGetPaymentCouponlist " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.body()));
                return (ActivationKey) response.body();
            } else {
                Logging.d(TAG, " rfGetPaymentCouponlist " + response.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return null;
    }

    /**
     * Fetches one order by orderId under the given header. There is no parameter log and no
     * logout, so a 401 simply yields null.
     */
    public SingleOrderDetailResponse rfOrderDetail(String header, String orderId) {
        Call<SingleOrderDetailResponse> representation = RfClient.getRfApi().rfOrderDetail(header, orderId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.body()));
                return (SingleOrderDetailResponse) response.body();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return null;
    }

    /**
     * Takes the same header and orderId as rfOrderDetail but calls rfSendInvoice and returns
     * SendInvoiceResponse. Failure handling is the same: error body logged, null returned.
     */
    public SendInvoiceResponse rfSendInvoice(String header, String orderId) {
        Call<SendInvoiceResponse> representation = RfClient.getRfApi().rfSendInvoice(header, orderId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.body()));
                return (SendInvoiceResponse) response.body();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return null;
    }

    /**
     * The whole request object is serialised with Gson for the log before the call is built.
     * Unlike rfOrderDetail and rfSendInvoice, a 401 here logs out when a context is present.
     */
    public InitializePaymentResponse rfInitializePayment(String header, InitializePaymentRequest payment) {
        Logging.d(TAG, "rfSignUp params " + new Gson().toJson(payment));
        Call<InitializePaymentResponse> representation = RfClient.getRfApi().rfInitializePayment(header, payment);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.body()));
                return (InitializePaymentResponse) response.body();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return null;
    }

    public RfSearch rfSearchQuestion(String header, String boardId, String mediumId, String classId, String text) {
        Logging.d(TAG, "rfSearchQuestion params boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " searchText " + text);
        // The request carries the header and the search text. A 401 with a context present calls
        // Utility.logout before null is returned.
        Call<RfSearch> representation = RfClient.getRfApi().getSearchQuestionResult(header, text);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfSearchQuestion " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfSearchQuestion " + new Gson().toJson(response.body()));
                return (RfSearch) response.body();
            } else {
                Logging.d(TAG, " rfSearchQuestion " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfSearchQuestion " + e.getMessage());
        }
        return null;
    }

    /**
     * The only method here that takes no arguments at all, not even a header. Because any
     * Exception is caught, every failure inside the try returns null.
     */
    public RfGetSetting rfgetSetting() {
        Call<RfGetSetting> representation = RfClient.getRfApi().rfGetSetting();
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfgetSetting " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfgetSetting " + new Gson().toJson(response.body()));
                return (RfGetSetting) response.body();
            } else Logging.d(TAG, " rfgetSetting observableFailed");
        } catch (Exception e) {
            Logging.d(TAG, " rfgetSetting " + e.getMessage());
        }
        return null;
    }

    /**
     * pageId is a primitive int passed as is. No range check is done here, so zero or a negative
     * value reaches the server unchanged.
     */
    public OrderListResponse rfOrderList(String header, String board, String medium, String clas, int pageId) {
        Logging.d(TAG, "rfStudy params boardId " + board + " mediumId " + medium + " classId " + clas + " header " + header);
        Call<OrderListResponse> representation = RfClient.getRfApi().getOrderList(header, board, medium, clas, pageId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfStudy " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfStudy " + new Gson().toJson(response.body()));
                return (OrderListResponse) response.body();
            } else
                Logging.d(TAG, " rfStudy " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfStudy " + e.getMessage());
        }
        return null;
    }

    /**
     * Catches Exception, so a failed cast or other runtime error after execute() ends in null. A
     * 401 only logs the error body and does not log out.
     */
    public RfSyllabus rfSyllabusList(String auth, String boardId, String mediumId, String classId) {
        Logging.d(TAG, "rfSyllabusList params header " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        Call<RfSyllabus> representation = RfClient.getRfApi().getSyllabusList(auth, boardId, mediumId, classId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfSyllabusList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(response.body()));
                return (RfSyllabus) response.body();
            } else
                Logging.d(TAG, " rfSyllabusList " + response.errorBody().string());
        } catch (Exception e) {
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());
        }
        return null;
    }


    public RfCommunityStats rfCommunityStatsList(String header, RequestBody board, RequestBody medium, RequestBody clas, RequestBody subjectId) {
        // Concatenating a RequestBody into the log string uses that object's toString(), so the
        // line shows the objects rather than the part contents.
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas);
        Call<RfCommunityStats> representation = RfClient.getRfApi().getCommunityStatsList(header, board, medium, clas, subjectId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfCommunitystatsList " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfCommunitystatsList " + new Gson().toJson(response.body()));
                return (RfCommunityStats) response.body();
            } else {
                Logging.d(TAG, " rfCommunitystatsList " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfCommunitystatsList " + e.getMessage());
        }
        return null;
    }


    /**
     * Unlike the other methods, the call is typed with ResponseBody and the result is parsed by hand into
     * RfPaperDownload. Gson parse failures are unchecked exceptions. The handler only catches
     * IOException, so those failures reach the caller.
     */
    public RfPaperDownload downloadPaper(String Sheader, String paperId) {
        Logging.d(TAG, "downloadPaper params header " + Sheader + " paperSetId " + paperId);
        // The API method is typed with ResponseBody rather than a model class, so no converter
        // builds RfPaperDownload. The conversion is done by hand below.
        Call<ResponseBody> representation = RfClient.getRfApi().downloadPaper(Sheader, paperId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " downloadPaper " + response.toString());
            if (response.isSuccessful()) {
                // The body is read through string() and handed to Gson, so RfPaperDownload's
                // field names decide what is filled in.
                RfPaperDownload rfResponseGetSolvedPaper = new Gson().fromJson(((ResponseBody) response.body()).string(), RfPaperDownload.class);
                // The parsed object is logged through its own toString(), not re-serialised to
                // JSON as in the other methods.
                Logging.d(TAG, " downloadPaper " + rfResponseGetSolvedPaper);
                // Gson.fromJson returns null for empty input, so a successful response with an
                // empty body still makes this method return null.
                return rfResponseGetSolvedPaper;
            } else
                Logging.d(TAG, " downloadPaper " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " downloadPaper " + e.getMessage());
        }
        return null;
    }



    /**
     * Sends header, videoId and the type string in that order. Failure logs the error body, with
     * no logout on 401.
     */
    public RfFavoriteVideo rfFavouriteVideo(String header, String videoId, String type) {
        Logging.d(TAG, "rfFavouriteVideo params header " + header + " videoId " + videoId + " resourceType " + type);
        Call<RfFavoriteVideo> representation = RfClient.getRfApi().rfFavoriteVideo(header, videoId, type);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfFavouriteVideo " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfFavouriteVideo " + new Gson().toJson(response.body()));
                return (RfFavoriteVideo) response.body();
            } else
                Logging.d(TAG, " rfFavouriteVideo " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfFavouriteVideo " + e.getMessage());
        }
        return null;
    }


    /**
     * Sends bookTitle and subjectName as given, with no length or empty check. A 401 with a
     * context calls Utility.logout.
     */
    public RfRequestBook requestBook(String header, String bookTitle, String subjectName) {
        Logging.d(TAG, "requestBook params header " + header + " bookName " + bookTitle + " subjectName " + subjectName);
        Call<RfRequestBook> representation = RfClient.getRfApi().requestBook(header, bookTitle, subjectName);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " requestBook " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " requestBook " + new Gson().toJson(response.body()));
                return (RfRequestBook) response.body();
            } else {
                Logging.d(TAG, " requestBook " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " requestBook " + e.getMessage());
        }
        return null;
    }


    /**
     * Only the header is logged, and the three password values go to changePassword unchanged.
     * This method does not compare newpassword with confirmpassword; both are sent.
     */
    public RfChangepassword rfChangepassword(String header, String oldpassword, String newpassword, String confirmpassword) {
        Logging.d(TAG, "rfChangepassword params header " + header);
        Call<RfChangepassword> representation = RfClient.getRfApi().changePassword(header, oldpassword, newpassword, confirmpassword);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfChangepassword " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfChangepassword " + new Gson().toJson(response.body()));
                return (RfChangepassword) response.body();
            } else Logging.d(TAG, " rfChangepassword observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " rfChangepassword " + e.getMessage());
        }
        return null;
    }


    /**
     * Sends auth and videoId. On failure it logs errorBody().string() and returns null, with no
     * logout.
     */
    public RfVideoViewCount rfVideoViewCount(String auth, String videoId) {
        Logging.d(TAG, "rfVideoViewCount params header " + auth + " videoId " + videoId);
        // Sends auth and videoId as given; every failure, logged or not, ends in null.
        Call<RfVideoViewCount> representation = RfClient.getRfApi().rfVideoViewCount(auth, videoId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfVideoViewCount " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfVideoViewCount " + new Gson().toJson(response.body()));
                return (RfVideoViewCount) response.body();
            } else {
                Logging.d(TAG, " rfVideoViewCount " + response.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfVideoViewCount " + e.getMessage());
        }
        return null;
    }


    /**
     * No parameter log. Any Exception is caught, a failed response logs fixed text rather than the
     * error body, and a 401 with a context logs out.
     */
    public RfMyFavoriteVideo rfMyFavoriteVideo(String auth, String boardId, String mediumId, String classId) {
        Call<RfMyFavoriteVideo> representation = RfClient.getRfApi().rfMyFavoriteVideo(auth, boardId, mediumId, classId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfFavoriteVideo " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfFavoriteVideo " + new Gson().toJson(response.body()));
                return (RfMyFavoriteVideo) response.body();
            } else {
                Logging.d(TAG, " rfFavoriteVideo observableFailed");
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfFavoriteVideo " + e.getMessage());
        }
        return null;
    }


    /**
     * isFavorite is a boxed Boolean passed last, after subjectId. subjectId and isFavorite are
     * sent but do not appear in the log line.
     */
    public RfMyFavoriteQuestion rfMyFavoriteQuestionList(String auth, String boardId, String mediumId, String classId, String subjectId, Boolean isFavorite) {
        Logging.d(TAG, "rfMyFavoriteQuestion " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        Call<RfMyFavoriteQuestion> representation = RfClient.getRfApi().getFavoriteQuestionList(auth, boardId, mediumId, classId, subjectId, isFavorite);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfMyFavoriteQuestion " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfMyFavoriteQuestion " + new Gson().toJson(response.body()));
                return (RfMyFavoriteQuestion) response.body();
            } else {
                Logging.d(TAG, " rfMyFavoriteQuestion " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfMyFavoriteQuestion " + e.getMessage());
        }
        return null;
    }

    /**
     * Same failure handling as rfMyFavoriteVideo: fixed log text, logout on 401 when a context is
     * present, and any Exception caught.
     */
    public RfpopularSearch rfpopularSearch(String auth, String boardId, String mediumId, String classId, String chapterId) {
        Call<RfpopularSearch> representation = RfClient.getRfApi().rfPopularSearch(auth, boardId, mediumId, classId, chapterId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfpopularSearch " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfpopularSearch " + new Gson().toJson(response.body()));
                return (RfpopularSearch) response.body();
            } else {
                Logging.d(TAG, " rfpopularSearch observableFailed");
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfpopularSearch " + e.getMessage());
        }
        return null;
    }
    /**
     * The image part and the three RequestBody parts are passed through unchanged. There is no parameter
     * log. A 401 with a context present calls Utility.logout.
     */
    public RfComment rfAddComment(String auth, MultipartBody.Part imageBody, RequestBody feedId, RequestBody commentText, RequestBody parentId) {
        // Passes the image part and the three RequestBody parts in parameter order to addComment,
        // with no conversion or check here.
        Call<RfComment> representation = RfClient.getRfApi().addComment(auth, imageBody, feedId, commentText, parentId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " AddComment " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " AddComment " + new Gson().toJson(response.body()));
                return (RfComment) response.body();
            } else {
                Logging.d(TAG, " AddComment " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " AddComment " + e.getMessage());
        }
        return null;
    }




    /**
     * The image part and the seven RequestBody parts go to updateUserProfile in the same order as the
     * parameters. A 401 with a context present calls Utility.logout.
     */
    public RfUpdateProfile rfUpdateUserProfile(String auth, MultipartBody.Part imageBody, RequestBody nameBody, RequestBody emailBody,
                                               RequestBody phoneBody, RequestBody boardedIdBody, RequestBody mediumIdBody, RequestBody classIdBody) {
        // Argument order must match updateUserProfile. Two RequestBody parameters of the same type
        // can be swapped without any compile error, so the order here is the only guard.
        Call<RfUpdateProfile> representation = RfClient.getRfApi().updateUserProfile(auth,
                imageBody, nameBody, emailBody, phoneBody, boardedIdBody,
                mediumIdBody, classIdBody);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfUpdateUserProfile " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfUpdateUserProfile " + new Gson().toJson(response.body()));
                return (RfUpdateProfile) response.body();
            } else {
                Logging.d(TAG, " rfUpdateUserProfile " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }

                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfUpdateUserProfile " + e.getMessage());
        }
        return null;
    }



    /**
     * Sends auth and feedId. On failure it logs errorBody().string() and returns null, with no
     * logout.
     */
    public RfViewCount rfViewCount(String auth, String feedId) {
        Logging.d(TAG, "rfViewCount params header " + auth + " feedId " + feedId);
        // Sends auth and feedId; any failure, logged or not, ends in null.
        Call<RfViewCount> representation = RfClient.getRfApi().rfViewCount(auth, feedId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfViewCount " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfViewCount " + new Gson().toJson(response.body()));
                return (RfViewCount) response.body();
            } else {
                Logging.d(TAG, " rfViewCount " + response.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfViewCount " + e.getMessage());
        }
        return null;
    }


    /**
     * Takes the same three argument types as markFavorite, with the int named questionType. A
     * failure logs the error body and returns null, with no logout.
     */
    public RfFavourite unMarkFavourite(String header, String questionId, int questionType) {
        Logging.d(TAG, "unMarkFavourite params header " + header + " questionId " + questionId + " questionType " + questionType);
        Call<RfFavourite> representation = RfClient.getRfApi().unMarkFavourite(header, questionId, questionType);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " unMarkFavourite " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " unMarkFavourite" + new Gson().toJson(response.body()));
                return (RfFavourite) response.body();
            } else Logging.d(TAG, " unMarkFavourite " + response.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " unMarkFavourite " + e.getMessage());
        }
        return null;
    }

    /**
     * page is a String here, not an int as in rfOrderList, and is sent unchanged. A 401 with a
     * context logs out.
     */
    public RfGetComment rfGetComment(String auth, String feedId, String page) {
        Logging.d(TAG, "rfGetComment params header " + auth + " feedId " + feedId + " pageIndex " + page);
        Call<RfGetComment> representation = RfClient.getRfApi().getCommentLsit(auth, feedId, page);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfGetComment " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, "rfGetComment " + new Gson().toJson(response.body()));
                return (RfGetComment) response.body();
            } else {
                Logging.d(TAG, "rfGetComment " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            // IOException is handled first. Any other Exception falls to the second handler, which
            // logs under a different label, and both end in null.
            Logging.d(TAG, "rfGetComment " + e.getMessage());
        } catch (Exception e) {
            Logging.d(TAG, "alex " + e.getMessage());
        }
        return null;
    }

    /**
     * Deletes by commentId. It returns the same RfDeleteComment type as rfDeleteFeedCommentImage
     * and rfDeleteFeedImage, while rfDeleteFeed returns RfDeleteFeed.
     */
    public RfDeleteComment rfDeleteFeedComment(String auth, String commentId) {
        Call<RfDeleteComment> representation = RfClient.getRfApi().deleteCommentList(auth, commentId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " deletFeedcomment " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " deletFeedcomment " + new Gson().toJson(response.body()));
                return (RfDeleteComment) response.body();
            } else {
                Logging.d(TAG, " deletFeedcomment " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeedcomment " + e.getMessage());
        }
        return null;
    }

    /**
     * Same inputs and failure handling as rfDeleteFeedComment, but calls deleteFeedCommentImage on
     * the API.
     */
    public RfDeleteComment rfDeleteFeedCommentImage(String auth, String commentId) {
        Call<RfDeleteComment> representation = RfClient.getRfApi().deleteFeedCommentImage(auth, commentId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " deletCommentImage " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " deletCommentImage " + new Gson().toJson(response.body()));
                return (RfDeleteComment) response.body();
            } else {
                Logging.d(TAG, " deletCommentImage " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletCommentImage " + e.getMessage());
        }
        return null;
    }

    /**
     * Deletes by feedId and returns RfDeleteFeed. A 401 with a context logs out, as in the other
     * delete methods.
     */
    public RfDeleteFeed rfDeleteFeed(String auth, String feedId) {
        Call<RfDeleteFeed> representation = RfClient.getRfApi().deleteFeedList(auth, feedId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " deletFeed " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " deletFeed " + new Gson().toJson(response.body()));
                return (RfDeleteFeed) response.body();
            } else {
                Logging.d(TAG, " deletFeed " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeed " + e.getMessage());
        }
        return null;
    }

    /**
     * Takes a feedId yet returns RfDeleteComment, the same type as the two comment delete methods,
     * so callers read the result through that class.
     */
    public RfDeleteComment rfDeleteFeedImage(String auth, String feedId) {
        Call<RfDeleteComment> representation = RfClient.getRfApi().deleteFeedImage(auth, feedId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " deletFeedImage " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " deletFeedImaget " + new Gson().toJson(response.body()));
                return (RfDeleteComment) response.body();
            } else {
                Logging.d(TAG, " deletFeedImage " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeedImaget " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends five string filters in header, board, medium, class, subject order, like
     * getChapterList. A 401 with a context logs out before null is returned.
     */
    public RfGetGraphData rfGetGraphData(String auth, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "rfGetGraphData params header " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        Call<RfGetGraphData> representation = RfClient.getRfApi().rfgetGraphData(auth, boardId, mediumId, classId, subjectId);
        try {
            Response response = representation.execute();
            Logging.d(TAG, " rfGetGraphData " + response.toString());
            if (response.isSuccessful()) {
                Logging.d(TAG, " rfGetGraphData " + new Gson().toJson(response.body()));
                return (RfGetGraphData) response.body();
            } else {
                Logging.d(TAG, "rfGetGraphData " + response.errorBody().string());
                if (response.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, "rfGetGraphData " + e.getMessage());
        }
        return null;
    }

}
