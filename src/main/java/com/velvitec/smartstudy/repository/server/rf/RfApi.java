/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface: Retrofit generates an
 * implementation from the annotations, and each method returns a Call that sends one request when
 * executed or enqueued. Most methods take an Authorization header string plus board, medium and
 * class identifiers sent as query, form or multipart values. A few account, OTP and subscription
 * calls send no header. Paths with a leading slash resolve from the host root of the base URL, and
 * the rest append to its path. Some endpoints are declared twice, and the method the caller picks
 * sets the parameters sent or the response type parsed.
 */
package com.velvitec.smartstudy.repository.server.rf;

import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.myassignment.model.MyAssignmentDetailsPost;
import com.velvitec.smartstudy.myassignment.model.RequestStudentModel;
import com.velvitec.smartstudy.myassignment.servermodel.SubmitAssignmentResponseModel;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.SubmitCourseModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.SendInvoiceResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.MarkSolvedModel;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.SingleOrderDetailResponse;
import com.velvitec.smartstudy.presentation.subscription.model.PaymentStatusResponse;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionListRequest;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionListResponse;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionPaymentRequest;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionPaymentResponse;
import com.velvitec.smartstudy.repository.RfSendOtpMsg.RfOtpMsg;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.rfVerifyOtpMsg.RfVerifyMsgOtp;
import com.velvitec.smartstudy.repository.pojo.rfVideoViewCount.RfVideoViewCount;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.RfAdvetiesment;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.RfQuesType;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.RfChapterTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfcheckupdate.RfCheckForUpdate;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletefeed.RfDeleteFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeviceregister.RfDeviceRegister;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMent;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rfpapersetold.RfPaperSetOld;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.RfPaperSet;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.RfQuestionType;
import com.velvitec.smartstudy.repository.pojo.rfquestionviewcount.RfQuestionSeeCount;
import com.velvitec.smartstudy.repository.pojo.rfrequestbook.RfRequestBook;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.RfSamplePaperBySubject;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin.RfSingleDevicelogin;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.RfSolutionQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfstudy.RfStudy;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution.RfChapterSolution;
import com.velvitec.smartstudy.repository.pojo.rftextbookexercise.RfTbExercise;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode.RfUpdateInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.RfVideoDetails;
import com.velvitec.smartstudy.repository.pojo.rfviewcount.RfViewCount;
import com.velvitec.smartstudy.repository.pojo.rfyubtube.RfYubtube;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import okhttp3.MultipartBody;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

/**
 * Every method has exactly one HTTP-method annotation and returns a Call. A Call can be executed
 * or enqueued only once, so a retry needs clone(). For each Authorization parameter, the string is
 * sent verbatim as the header value, so the caller supplies any scheme prefix. A null header or
 * query value is left out of the request rather than sent empty.
 */
public interface RfApi {
    /**
     * Sends the four values as an application/x-www-form-urlencoded body with no Authorization
     * header, so it can run before any token exists. The Boolean is written as the text true or
     * false, and a null argument drops that field from the form.
     */
    @POST("api/Account/Login")
    @FormUrlEncoded
    Call<RfToken> performToken(@Field("deviceid") String deviceId, @Field("userName") String userName, @Field("password") String password, @Field("IsOyeExamUser") Boolean isOyeExamUser);

    @FormUrlEncoded
    @Headers({"Accept: application/x-www-form-urlencoded","Content-type: application/x-www-form-urlencoded"})
    @POST("api/Account/DeviceRegisterV2")
    Call<RfDeviceRegister> deviceRegister(
            @Header("Authorization") String token,
            @Field("DeviceID") String deviceId,
            @Field("DeviceModel") String deviceModel,
            @Field("DeviceOSVersion") String deviceOsVersion
    );

    /**
     * Posts the old password, new password and confirmation as three form fields. Nothing in this
     * declaration compares NewPassword with ConfirmPassword; both strings are sent exactly as
     * passed.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/x-www-form-urlencoded","Content-type: application/x-www-form-urlencoded"})
    @POST("api/Account/ChangePassword")
    Call<RfChangepassword>changePassword(
            @Header("Authorization")String token,@Field ("OldPassword")String old,
            @Field ("NewPassword")String newPassword,@Field ("ConfirmPassword")String ConfirmPassword
    );

    /**
     * Although this is a POST with JSON headers, every filter travels in the query string and the
     * body is empty. Retrofit still labels that empty body with the fixed application/json
     * Content-type. LastSyncedDate is passed through as an opaque string.
     */
    @POST("api/study/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfStudy> getStudyList(@Header("Authorization") String token,
                               @Query("BoardID") String boardId,
                               @Query("MediumID") String mediumId,
                               @Query("ClassID") String classId,
                               @Query("LastSyncedDate") String lastSyncedDate);

    /**
     * Overload of the previous method on the same path that adds InstituteID as the first query
     * value; Java picks it by the six-argument signature. Passing null for instituteId produces
     * the same URL as the five-argument version, because Retrofit omits null query values.
     */
    @POST("api/study/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfStudy> getStudyList(@Header("Authorization") String token,
                               @Query("InstituteID") String instituteId,
                               @Query("BoardID") String boardId,
                               @Query("MediumID") String mediumId,
                               @Query("ClassID") String classId,
                               @Query("LastSyncedDate") String lastSyncedDate);



    /**
     * The query name MediumID is filled from the parameter spelt MediumD, since only the
     * annotation value reaches the URL. Example: arguments 1, 2, 3, 4 after the token give
     * ?BoardID=1&MediumID=2&ClassID=3&SubjectID=4.
     */
    @POST("api/QuestionBank/GetQuestionBank_ChapterId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfChapterType> getChapterList(@Header("Authorization") String token,
                                       @Query("BoardID") String boardID,
                                       @Query("MediumID") String MediumD,
                                       @Query("ClassID") String classID,
                                       @Query("SubjectID") String subjectId);


    /**
     * Requests one chapter's data one page at a time through the string PageIndex. IsDownload is a
     * boxed Boolean, so null leaves it out, while true and false are sent as those words.
     * SDCardFolderPath is a device path placed in the URL, so characters such as spaces are
     * percent-encoded.
     */
    @POST("api/QuestionBank/GetQuestionBankUpdate")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuesType> getChapterQuesAns(@Header("Authorization") String token,
                                       @Query("BoardID") String boardID,
                                       @Query("MediumID") String MediumD,
                                       @Query("ClassID") String classID,
                                       @Query("SubjectID") String subjectId,
                                       @Query("ChapterID")String chapterID,
                                       @Query("SDCardFolderPath") String sdCardFolderPath,
                                       @Query("IsDownload")Boolean isDownload,
                                       @Query("PageIndex") String pageIndex,
                                       @Query("LastSyncedDate") String lastSyncedDate);


    /**
     * Uses the same four query filters and parameter names as getChapterList. It differs only in
     * the path and in being parsed into RfQuestionType.
     */
    @POST("api/QuestionBank/GetQuestionBank_QuestionType")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuestionType> getQuestionType(@Header("Authorization") String token,
                                         @Query("BoardID") String boardID,
                                         @Query("MediumID") String MediumD,
                                         @Query("ClassID") String classID,
                                         @Query("SubjectID") String subjectId);


    /**
     * Mirrors getChapterQuesAns but keyed by QuestionType instead of ChapterID, and reuses the
     * RfQuesType response class, so one parsing path can serve both. PageIndex is a String here,
     * whereas getOrderList takes an Integer; both reach the URL as decimal text.
     */
    @POST("api/QuestionBank/GetQuestionBankQuestionTypeUpdate")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuesType> getQuesTypeAns(@Header("Authorization") String token,
                                    @Query("BoardID") String boardID,
                                    @Query("MediumID") String MediumD,
                                    @Query("ClassID") String classID,
                                    @Query("SubjectID") String subjectId,
                                    @Query("QuestionType")String questionType,
                                    @Query("SDCardFolderPath")String sdCardFolderPath,
                                    @Query("IsDownload") Boolean isDownload,
                                    @Query("PageIndex")String pageIndex,
                                    @Query("LastSyncedDate")String lastSyncedDate);


    /**
     * Takes the same board, medium, class and subject query filters as the question-bank calls and
     * parses the reply into RfPaperYear.
     */
    @POST("api/Practice/GetPaperBySubjectId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperYear> getPaperYear(@Header("Authorization" )String token,
                                   @Query("BoardID") String boardId,
                                   @Query("MediumID") String mediumId,
                                   @Query("ClassID") String classId,
                                   @Query("SubjectID") String subjectId);


    /**
     * All ten query values are optional at the HTTP level: a null leaves that name out of the URL
     * instead of sending an empty value. YearId and PaperSetID travel alongside the usual subject
     * filters.
     */
    @POST("api/Practice/GetQuestionByYearId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperSet> getPaperSetQues(@Header("Authorization" )String token,
                                     @Query("BoardID") String boardId,
                                     @Query("MediumID") String mediumId,
                                     @Query("ClassID") String classId,
                                     @Query("SubjectID") String subjectId,
                                     @Query("YearId") String yearId,
                                     @Query("PaperSetID") String paperSetId,
                                     @Query("SDCardFolderPath") String sdCardFolderPath,
                                     @Query("IsDownload")Boolean isDownload,
                                     @Query("LastSyncedDate") String lastsyncedDate);

    /**
     * Unlike the other list calls, this one has no subject or page filter, only board, medium,
     * class and the download flag with its folder path.
     */
    @POST("api/QuestionPaper/favorite_question_list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfMyFavoriteQuestion> getFavoriteQuestionList(@Header("Authorization" )String token,
                                                       @Query("BoardID") String boardId,
                                                       @Query("MediumID") String mediumId,
                                                       @Query("ClassID") String classId,
                                                       @Query("SDCardFolderPath")String sdCardFolderPath,
                                                       @Query("IsDownload")Boolean isDownload);


    /**
     * Uses FolderPath as the query name where sibling calls use SDCardFolderPath. Renaming it to
     * match them would change the name the server reads. The Java parameter isDowload feeds the
     * IsDownload query value.
     */
    @POST("api/QuestionPaper/GetPaperSetOnlineOffline")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperSetOld> getSolvedPaperOld (@Header("Authorization") String token,
                                           @Query("PaperSetID") String paperSetId,
                                           @Query("FolderPath") String folderPath,
                                           @Query("IsDownload") Boolean isDowload);


    /**
     * The CautionModel is serialized by whatever converter the Retrofit instance was built with.
     * Passing null makes Retrofit throw IllegalArgumentException when the call runs, instead of
     * sending an empty body.
     */
    @POST("api/QuestionPaper/QuestionCaution")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfCaution> postCaution(@Header("Authorization") String token,
                                @Body CautionModel cautionModel);


    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL. With a
     * base path of /app/, the request goes to /api/BoardMasters/GetBoardMedium rather than
     * /app/api/BoardMasters/GetBoardMedium.
     */
    @GET("/api/BoardMasters/GetBoardMedium")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfGetBoardMedium> getBoardMedium(@Header("Authorization") String token);


    /**
     * Sends the query names FeedId and lowercase pageIndex, unlike the PageIndex spelling of other
     * paged calls. The URL carries exactly these spellings.
     */
    @GET("api/feed/commentlist")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfGetComment> getCommentLsit (@Header("Authorization") String token,
                                       @Query("FeedId") String feedId,
                                       @Query("pageIndex") String pageIndex);

    /**
     * Filters travel as named multipart/form-data parts instead of query values, so the caller
     * wraps each one in a RequestBody. A null RequestBody leaves that part out. Only Accept is
     * fixed, because Retrofit sets the multipart Content-type and its boundary itself.
     */
    @Multipart
    @POST("api/feed/list")
    @Headers("Accept: application/json")
    Call<RfFeedListData> getFeedList (@Header("Authorization") String token,
                                      @Part("BoardID") RequestBody boardID,
                                      @Part("MediumID") RequestBody mediumId,
                                      @Part("ClassID") RequestBody classId,
                                      @Part("FeedTypeID") RequestBody feedTypeId,
                                      @Part("SubjectID") RequestBody subjectId,
                                      @Part("DateFilter") RequestBody dateFilter,
                                      @Part("PageIndex") RequestBody pageIndex,
                                      @Part("InstituteID") RequestBody instituteId
    );




    /**
     * The unnamed image parameter must be a MultipartBody.Part that already carries its own form
     * name and filename. The other arguments become text parts named by their annotations. A null
     * image sends the request without a file part.
     */
    @Multipart
    @POST("api/feed/add")
    @Headers("Accept: application/json")
    Call<CreateFeed> createFeedQuestion(@Header("Authorization") String token,
                                        @Part MultipartBody.Part image,
                                        @Part("BoardID") RequestBody BoardID,
                                        @Part("MediumID") RequestBody MediumID,
                                        @Part("ClassID") RequestBody ClassID,
                                        @Part("SubjectID") RequestBody SubjectID,
                                        @Part("FeedContent") RequestBody FeedContent,
                                        @Part("FeedTypeId") RequestBody FeedTypeId,
                                        @Part("FeedId") RequestBody feedId,
                                        @Part("InstituteID") RequestBody InstituteId);


    /**
     * Follows the same multipart pattern as createFeedQuestion: an optional pre-built image part,
     * then named parts for Answer, FeedId and FeedCommentId.
     */
    @Multipart
    @POST("api/feed/addcomment")
    @Headers("Accept: application/json")
    Call<RfComment> addComment(@Header("Authorization") String token,
                               @Part MultipartBody.Part image,
                               @Part("Answer") RequestBody Answer,
                               @Part("FeedId") RequestBody FeedId,
                               @Part("FeedCommentId") RequestBody FeedCommentId);


    /**
     * Sends the caller's RequestBody bytes unchanged, but the fixed Content-type header overrides
     * whatever media type that body declared. The reply comes back unparsed as a ResponseBody,
     * which the caller must close to release the connection.
     */
    @POST("api/feed/feedreport")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseBody> reportFeed(@Header("Authorization") String token, @Body RequestBody ContentName);


    /**
     * IsLiked is a primitive boolean, so it is always present in the form as true or false. Either
     * String field is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("api/feed/addlikedislike")
    @Headers("Accept: application/json")
    Call<LikedisLike> LikeDisLike(@Header("Authorization") String token,
                                  @Field("ResourceId") String ResourceId,
                                  @Field("LikeDislikeResourceType") String LikeDislikeResourceType,
                                  @Field("IsLiked") boolean IsLiked);


    /**
     * The free search text is placed in the query string, so Retrofit percent-encodes its spaces
     * and reserved characters. The POST body stays empty.
     */
    @POST("api/ocr/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
        Call<RfSearch> getSearchQuestionResult(@Header("Authorization") String token,@Query("text") String text);

    /**
     * Sends the MarkSolvedModel as the serialized request body. A null model makes Retrofit throw
     * instead of sending the request.
     */
    @POST("api/samplepaper/marksolve")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfMarkSolved> markAsSolved(@Header("Authorization") String token,@Body MarkSolvedModel markSolvedModel);


    /**
     * QuestionType is a boxed Integer written as decimal text, so 2 becomes QuestionType=2.
     * unMarkFavourite sends the identical pair of query values to a different path, and both
     * replies parse into RfFavourite.
     */
    @POST("api/QuestionPaper/MarkFavoriteQuestion")
    @Headers({"Accept: application/json","Content-type: application/json"})
        Call<RfFavourite> markFavorite(@Header("Authorization") String token,
                                       @Query("QuestionID") String QuestionID,
                                       @Query("QuestionType") Integer QuestionType);


    /**
     * Builds a multipart request from an optional image part and six text parts. Any part left
     * null, including the image, is skipped, so the caller controls which profile fields are sent.
     */
    @Multipart
    @POST("api/Account/UpdateUserProfile")
    @Headers({"Accept: application/json"})
    Call<RfUpdateProfile> updateUserProfile(@Header("Authorization") String token,
                                            @Part MultipartBody.Part image,
                                            @Part("BoardID")RequestBody board,
                                            @Part("MediumID") RequestBody medium,
                                            @Part("ClassID") RequestBody classs,
                                            @Part("WhoAreYou") RequestBody whoAreYou,
                                            @Part("Name") RequestBody name,
                                            @Part("Mobile") RequestBody mobile);

    /**
     * Needs only the Authorization header. The query string and body are empty, and the reply is
     * parsed into RfUserProfile.
     */
    @POST("api/Account/UserProfile")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfUserProfile> getUserProfile(@Header("Authorization") String token);


    /**
     * Has no Authorization header and no fixed headers. The body's Content-type comes from the
     * converter that serializes SignUpModel.
     */
    @POST("api/Account/Signup_New")
    Call<RfSignUp> performSignUp(@Body SignUpModel signUpModel);



    /**
     * A POST with only query values and no Authorization header. Any of Email, Mobile or
     * InstituteCode passed as null is left out of the URL.
     */
    @POST("api/Account/otp_send")
    Call<RfOtp> sendOtp(@Query("Email")String email,@Query("Mobile")String mobile,@Query("InstituteCode")String instituteCode);

    /**
     * A GET that names its query value lowercase mobile, while sendOtp uses Mobile; each call
     * keeps its own spelling in the URL.
     */
    @GET("api/Account/otp_send_mobileverification")
    Call<RfOtpMsg> sendOtpMessage(@Query("mobile") String mobile ,@Query("InstituteCode") String instituteCode);

    /**
     * Unlike sendOtpMessage, this sends only the mobile value, with no InstituteCode, and parses
     * into the same RfOtpMsg type.
     */
    @GET("api/Account/otp_resend_mobileverification")
    Call<RfOtpMsg> resendOtpMessage(@Query("mobile") String mobile);

    /**
     * Uses an absolute path from the host root, unlike its two neighbours, which are relative to
     * the base URL path.
     */
    @GET("/api/Account/verify_mobile_otp")
    Call<RfVerifyMsgOtp> verifyOtpMessage(@Query("otp")String otp,@Query("mobile") String mobile);

    /**
     * Sends LogOutModel as the body without an Authorization header. The raw ResponseBody reply
     * must be closed by the caller even if it is not read.
     */
    @POST("api/Account/SignOut")
    Call<ResponseBody> performLogout(@Body LogOutModel signUpModel);





    @POST("api/QuestionPaper/GetPaperSetImage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseBody>downloadPaper(@Header("Authorization") String token,
                                    @Query("PaperSetID") String paperSetId);


    /**
     * Selects by TextBookID and ChapterID on top of board, medium and class, and sends
     * LastSyncedDate as given.
     */
    @POST("api/TextBookChapterTopic/excerciselist")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfTbExercise>getTopicSolution(@Header("Authorization") String token,
                                       @Query("BoardID") String boardId,
                                       @Query("MediumID") String mediumId,
                                       @Query("ClassID") String classId,
                                       @Query("TextBookID") String textBookID,
                                       @Query("ChapterID") String chapterID,
                                       @Query("LastSyncedDate") String lastsyncedDate);

    /**
     * Uses the same query set as getTopicSolution minus ChapterID, parsed into RfChapterSolution.
     */
    @POST("api/TextBookChapterTopic/chapterlist")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfChapterSolution>getChapterTbSolution(@Header("Authorization") String token,
                                                @Query("BoardID") String boardId,
                                                @Query("MediumID") String mediumId,
                                                @Query("ClassID") String classId,
                                                @Query("TextBookID") String textBookID,
                                                @Query("LastSyncedDate") String lastsyncedDate);




    /**
     * ExcerciseID is spelt this way in the annotation, and that spelling is what goes into the
     * URL, so it must not be normalized.
     */
    @POST("api/TextBookChapterTopic/questionlist")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSolutionQuesAns>getQuesAnswer(@Header("Authorization") String token,
                                         @Query("ChapterID") String chapterID,
                                         @Query("ExcerciseID") String excerciseId,
                                         @Query("SDCardFolderPath")String sdCardFolderPath,
                                         @Query("IsDownload")Boolean isDownload,
                                         @Query("LastSyncedDate") String lastsyncedDate);



    /**
     * Named getClass but takes three arguments, so it overloads rather than clashes with
     * Object.getClass(), which stays the final no-argument method. The leading slash makes the
     * path absolute.
     */
    @POST("/api/BoardMasters/GetClass")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfClass> getClass(@Header("Authorization") String token,
                           @Query("BoardID") String boardId,
                           @Query("MediumID") String mediumId);


    /**
     * Sends SubmitCourseModel as the JSON body with the Authorization header, and parses the reply
     * into RfSubmitCourse.
     */
    @POST("api/Account/UpdateUserCourse")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSubmitCourse> updateCourse(@Header("Authorization")String token,@Body SubmitCourseModel submitCourseModel);



    /**
     * Sends the same QuestionID and QuestionType query pair as markFavorite. Only the path
     * differs.
     */
    @POST("api/QuestionPaper/UnMarkFavoriteQuestions")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfFavourite> unMarkFavourite(@Header("Authorization") String token,
                                      @Query("QuestionID") String QuestionID,
                                      @Query("QuestionType") Integer QuestionType);



    /**
     * Sends username and otp as query values with no Authorization header and no fixed headers.
     */
    @POST("api/Account/verifyotp")
    Call<RfVerifyOtp>verifyOtp(@Query("username")String username,@Query("otp")String otp);

    /**
     * Sends the SetPassword body without an Authorization header. The reply is parsed into RfOtp,
     * the same type sendOtp returns.
     */
    @POST("api/Account/SetPassword")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfOtp> resetPassword(@Body SetPassword setPassword);


    /**
     * Sends multipart text parts rather than query values, so each filter and the page index must
     * be wrapped in a RequestBody.
     */
    @POST("api/ImportantQuestion/list")
    @Multipart
    @Headers("Accept: application/json")
    Call<ImportantQuestionResponse> getImpQues(@Header("Authorization") String token,
                                               @Part("BoardID") RequestBody boardID,
                                               @Part("MediumID") RequestBody mediumId,
                                               @Part("ClassID") RequestBody classId,
                                               @Part("SubjectID") RequestBody subjectId,
                                               @Part("PageIndex") RequestBody pageIndex
    );

    /**
     * Uses the four standard filters as query values with no page index, parsed into
     * RfSamplePaperBySubject.
     */
    @POST("api/SamplePaper/list_by_subject")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSamplePaperBySubject>getSamplePapersBySubject(@Header("Authorization") String token,
                                                         @Query("BoardID") String boardId,
                                                         @Query("MediumID") String mediumId,
                                                         @Query("ClassID") String classId,
                                                         @Query("SubjectID") String subjectId);


    //homework
    //------------------------------------------------------------

    @POST("api/homework/get_homework_by_student")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfMyAssignMent>getMyAssignMentList(@Header("Authorization")String token,@Body RequestStudentModel requestStudentModel);


    /**
     * Sends the MyAssignmentDetailsPost body with the token. This method name starts with a
     * capital letter, which Retrofit ignores.
     */
    @POST("api/homework/get_homework_detail")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseGetAssignmentSummaryModel> GetAssignmentDetails(@Header("Authorization") String token, @Body MyAssignmentDetailsPost myAssignmentDetailsPost);


    /**
     * Each element of HomeworkImages becomes its own part, so list order is part order. An empty
     * list sends only the three ID parts. Unlike the other multipart calls, no Accept header is
     * fixed here.
     */
    @POST("api/homework/submit_homework")
    @Multipart
    Call<SubmitAssignmentResponseModel>submitAssignment(@Header("Authorization") String token,
                                                        @Part("EAExamAssignStudentMappingID") RequestBody ExamAssignStudentMappingID,
                                                        @Part("EAExamAssignID") RequestBody EAExamAssignID,
                                                        @Part("HomeworkSubmissionID") RequestBody HomeworkSubmissionID,
                                                        @Part List<MultipartBody.Part> HomeworkImages
    );



    //------------------------------------------------------------



    @POST("api/Practice/GetQuestionByPaperSet")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSamplePaperBySubject> getSamplePaperSetQues(@Header("Authorization" )String token,
                                                       @Query("BoardID") String boardId,
                                                       @Query("MediumID") String mediumId,
                                                       @Query("ClassID") String classId,
                                                       @Query("SubjectID") String subjectId,
                                                       @Query("YearId") String yearId,
                                                       @Query("PaperSetID") String paperSetId,
                                                       @Query("SDCardFolderPath") String sdCardFolderPath,
                                                       @Query("IsDownload")Boolean isDownload,
                                                       @Query("LastSyncedDate") String lastsyncedDate);


    /**
     * Targets the public YouTube Data API videos resource, so the path resolves correctly only on
     * a Retrofit instance whose base URL is that API's host. key carries the API key, part names
     * the resource sections, and id may hold comma-separated video IDs.
     */
    @GET("youtube/v3/videos")
    @Headers("Content-type: application/json")
    Call<RfYubtube> getYubtubeViewCountAndLikDisLikeCount(@Query("key") String key,
                                                          @Query("part") String part,
                                                          @Query("id") String id);




    /**
     * Sends the VideoUrlID query value fed from the parameter videoId. The POST body is empty.
     */
    @POST("api/video/viewcount")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfVideoViewCount> rfVideoViewCount(@Header("Authorization")String token,
                                            @Query("VideoUrlID") String videoId
    );

    /**
     * Uses the same path and query set as getSamplePaperSetQues but returns the raw ResponseBody,
     * so the caller parses the reply itself and must close the body afterwards.
     */
    @POST("api/Practice/GetQuestionByPaperSet")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseBody> getPaperSetQuesAns(@Header("Authorization" )String token,
                                          @Query("BoardID") String boardId,
                                          @Query("MediumID") String mediumId,
                                          @Query("ClassID") String classId,
                                          @Query("SubjectID") String subjectId,
                                          @Query("YearId") String yearId,
                                          @Query("PaperSetID") String paperSetId,
                                          @Query("SDCardFolderPath") String sdCardFolderPath,
                                          @Query("IsDownload")Boolean isDownload,
                                          @Query("LastSyncedDate") String lastsyncedDate);


    /**
     * Uses the lowercase pageIndex query name here, as getCommentLsit does, while most paged calls
     * use PageIndex.
     */
    @POST("api/ocr/popular/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfpopularSearch> rfPopularSearch(@Header("Authorization") String token,
                                          @Query("BoardID") String boardId,
                                          @Query("MediumID") String mediumId,
                                          @Query("ClassID") String classId,
                                          @Query("pageIndex")String pageIndex
    );



    /**
     * Sends no header or parameters and parses the reply into RfGetSetting.
     */
    @GET("api/Settings/list")
    Call<RfGetSetting> rfGetSetting();

    /**
     * Hits the same videos resource as the YouTube method above, but with an absolute path and an
     * unparsed reply. Arguments go in the order part, id, key; the URL names come from the
     * annotations, not from argument position.
     */
    @GET("/youtube/v3/videos")
    Call<ResponseBody> getvideoStatus(@Query("part") String part,
                                      @Query("id") String id,
                                      @Query("key") String key);


    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller reads and closes it.
     * InstituteID sits between ClassID and LastSyncedDate in the argument order.
     */
    @POST("api/Practice/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseBody> getPracticeList(@Header("Authorization") String token,
                                       @Query("BoardID") String boardId,
                                       @Query("MediumID") String mediumId,
                                       @Query("ClassID") String classId,
                                       @Query("InstituteID") String instituteId,
                                       @Query("LastSyncedDate")String lastSyncdDate);

    /**
     * Sends FeedId as the only query value, parsed into RfViewCount.
     */
    @POST("api/feed/viewcounts")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfViewCount> rfViewCount(@Header("Authorization") String token,
                                  @Query("FeedId") String feedId
    );

    /**
     * Uses the four standard filters as query values and parses the reply into RfGetGraphData.
     */
    @POST("api/QuestionPaper/GetBoardPatternData")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfGetGraphData> rfgetGraphData(@Header("Authorization") String token,
                                        @Query("BoardID") String boardId,
                                        @Query("MediumID") String mediumId,
                                        @Query("ClassID") String classId,
                                        @Query("SubjectID") String subjectId);

    /**
     * Sends form fields with no Authorization header. It uses the same lowercase deviceid field
     * name and IsOyeExamUser flag as performToken, plus a lowercase userid.
     */
    @POST("api/Account/CheckSingleDeviceLogin")
    @FormUrlEncoded
    Call<RfSingleDevicelogin> singleDeviceLogin(@Field("deviceid")String deviceId,
                                                @Field("userid")String userId,
                                                @Field("IsOyeExamUser")Boolean IsOyeExamUser);


    //payment
    //------------------------------------------

    @POST("/api/festivalcouponcode/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<CouponListResponse> rfGetPaymentCouponlist(@Header("Authorization") String token,
                                                    @Query("BoardID") String boardId,
                                                    @Query("MediumID") String mediumId,
                                                    @Query("ClassID") String classId


    );

    /**
     * pageIndex is an Integer, so 3 becomes PageIndex=3, and null omits paging from the URL.
     */
    @POST("api/order/orderhistory")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<OrderListResponse> getOrderList(@Header("Authorization") String token,
                                         @Query("BoardID") String boardId,
                                         @Query("MediumID") String mediumId,
                                         @Query("ClassID") String classId,
                                         @Query("PageIndex") Integer pageIndex
    );


    /**
     * Spells the query names InstituteId and ClassId in mixed case and synceddate and deviceid in
     * lowercase, unlike the InstituteID and ClassID used elsewhere. The server receives these
     * exact spellings.
     */
    @POST("api/PaymentDefaultDiscount/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<GetDefaultDiscountResponse> rfDefaultDiscount(@Header("Authorization") String token,
                                                       @Query("InstituteId") String instituteId,
                                                       @Query("ClassId") String classId,
                                                       @Query("synceddate") String Synceddate,
                                                       @Query("deviceid") String deviceId,
                                                       @Query("IsOyeExamUser")Boolean isOyeExam
    );


    /**
     * Sends only oyeordernumber as a query value and parses the reply into
     * SingleOrderDetailResponse.
     */
    @POST("api/order/oye_order_numberbyseries")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<SingleOrderDetailResponse> rfOrderDetail(@Header("Authorization") String token,
                                                  @Query("oyeordernumber") String oyeOrderNumber
    );


    /**
     * cartvalue is passed as a String, so the caller formats the amount. Retrofit sends the text
     * unchanged apart from URL encoding.
     */
    @POST("api/FestivalCouponCode/apply_coupon")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<VerifyCouponResponse> rfVerifyCouponList(@Header("Authorization") String token,
                                                  @Query("CouponCode") String couponCode,
                                                  @Query("CouponType") String couponType,
                                                  @Query("cartvalue") String CartValue
    );

    /**
     * Sends the InitializePaymentRequest body with the token, and parses the reply into
     * InitializePaymentResponse.
     */
    @POST("api/order/IntializePayment")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<InitializePaymentResponse> rfInitializePayment(@Header("Authorization") String token,
                                                        @Body InitializePaymentRequest initializePaymentRequest
    );

    /**
     * Sends OrderNumber as the only query value.
     */
    @POST("api/order/SendInvoice")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<SendInvoiceResponse> rfSendInvoice(@Header("Authorization") String token,
                                            @Query("OrderNumber") String OrderNumber
    );



    // SyllabusPart
    //------------------------------------------------------------

    @POST("api/syllabus/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSyllabus> getSyllabusList(@Header("Authorization") String token,
                                     @Query("BoardID") String boardId,
                                     @Query("MediumID") String mediumId,
                                     @Query("ClassID") String classId);


    //comment
    //----------------------------------------------------

    @POST("api/feed/deletecomment")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteComment> deleteCommentList(@Header("Authorization") String token,
                                            @Query("FeedCommentId") String FeedCommentId
    );

    /**
     * Sends FeedId as a query value on a POST, with an empty body.
     */
    @POST("api/feed/delete")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteFeed> deleteFeedList(@Header("Authorization") String token,
                                      @Query("FeedId") String FeedId
    );

    /**
     * Starts with InstituteID, followed by the board, medium, class and subject filters and a sync
     * date.
     */
    @POST("api/video/bysubject")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfChapterTitle> rfGetChapterList(@Header("Authorization") String token,
                                          @Query("InstituteID") String instituteId,
                                          @Query("BoardID") String boardId,
                                          @Query("MediumID") String mediumId,
                                          @Query("ClassID") String classId,
                                          @Query("SubjectID") String subjectId,
                                          @Query("LastSyncedDate") String lastSyncdate);

    /**
     * The query name is spelt ChepterID, and the parameter chapterId feeds it. That spelling is
     * what the URL carries.
     */
    @POST("api/video/byseries")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfVideoDetails> rfGetVideoDetailsSeries(@Header("Authorization") String token,
                                                 @Query("InstituteID") String instituteId,
                                                 @Query("ChepterID") String chapterId,
                                                 @Query("SubjectID") String subjectId,
                                                 @Query("LastSyncedDate") String lastSyncdate);





    /**
     * Adds AppType and InstituteId to the usual filters; InstituteId is in mixed case here.
     */
    @POST("api/seasonalengagement/list")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfAdvetiesment> getAdvetiesmentList(@Header("Authorization") String token,
                                             @Query("BoardID") String boardId,
                                             @Query("MediumID") String mediumId,
                                             @Query("ClassID") String classId,
                                             @Query("AppType") String appType,
                                             @Query("InstituteId") String InstituteId);


    /**
     * Sends ResourceId and FavouriteResourceType as query values, parsed into RfFavoriteVideo.
     */
    @POST("api/video/addfavourite")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfFavoriteVideo> rfFavoriteVideo(@Header("Authorization") String token,
                                          @Query("ResourceId") String resourceId,
                                          @Query("FavouriteResourceType") String favouriteResourceType
    );

    /**
     * Uses board, medium and class only, with no paging.
     */
    @POST("api/video/favouritelist")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfMyFavoriteVideo> rfMyFavoriteVideo(@Header("Authorization") String token,
                                              @Query("BoardID") String boardId,
                                              @Query("MediumID") String mediumId,
                                              @Query("ClassID") String classId
    );

    /**
     * Carries the same three values as LikeDisLike, but as query parameters under JSON headers
     * instead of form fields. IsLiked is a primitive boolean and is always sent.
     */
    @POST("api/video/addlikedislike")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<LikedisLike> LikeDisLikeVideo(@Header("Authorization") String token,
                                           @Query("ResourceId") String ResourceId,
                                           @Query("LikeDislikeResourceType") String LikeDislikeResourceType,
                                           @Query("IsLiked") boolean IsLiked);


    //delete feed
    //-----------------------------------------------------------------------------------
    @POST("api/Feed/deletefeedimage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteComment> deleteFeedImage(@Header("Authorization") String token,
                                          @Query("FeedId") String FeedId
    );

    /**
     * The path starts with uppercase API. It is relative, and its case is sent exactly as written.
     */
    @POST("API/Feed/deletefeedcommentimage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteComment> deleteFeedCommentImage(@Header("Authorization") String token,
                                                 @Query("FeedCommentId") String FeedCommentId
    );

    /**
     * Sends BookName and SubjectName as query values, fed from the parameter spelt subjecName.
     */
    @POST("api/bookrequest/add")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfRequestBook> requestBook(@Header("Authorization") String token,
                                    @Query("BookName") String bookName,
                                    @Query("SubjectName") String subjecName);

//Activation key

    @POST("/api/student/validatelicencekey")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ActivationKey> verifyActivationCode(
            @Query("activationkey") String activationkey
    );

    /**
     * Shares its name with the previous method. The one-argument form posts to validatelicencekey
     * without a token, while this two-argument form posts to subscribe with Authorization. Both
     * parse into ActivationKey.
     */
    @POST("/api/student/subscribe")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ActivationKey> verifyActivationCode(
            @Header("Authorization") String token,
            @Query("activationkey") String activationkey
    );

    /**
     * A GET that sends InstituteID and InstituteFreeTrailDays as query values. The days value is a
     * String, so the caller formats it.
     */
    @GET("api/Account/updateuserinstitutedetails")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfUpdateInstitudeCode> upDateInstitudeCode(@Header("Authorization") String token,
                                                    @Query("InstituteID") String instituteId,
                                                    @Query("InstituteFreeTrailDays") String InstituteFreeTrailDays);




    /**
     * Sends a single multipart text part named QuestionID, which the caller must wrap in a
     * RequestBody.
     */
    @POST("api/TextBookChapterTopic/viewscount")
    @Headers("Accept: application/json")
    @Multipart
    Call<RfQuestionSeeCount>rfQuestionSeeCount(@Header("Authorization") String token,
                                               @Part("QuestionID") RequestBody QUestionID
    );




    /**
     * Sends instituteCode as a query value with no Authorization header and no fixed headers.
     */
    @POST("api/institute/verifycode")
    Call<RfInstitudeCode> rfInstitudeCode(@Query("instituteCode") String InstituteCode
    );

    /**
     * Sends multipart parts for the filters and page index, the same shape as getImpQues minus
     * SubjectID.
     */
    @POST("api/feed/userfeedlist")
    @Multipart
    @Headers({"Accept: application/json"})
    Call<RfCommunityStats> getCommunityStatsList(@Header("Authorization") String token,
                                                 @Part("BoardID") RequestBody BoardID,
                                                 @Part("MediumID") RequestBody mediumID,
                                                 @Part("ClassID") RequestBody classId,
                                                 @Part("PageIndex") RequestBody pageIndex);


/**
 * Two updateVersion overloads post to the same ApplicationVersion path but parse the reply
 * differently. This one sends InstituteId and synceddate and reads the JSON as RfGetSetting.
 */
@POST("api/Account/ApplicationVersion")
Call<RfGetSetting> updateVersion(@Query("InstituteId") String instituteid,@Query("synceddate") String synceddate);

    /**
     * The no-argument overload sends no query values and parses the same path's reply as
     * RfCheckForUpdate.
     */
    @POST("api/Account/ApplicationVersion")
    Call<RfCheckForUpdate> updateVersion();


    /**
     * The argument named token is not a header; it fills the {dbId} path segment. Retrofit
     * percent-encodes it, so a slash stays within one segment, and a null value throws instead of
     * building a URL.
     */
    @GET("api/stripe/getPaymentStatus/{dbId}")
    Call<PaymentStatusResponse> getPaymentStatus(@Path("dbId") String token);

    /**
     * Sends SubscriptionListRequest as the JSON body without an Authorization header.
     */
    @POST("api/process/get-packages")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<SubscriptionListResponse> rfGetSubscriptionList(@Body SubscriptionListRequest subscriptionListRequest);

    /**
     * Has no Authorization header; the whole request is the serialized SubscriptionPaymentRequest
     * body.
     */
    @POST("api/stripe/GenerateOrderID")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<SubscriptionPaymentResponse> rfGetSubscriptionUrl(@Body SubscriptionPaymentRequest subscriptionPaymentRequest);
}
