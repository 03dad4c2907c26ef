/*
 * Wraps two Retrofit calls for the important-questions screens and turns each reply into a single
 * outcome. That outcome is onSuccess or onSubjectSuccess when data came back, onFail otherwise, or
 * a logout on 401 with no callback. Calls are asynchronous and independent, so callers must match
 * replies to their own requests. The syllabus call writes its data into Preference before
 * reporting, and the caller reads the list from there because onSubjectSuccess carries no data.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl;

import android.app.Activity;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads important questions (api/ImportantQuestion/list) and the syllabus list (api/syllabus/list)
 * and reports to the callbacks. A 401 logs the user out.
 */
public class ImpQuestionImpl {

    private final Activity activity;
    private final ImportantQuestionCallBacks callBacks;
    /**
     * One Retrofit service, built per instance from the shared client and used for both calls.
     */
    private final RfApi apiInterface;

    public ImpQuestionImpl(Activity activity, ImportantQuestionCallBacks callBacks) {
        this.activity = activity;
        this.callBacks = callBacks;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /** For an activity that implements ImportantQuestionCallBacks itself. */
    public ImpQuestionImpl(Activity activity) {
        // Casting fails with ClassCastException at once if the activity does not implement
        // ImportantQuestionCallBacks.
        this(activity, (ImportantQuestionCallBacks) activity);
    }

    /**
     * One page of important questions (subject "" for all subjects). When loading more, an empty
     * page is reported as onFail: there is nothing to append.
     */
    public void getImpQues(String header, RequestBody boardId, RequestBody mediumId, RequestBody classId,
                           RequestBody subjectId, RequestBody pageIndex, boolean isLoadMore) {
        apiInterface.getImpQues(header, boardId, mediumId, classId, subjectId, pageIndex).enqueue(new Callback<ImportantQuestionResponse>() {
            @Override
            public void onResponse(Call<ImportantQuestionResponse> call, Response<ImportantQuestionResponse> response) {
                ImportantQuestionResponse body = response.body();
                // On 401 neither onSuccess nor onFail is called; the logout takes over.
                if (response.code() == 401) {
                    Utility.logout(activity);
                } else if (body == null || body.getImportantQuestion() == null
                        || (isLoadMore && body.getImportantQuestion().isEmpty())) {
                    // On a first load an empty page still counts as success, so the screen can
                    // show its no-data text. Only an empty page during load-more fails.
                    callBacks.onFail();
                } else {
                    callBacks.onSuccess(body);
                }
            }

            @Override
            public void onFailure(Call<ImportantQuestionResponse> call, Throwable t) {
                // Network and conversion errors lead to the same onFail as a bad body, so callers
                // cannot tell them apart.
                callBacks.onFail();
            }
        });
    }

    /** Fetches the syllabus list, stores it in Preference and calls onSubjectSuccess. */
    public void getSyllabusList(String header, String boardId, String mediumId, String classId) {
        apiInterface.getSyllabusList(header, boardId, mediumId, classId).enqueue(new Callback<RfSyllabus>() {
            @Override
            public void onResponse(Call<RfSyllabus> call, Response<RfSyllabus> response) {
                RfSyllabus body = response.body();
                if (response.code() == 401) {
                    Utility.logout(activity);
                } else if (body != null && body.getData() != null) {
                    Preference preference = Preference.getInstance(activity);
                    preference.setSyllabusArrayList(body.getData());
                    // Saved before the callback, so whatever onSubjectSuccess triggers reads the
                    // new list from Preference.
                    preference.save(activity);
                    callBacks.onSubjectSuccess();
                } else {
                    callBacks.onFail();
                }
            }

            @Override
            public void onFailure(Call<RfSyllabus> call, Throwable t) {
                callBacks.onFail();
            }
        });
    }
}
