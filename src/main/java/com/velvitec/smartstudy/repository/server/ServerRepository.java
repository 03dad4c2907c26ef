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

import exam.support.by1;
import exam.support.eq2;
import exam.support.hs2;
import exam.support.js2;
import exam.support.xq;
import exam.support.y22;

import java.io.IOException;

/**
 * Every method here has the same shape. It builds one call through RfClient.getRfApi() and runs it
 * with J(). When try__2() is true it returns do__4() cast to the method's result type; every other
 * outcome returns null. A null result can mean a failed call or a successful call whose do__4() is
 * null, so callers must check it either way. The API method is called before the try block, so
 * anything thrown while building the call reaches the caller and is not turned into null.
 */
public class ServerRepository {

    /**
     * Can be null. Every Utility.logout call in this class is guarded by a null check on this
     * field. With no context, a 401 just returns null and nothing is logged out.
     */
    private Context mcontext;
    private static final String TAG = "apicall";

    /**
     * The context is stored as given and only used for Utility.logout on a 401.
     */
    public ServerRepository(Context mcontext) {
        this.mcontext = mcontext;
    }



    /**
     * Sends the SetPassword model unchanged. The model must not be null: toString() runs before
     * the try, so a null model throws NullPointerException to the caller instead of returning
     * null. Only IOException is caught, and there is no logout on 401 here.
     */
    public RfOtp resetPassword(SetPassword model) {
        SetPassword setPassword;
        setPassword = model;
        Logging.d(TAG, "resetPassword params SetPassword " + setPassword.toString());
        xq<RfOtp> representation = RfClient.getRfApi().resetPassword(setPassword);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " resetPassword " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " resetPassword " + new Gson().toJson(response.do__4()));
                return (RfOtp) response.do__4();
            } else Logging.d(TAG, " resetPassword observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " resetPassword " + e.getMessage());
        }
        return null;
    }


    /**
     * Returns the profile on success. On failure, if if__3() is 401 and a context is present,
     * Utility.logout runs before null is returned. Only IOException is caught.
     */
    public RfUserProfile getUserProfile(String header) {
        Logging.d(TAG, "getUserProfile params auth " + header);
        xq<RfUserProfile> representation = RfClient.getRfApi().getUserProfile(header);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getUserProfile " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getUserProfile " + new Gson().toJson(response.do__4()));
                return (RfUserProfile) response.do__4();
            } else {
                Logging.d(TAG, " getUserProfile observableFailed");
                // Logout only follows a failed try__2() whose if__3() is exactly 401. Any other
                // value just logs and returns null.
                if (response.if__3() == 401) {
                    if (mcontext!=null){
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
     * Same null rule as resetPassword: signUpRequest.toString() runs before the try, so a null
     * model throws NullPointerException. There is no logout on 401.
     */
    public RfSignUp rfSignUp(SignUpModel model) {
        SignUpModel signUpRequest;
        signUpRequest = model;
        Logging.d(TAG, "rfSignUp params " + signUpRequest.toString());
        xq<RfSignUp> representation = RfClient.getRfApi().performSignUp(signUpRequest);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " SignUpResponse " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " SignUpResponse " + new Gson().toJson(response.do__4()));
                return (RfSignUp) response.do__4();
            } else Logging.d(TAG, " SignUpResponse observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " SignUpResponse " + e.getMessage());
        }
        return null;
    }

    /**
     * The password is passed to the call but left out of the parameter log line. The fourth
     * argument is fixed to Boolean.FALSE for every caller. Only IOException is caught.
     */
    public RfToken rfToken(String grant_type, String username, String password) {
        Logging.d(TAG, "rfToken params grant_type " + grant_type + " userName " + username);
        xq<RfToken> representation = RfClient.getRfApi().performToken(grant_type, username, password, Boolean.FALSE);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfToken " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfToken " + new Gson().toJson(response.do__4()));
                return (RfToken) response.do__4();
            } else Logging.d(TAG, " rfToken observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " rfToken " + e.getMessage());
        }
        return null;
    }


    /**
     * This overloads Object.getClass() with three String parameters; it does not override it. The
     * no-argument getClass() still returns the runtime class. There is no logout on 401.
     */
    public RfClass getClass(String auth, String boardId,String mediumId) {
        Logging.d(TAG, "getClass params auth " + auth+" boardId "+boardId+" mediumId "+mediumId);
        xq<RfClass> representation = RfClient.getRfApi().getClass(auth, boardId,mediumId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getClass " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getClass " + new Gson().toJson(response.do__4()));
                return (RfClass) response.do__4();
            } else Logging.d(TAG, " getClass observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " getClass " + e.getMessage());
        }
        return null;
    }

    /**
     * Only auth is sent. Failure of any kind returns null without logout.
     */
    public RfGetBoardMedium getBoardMedium(String auth) {
        Logging.d(TAG, "getBoardMedium params auth " + auth);
        xq<RfGetBoardMedium> representation = RfClient.getRfApi().getBoardMedium(auth);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getBoardMedium " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getBoardMedium " + new Gson().toJson(response.do__4()));
                return (RfGetBoardMedium) response.do__4();
            } else Logging.d(TAG, " getBoardMedium observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " getBoardMedium " + e.getMessage());
        }
        return null;
    }

    /**
     * Catches Exception, not just IOException, so runtime failures inside the try, such as a
     * failed cast, also end in null. On failure it logs new__3().import__2() instead of a fixed
     * message. There is no parameter log.
     */
    public RfInstitudeCode rfInstitudeCode(String header) {
        xq<RfInstitudeCode> representation = RfClient.getRfApi().rfInstitudeCode(header);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfRfInstitudeCodet " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfRfInstitudeCode " + new Gson().toJson(response.do__4()));
                return (RfInstitudeCode) response.do__4();
            } else
                Logging.d(TAG, " rfRfInstitudeCode " + response.new__3().import__2());
        } catch (Exception e) {
            Logging.d(TAG, " rfRfInstitudeCode " + e.getMessage());
        }
        return null;
    }


    /**
     * All four strings are passed through in the same order they are logged. Only IOException is
     * caught, and there is no logout on 401.
     */
    public CouponListResponse getPaymentCouponlist(String header, String board, String medium, String clas) {
        Logging.d(TAG, "rfGetPaymentCouponlist params boardId " + board + " mediumId " + medium + " classId " + clas + " header " + header);
        xq<CouponListResponse> representation = RfClient.getRfApi().rfGetPaymentCouponlist(header, board, medium, clas);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfGetPaymentCouponlist " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.do__4()));
                return (CouponListResponse) response.do__4();
            } else
                Logging.d(TAG, " rfGetPaymentCouponlist " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return null;
    }


    /**
     * All filters arrive as eq2 parts and are passed through unchanged. isImportant is sent but
     * not logged. On a 401 with a context present, Utility.logout runs before null is returned.
     */
    public ImportantQuestionResponse getImpQues(String header, eq2 board, eq2 medium, eq2 clas, eq2 subject, eq2 isImportant) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas + " subjectId " + subject);
        new ImportantQuestionRequest();
        xq<ImportantQuestionResponse> representation = RfClient.getRfApi().getImpQues(header, board, medium, clas, subject, isImportant);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getPaperYear " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(response.do__4()));
                return (ImportantQuestionResponse) response.do__4();
            } else {
                Logging.d(TAG, " getPaperYear " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * The five string filters are passed through in order. On a 401 with a context present,
     * Utility.logout runs before null is returned.
     */
    public RfPaperYear getPaperYear(String header, String board, String medium, String clas, String subject) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas + " subjectId " + subject);
        xq<RfPaperYear> representation = RfClient.getRfApi().getPaperYear(header, board, medium, clas, subject);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getPaperYear " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(response.do__4()));
                return (RfPaperYear) response.do__4();
            } else {
                Logging.d(TAG, " getPaperYear " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * new__3().import__2().
     */
    public RfQuestionType getQuestionType(String header, String boardId, String mediumId, String classId, String chapterId) {
        Logging.d(TAG, "getQuestionType params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + chapterId);
        xq<RfQuestionType> representation = RfClient.getRfApi().getQuestionType(header,boardId,mediumId,classId,chapterId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getQuestionType " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(response.do__4()));
                return (RfQuestionType) response.do__4();
            } else
                Logging.d(TAG, " getQuestionType " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return null;
    }

    /**
     * On a 401 with a context present, Utility.logout runs before null is returned. Only
     * IOException is caught.
     */
    public RfChapterType getChapterList(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getChapterList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        xq<RfChapterType> representation = RfClient.getRfApi().getChapterList(header,boardId,mediumId,classId,subjectId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getChapterList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getChapterList " + new Gson().toJson(response.do__4()));
                return (RfChapterType) response.do__4();
            } else {
                Logging.d(TAG, " getChapterList " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Sends email and otp as given. Both appear in the parameter log line. There is no logout on
     * 401.
     */
    public RfVerifyOtp verifyOtp(String email, String otp) {
        Logging.d(TAG, "verifyOtp params email" + email + " otp " + otp);
        xq<RfVerifyOtp> representation = RfClient.getRfApi().verifyOtp(email, otp);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " verifyOtp " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " verifyOtp " + new Gson().toJson(response.do__4()));
                return (RfVerifyOtp) response.do__4();
            } else Logging.d(TAG, " verifyOtp observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " verifyOtp " + e.getMessage());
        }
        return null;
    }


    /**
     * The catch takes any Exception, but model.toString() runs before the try. A null model
     * therefore still throws NullPointerException to the caller.
     */
    public RfCaution postCaution(String auth, CautionModel model) {
        Logging.d(TAG, "caution model" + model.toString());
        xq<RfCaution> representation = RfClient.getRfApi().postCaution(auth, model);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " Caution " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " Caution " + new Gson().toJson(response.do__4()));
                return (RfCaution) response.do__4();
            } else Logging.d(TAG, " Caution observableFailed");
        } catch (Exception e) {
            Logging.d(TAG, " Caution " + e.getMessage());
        }
        return null;
    }

    /**
     * IOException is caught first, then any other Exception. Both log the same way and return
     * null, so nothing thrown inside the try escapes. There is no logout on 401.
     */
    public RfUpdateInstitudeCode rfUpdateInstitudeCode(String header, String invitecode, String isSkip) {
        xq<RfUpdateInstitudeCode> representation = RfClient.getRfApi().upDateInstitudeCode(header, invitecode, isSkip);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfUpdateInstitudeCode " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, "rfUpdateInstitudeCode " + new Gson().toJson(response.do__4()));
                return (RfUpdateInstitudeCode) response.do__4();
            } else
                Logging.d(TAG, "rfUpdateInstitudeCode " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());
        } catch (Exception e) {
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());
        }
        return null;
    }



    /**
     * isImportant is a Boolean and is passed as given, null included. There is no parameter log
     * and no logout on 401.
     */
    public RfPaperSetOld getSolvedPaperOld(String header, String chapterIds, String paperType, Boolean isImportant) {
        xq<RfPaperSetOld> representation = RfClient.getRfApi().getSolvedPaperOld(header, chapterIds, paperType, isImportant);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " PaperOld " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " PaperOld " + new Gson().toJson(response.do__4()));
                return (RfPaperSetOld) response.do__4();
            } else {
                Logging.d(TAG, " PaperOld " + response.new__3().import__2());

            }
        } catch (IOException e) {
            Logging.d(TAG, " PaperOld " + e.getMessage());
        }
        return null;
    }



    /**
     * Sends the five string filters in order. There is no logout on 401; a failure only logs
     * new__3().import__2().
     */
    public RfSamplePaperBySubject getSamplePapersBySubject(String Sheader, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getQuestionType params header " + Sheader + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        xq<RfSamplePaperBySubject> representation = RfClient.getRfApi().getSamplePapersBySubject(Sheader, boardId, mediumId, classId, subjectId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getQuestionType " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(response.do__4()));
                return (RfSamplePaperBySubject) response.do__4();
            } else
                Logging.d(TAG, " getQuestionType " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return null;
    }

    /**
     * model must not be null: model.toString() runs before the try, so a null model throws
     * NullPointerException instead of returning null.
     */
    public RfSubmitCourse updateCourse(String auth, SubmitCourseModel model) {
        Logging.d(TAG, "updateCourse params auth " + auth + " SubmitCourseModel " + model.toString());
        xq<RfSubmitCourse> representation = RfClient.getRfApi().updateCourse(auth, model);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " updateCourse " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " updateCourse " + new Gson().toJson(response.do__4()));
                return (RfSubmitCourse) response.do__4();
            } else Logging.d(TAG, " updateCourse observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " updateCourse " + e.getMessage());
        }
        return null;
    }

    /**
     * questionId arrives as an eq2 part. Any Exception inside the try ends in null. There is no
     * logout on 401.
     */
    public RfQuestionSeeCount rfQuestionSeeCount(String header, eq2 questionId) {
        xq<RfQuestionSeeCount> representation = RfClient.getRfApi().rfQuestionSeeCount(header, questionId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfQuestionSeeCount " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfQuestionSeeCount " + new Gson().toJson(response.do__4()));
                return (RfQuestionSeeCount) response.do__4();
            } else
                Logging.d(TAG, " rfQuestionSeeCount " + response.new__3().import__2());
        } catch (Exception e) {
            Logging.d(TAG, " rfQuestionSeeCount " + e.getMessage());
        }
        return null;
    }

    /**
     * favoriteLevel is sent as an int exactly as given; no range check is made here.
     * unMarkFavourite returns the same RfFavourite type.
     */
    public RfFavourite markFavorite(String auth, String questionId,int favoriteLevel) {
        Logging.d(TAG, "markFavorite params header " + auth + " questionId " + questionId+ " questionType "+favoriteLevel);
        xq<RfFavourite> representation = RfClient.getRfApi().markFavorite(auth, questionId,favoriteLevel);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " markFavorite " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " markFavorite" + new Gson().toJson(response.do__4()));
                return (RfFavourite) response.do__4();
            } else Logging.d(TAG, " markFavorite " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " markFavorite " + e.getMessage());
        }
        return null;
    }



    /**
     * The request id is built inside the method rather than taken from the caller. The pageIndex
     * and pageSize parts are passed through unchanged. Any Exception inside the try ends in null.
     * A 401 with a context present also calls Utility.logout.
     */
    public RfFeedListData rffeed(String header, eq2 boardId, eq2 mediumId, eq2 classId, eq2 subjectId, eq2 chapterId, eq2 pageIndex, eq2 pageSize) {
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        // all-zero request id sent as a plain text part
        eq2 requestid = eq2.try__2(by1.new__3("text/plain"), "00000000-0000-0000-0000-000000000000");
        // requestid goes last, after pageSize, to match the getFeedList argument order.
        xq<RfFeedListData> representation = RfClient.getRfApi().getFeedList(header, boardId, mediumId, classId, subjectId, chapterId, pageIndex, pageSize, requestid);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfSyllabusList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(response.do__4()));
                return (RfFeedListData) response.do__4();
            } else {
                Logging.d(TAG, " rfSyllabusList " + response.new__3().import__2());
                if (response.if__3() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());
        }
        return null;
    }




    /**
     * status is a primitive boolean, so it can never be null here. There is no logout on 401.
     */
    public LikedisLike rfLikeDisLike(String header, String feedId, String type, boolean status) {
        Logging.d(TAG, "rfLikeDisLike params header " + header + " feedId " + feedId + " likeType " + type + " isLike " + status);
        xq<LikedisLike> representation = RfClient.getRfApi().LikeDisLike(header, feedId, type, status);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfLikeDisLike " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfLikeDisLike " + new Gson().toJson(response.do__4()));
                return (LikedisLike) response.do__4();
            } else
                Logging.d(TAG, " rfLikeDisLike " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLike " + e.getMessage());
        }
        return null;
    }

    /**
     * Same shape as rfLikeDisLike, but it calls LikeDisLikeVideo with a videoId in place of a
     * feedId.
     */
    public LikedisLike rfLikeDisLikeVideo(String header, String videoId, String type, boolean status) {
        Logging.d(TAG, "rfLikeDisLikeVideo params header " + header + " videoId " + videoId + " likeType " + type + " isLike " + status);
        xq<LikedisLike> representation = RfClient.getRfApi().LikeDisLikeVideo(header, videoId, type, status);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfLikeDisLikeVideo " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfLikeDisLikeVideo " + new Gson().toJson(response.do__4()));
                return (LikedisLike) response.do__4();
            } else
                Logging.d(TAG, " rfLikeDisLikeVideo " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLikeVideo " + e.getMessage());
        }
        return null;
    }



    /**
     * This is the only caller-supplied call without a header: activationKey is the sole argument.
     * There is no logout on 401.
     */
    public ActivationKey verifyActivationCode(String activationKey) {
        xq<ActivationKey> representation = RfClient.getRfApi().verifyActivationCode(activationKey);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfGetPaymentCouponlist " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.do__4()));
                return (ActivationKey) response.do__4();
            } else {
                Logging.d(TAG, " rfGetPaymentCouponlist " + response.new__3().import__2());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends header and orderId. There is no parameter log and no logout on 401.
     */
    public SingleOrderDetailResponse rfOrderDetail(String header, String orderId) {
        xq<SingleOrderDetailResponse> representation = RfClient.getRfApi().rfOrderDetail(header, orderId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.do__4()));
                return (SingleOrderDetailResponse) response.do__4();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.new__3().import__2());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return null;
    }

    /**
     * Takes the same arguments as rfOrderDetail but calls rfSendInvoice. There is no logout on
     * 401.
     */
    public SendInvoiceResponse rfSendInvoice(String header, String orderId) {
        xq<SendInvoiceResponse> representation = RfClient.getRfApi().rfSendInvoice(header, orderId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.do__4()));
                return (SendInvoiceResponse) response.do__4();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.new__3().import__2());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return null;
    }

    /**
     * The whole payment request is logged by Gson serialization before the call. On a 401 with a
     * context present, Utility.logout runs before null is returned.
     */
    public InitializePaymentResponse rfInitializePayment(String header, InitializePaymentRequest payment) {
        // Gson.toJson(null) yields the text "null", so a null payment does not throw here.
        Logging.d(TAG, "rfSignUp params " + new Gson().toJson(payment));
        xq<InitializePaymentResponse> representation = RfClient.getRfApi().rfInitializePayment(header, payment);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " getVerifyCouponList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(response.do__4()));
                return (InitializePaymentResponse) response.do__4();
            } else {
                Logging.d(TAG, " getVerifyCouponList " + response.new__3().import__2());
                if (response.if__3() == 401) {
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

    /**
     * Only header and text are sent. boardId, mediumId and classId appear in the log line alone.
     * On a 401 with a context present, Utility.logout runs.
     */
    public RfSearch rfSearchQuestion(String header, String boardId, String mediumId, String classId, String text) {
        Logging.d(TAG, "rfSearchQuestion params boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " searchText " + text);
        xq<RfSearch> representation = RfClient.getRfApi().getSearchQuestionResult(header, text);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfSearchQuestion " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfSearchQuestion " + new Gson().toJson(response.do__4()));
                return (RfSearch) response.do__4();
            } else {
                Logging.d(TAG, " rfSearchQuestion " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Takes no arguments and sends no header. Any Exception inside the try ends in null.
     */
    public RfGetSetting rfgetSetting() {
        xq<RfGetSetting> representation = RfClient.getRfApi().rfGetSetting();
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfgetSetting " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfgetSetting " + new Gson().toJson(response.do__4()));
                return (RfGetSetting) response.do__4();
            } else Logging.d(TAG, " rfgetSetting observableFailed");
        } catch (Exception e) {
            Logging.d(TAG, " rfgetSetting " + e.getMessage());
        }
        return null;
    }

    /**
     * pageId is sent as an int exactly as given. There is no logout on 401.
     */
    public OrderListResponse rfOrderList(String header, String board, String medium, String clas, int pageId) {
        Logging.d(TAG, "rfStudy params boardId " + board + " mediumId " + medium + " classId " + clas + " header " + header);
        xq<OrderListResponse> representation = RfClient.getRfApi().getOrderList(header, board, medium, clas, pageId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfStudy " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfStudy " + new Gson().toJson(response.do__4()));
                return (OrderListResponse) response.do__4();
            } else
                Logging.d(TAG, " rfStudy " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " rfStudy " + e.getMessage());
        }
        return null;
    }

    /**
     * Any Exception inside the try ends in null. There is no logout on 401.
     */
    public RfSyllabus rfSyllabusList(String auth, String boardId, String mediumId, String classId) {
        Logging.d(TAG, "rfSyllabusList params header " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        xq<RfSyllabus> representation = RfClient.getRfApi().getSyllabusList(auth, boardId, mediumId, classId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfSyllabusList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(response.do__4()));
                return (RfSyllabus) response.do__4();
            } else
                Logging.d(TAG, " rfSyllabusList " + response.new__3().import__2());
        } catch (Exception e) {
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());
        }
        return null;
    }


    /**
     * subjectId is sent but not logged. Any Exception inside the try ends in null, and a 401 with
     * a context present also calls Utility.logout.
     */
    public RfCommunityStats rfCommunityStatsList(String header, eq2 board, eq2 medium, eq2 clas, eq2 subjectId) {
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + board + " mediumId " + medium + " classId " + clas);
        xq<RfCommunityStats> representation = RfClient.getRfApi().getCommunityStatsList(header, board, medium, clas, subjectId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfCommunitystatsList " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfCommunitystatsList " + new Gson().toJson(response.do__4()));
                return (RfCommunityStats) response.do__4();
            } else {
                Logging.d(TAG, " rfCommunitystatsList " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Unlike the other methods, the call is typed with js2 and the result is parsed by hand into
     * RfPaperDownload. Gson parse failures are unchecked exceptions. The handler only catches
     * IOException, so those failures reach the caller.
     */
    public RfPaperDownload downloadPaper(String Sheader, String paperId) {
        Logging.d(TAG, "downloadPaper params header " + Sheader + " paperSetId " + paperId);
        xq<js2> representation = RfClient.getRfApi().downloadPaper(Sheader, paperId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " downloadPaper " + response.toString());
            if (response.try__2()) {
                // The body is read through import__2() and handed to Gson, so RfPaperDownload's
                // field names decide what is filled in.
                RfPaperDownload rfResponseGetSolvedPaper = new Gson().fromJson(((js2) response.do__4()).import__2(), RfPaperDownload.class);
                Logging.d(TAG, " downloadPaper " + rfResponseGetSolvedPaper);
                return rfResponseGetSolvedPaper;
            } else
                Logging.d(TAG, " downloadPaper " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " downloadPaper " + e.getMessage());
        }
        return null;
    }



    /**
     * type is sent as the third argument, and the log line labels it resourceType. There is no
     * logout on 401.
     */
    public RfFavoriteVideo rfFavouriteVideo(String header, String videoId, String type) {
        Logging.d(TAG, "rfFavouriteVideo params header " + header + " videoId " + videoId + " resourceType " + type);
        xq<RfFavoriteVideo> representation = RfClient.getRfApi().rfFavoriteVideo(header, videoId, type);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfFavouriteVideo " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfFavouriteVideo " + new Gson().toJson(response.do__4()));
                return (RfFavoriteVideo) response.do__4();
            } else
                Logging.d(TAG, " rfFavouriteVideo " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " rfFavouriteVideo " + e.getMessage());
        }
        return null;
    }


    /**
     * On a 401 with a context present, Utility.logout runs before null is returned. Only
     * IOException is caught.
     */
    public RfRequestBook requestBook(String header, String bookTitle, String subjectName) {
        Logging.d(TAG, "requestBook params header " + header + " bookName " + bookTitle + " subjectName " + subjectName);
        xq<RfRequestBook> representation = RfClient.getRfApi().requestBook(header, bookTitle, subjectName);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " requestBook " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " requestBook " + new Gson().toJson(response.do__4()));
                return (RfRequestBook) response.do__4();
            } else {
                Logging.d(TAG, " requestBook " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Only the header is logged; none of the three password strings reach the log. There is no
     * logout on 401.
     */
    public RfChangepassword rfChangepassword(String header, String oldpassword, String newpassword, String confirmpassword) {
        Logging.d(TAG, "rfChangepassword params header " + header);
        xq<RfChangepassword> representation = RfClient.getRfApi().changePassword(header, oldpassword, newpassword, confirmpassword);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfChangepassword " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfChangepassword " + new Gson().toJson(response.do__4()));
                return (RfChangepassword) response.do__4();
            } else Logging.d(TAG, " rfChangepassword observableFailed");
        } catch (IOException e) {
            Logging.d(TAG, " rfChangepassword " + e.getMessage());
        }
        return null;
    }


    /**
     * Sends auth and videoId. On failure it logs new__3().import__2() and returns null, with no
     * logout.
     */
    public RfVideoViewCount rfVideoViewCount(String auth, String videoId) {
        Logging.d(TAG, "rfVideoViewCount params header " + auth + " videoId " + videoId);
        xq<RfVideoViewCount> representation = RfClient.getRfApi().rfVideoViewCount(auth, videoId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfVideoViewCount " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfVideoViewCount " + new Gson().toJson(response.do__4()));
                return (RfVideoViewCount) response.do__4();
            } else {
                Logging.d(TAG, " rfVideoViewCount " + response.new__3().import__2());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfVideoViewCount " + e.getMessage());
        }
        return null;
    }


    /**
     * There is no parameter log. Any Exception inside the try ends in null. A 401 with a context
     * present also calls Utility.logout.
     */
    public RfMyFavoriteVideo rfMyFavoriteVideo(String auth, String boardId, String mediumId, String classId) {
        xq<RfMyFavoriteVideo> representation = RfClient.getRfApi().rfMyFavoriteVideo(auth, boardId, mediumId, classId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfFavoriteVideo " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfFavoriteVideo " + new Gson().toJson(response.do__4()));
                return (RfMyFavoriteVideo) response.do__4();
            } else {
                Logging.d(TAG, " rfFavoriteVideo observableFailed");
                if (response.if__3() == 401) {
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
     * isFavorite is a Boolean and is passed as given, null included. subjectId is sent but not
     * logged. A 401 with a context present calls Utility.logout.
     */
    public RfMyFavoriteQuestion rfMyFavoriteQuestionList(String auth, String boardId, String mediumId, String classId, String subjectId, Boolean isFavorite) {
        Logging.d(TAG, "rfMyFavoriteQuestion " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        xq<RfMyFavoriteQuestion> representation = RfClient.getRfApi().getFavoriteQuestionList(auth, boardId, mediumId, classId, subjectId, isFavorite);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfMyFavoriteQuestion " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfMyFavoriteQuestion " + new Gson().toJson(response.do__4()));
                return (RfMyFavoriteQuestion) response.do__4();
            } else {
                Logging.d(TAG, " rfMyFavoriteQuestion " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * chapterId is the last argument. Any Exception inside the try ends in null. A 401 with a
     * context present also calls Utility.logout.
     */
    public RfpopularSearch rfpopularSearch(String auth, String boardId, String mediumId, String classId, String chapterId) {
        xq<RfpopularSearch> representation = RfClient.getRfApi().rfPopularSearch(auth, boardId, mediumId, classId, chapterId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfpopularSearch " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfpopularSearch " + new Gson().toJson(response.do__4()));
                return (RfpopularSearch) response.do__4();
            } else {
                Logging.d(TAG, " rfpopularSearch observableFailed");
                if (response.if__3() == 401) {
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
     * The image part and the three eq2 parts are passed through unchanged. There is no parameter
     * log. A 401 with a context present calls Utility.logout.
     */
    public RfComment rfAddComment(String auth, y22.if_ imageBody, eq2 feedId, eq2 commentText, eq2 parentId) {
        xq<RfComment> representation = RfClient.getRfApi().addComment(auth, imageBody, feedId, commentText, parentId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " AddComment " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " AddComment " + new Gson().toJson(response.do__4()));
                return (RfComment) response.do__4();
            } else {
                Logging.d(TAG, " AddComment " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * The image part and the seven eq2 parts go to updateUserProfile in the same order as the
     * parameters. A 401 with a context present calls Utility.logout.
     */
    public RfUpdateProfile rfUpdateUserProfile(String auth, y22.if_ imageBody, eq2 nameBody, eq2 emailBody,
                                               eq2 phoneBody, eq2 boardedIdBody, eq2 mediumIdBody, eq2 classIdBody) {
        xq<RfUpdateProfile> representation = RfClient.getRfApi().updateUserProfile(auth,
                imageBody, nameBody, emailBody, phoneBody, boardedIdBody,
                mediumIdBody, classIdBody);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfUpdateUserProfile " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfUpdateUserProfile " + new Gson().toJson(response.do__4()));
                return (RfUpdateProfile) response.do__4();
            } else {
                Logging.d(TAG, " rfUpdateUserProfile " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Sends auth and feedId. On failure it logs new__3().import__2() and returns null, with no
     * logout.
     */
    public RfViewCount rfViewCount(String auth, String feedId) {
        Logging.d(TAG, "rfViewCount params header " + auth + " feedId " + feedId);
        xq<RfViewCount> representation = RfClient.getRfApi().rfViewCount(auth, feedId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfViewCount " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfViewCount " + new Gson().toJson(response.do__4()));
                return (RfViewCount) response.do__4();
            } else {
                Logging.d(TAG, " rfViewCount " + response.new__3().import__2());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfViewCount " + e.getMessage());
        }
        return null;
    }


    /**
     * This is the counterpart of markFavorite and returns the same RfFavourite type. questionType
     * is sent as an int exactly as given. There is no logout on 401.
     */
    public RfFavourite unMarkFavourite(String header, String questionId, int questionType) {
        Logging.d(TAG, "unMarkFavourite params header " + header + " questionId " + questionId + " questionType " + questionType);
        xq<RfFavourite> representation = RfClient.getRfApi().unMarkFavourite(header, questionId, questionType);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " unMarkFavourite " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " unMarkFavourite" + new Gson().toJson(response.do__4()));
                return (RfFavourite) response.do__4();
            } else Logging.d(TAG, " unMarkFavourite " + response.new__3().import__2());
        } catch (IOException e) {
            Logging.d(TAG, " unMarkFavourite " + e.getMessage());
        }
        return null;
    }

    /**
     * page is sent as a String exactly as given. IOException is caught first, then any other
     * Exception, so nothing thrown inside the try escapes. A 401 with a context present calls
     * Utility.logout.
     */
    public RfGetComment rfGetComment(String auth, String feedId, String page) {
        Logging.d(TAG, "rfGetComment params header " + auth + " feedId " + feedId + " pageIndex " + page);
        xq<RfGetComment> representation = RfClient.getRfApi().getCommentLsit(auth, feedId, page);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfGetComment " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, "rfGetComment " + new Gson().toJson(response.do__4()));
                return (RfGetComment) response.do__4();
            } else {
                Logging.d(TAG, "rfGetComment " + response.new__3().import__2());
                if (response.if__3() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, "rfGetComment " + e.getMessage());
        } catch (Exception e) {
            Logging.d(TAG, "alex " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends auth and commentId to deleteCommentList. A 401 with a context present calls
     * Utility.logout.
     */
    public RfDeleteComment rfDeleteFeedComment(String auth, String commentId) {
        xq<RfDeleteComment> representation = RfClient.getRfApi().deleteCommentList(auth, commentId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " deletFeedcomment " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " deletFeedcomment " + new Gson().toJson(response.do__4()));
                return (RfDeleteComment) response.do__4();
            } else {
                Logging.d(TAG, " deletFeedcomment " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Takes the same arguments as rfDeleteFeedComment but calls deleteFeedCommentImage. Both
     * return RfDeleteComment.
     */
    public RfDeleteComment rfDeleteFeedCommentImage(String auth, String commentId) {
        xq<RfDeleteComment> representation = RfClient.getRfApi().deleteFeedCommentImage(auth, commentId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " deletCommentImage " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " deletCommentImage " + new Gson().toJson(response.do__4()));
                return (RfDeleteComment) response.do__4();
            } else {
                Logging.d(TAG, " deletCommentImage " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Sends auth and feedId to deleteFeedList. A 401 with a context present calls Utility.logout.
     */
    public RfDeleteFeed rfDeleteFeed(String auth, String feedId) {
        xq<RfDeleteFeed> representation = RfClient.getRfApi().deleteFeedList(auth, feedId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " deletFeed " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " deletFeed " + new Gson().toJson(response.do__4()));
                return (RfDeleteFeed) response.do__4();
            } else {
                Logging.d(TAG, " deletFeed " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * Takes a feedId, yet returns RfDeleteComment like the comment-delete calls. A 401 with a
     * context present calls Utility.logout.
     */
    public RfDeleteComment rfDeleteFeedImage(String auth, String feedId) {
        xq<RfDeleteComment> representation = RfClient.getRfApi().deleteFeedImage(auth, feedId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " deletFeedImage " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " deletFeedImaget " + new Gson().toJson(response.do__4()));
                return (RfDeleteComment) response.do__4();
            } else {
                Logging.d(TAG, " deletFeedImage " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
     * The five string filters are passed through in order. A 401 with a context present calls
     * Utility.logout. Only IOException is caught.
     */
    public RfGetGraphData rfGetGraphData(String auth, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "rfGetGraphData params header " + auth + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        xq<RfGetGraphData> representation = RfClient.getRfApi().rfgetGraphData(auth, boardId, mediumId, classId, subjectId);
        try {
            hs2 response = representation.J();
            Logging.d(TAG, " rfGetGraphData " + response.toString());
            if (response.try__2()) {
                Logging.d(TAG, " rfGetGraphData " + new Gson().toJson(response.do__4()));
                return (RfGetGraphData) response.do__4();
            } else {
                Logging.d(TAG, "rfGetGraphData " + response.new__3().import__2());
                if (response.if__3() == 401) {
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
