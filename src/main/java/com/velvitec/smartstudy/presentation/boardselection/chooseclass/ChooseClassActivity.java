/*
 * onCreate picks a board and medium, asks the server for their classes and passes that list, with
 * the submit button, to ChooseClassAdapter. The adapter's tap callback stores the chosen class in
 * selected, and submit sends that class together with the same board and medium. boardId,
 * mediumId, boardName and mediumName are set once in onCreate and read again in submit, so the
 * course sent and the course stored are the same values. A 401 from either request logs the user
 * out, and other failures show a snackbar.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfclass.VarResult;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the classes of the board and medium that the board screen hands on (extras BoardID,
 * MediumID, BoardName, MediumName), else of the stored ones (api/BoardMasters/GetClass). Submit
 * sends the course (api/Account/UpdateUserCourse), stores board, medium and class together and
 * opens the subscription details, or,
 * when opened from edit profile (extra editprofile="1"), returns RESULT_OK.
 */
public class ChooseClassActivity extends AppCompatActivity implements ChooseClassAdapter.onRecyclerViewItemClickListener {

    public RecyclerView rvClass;
    public Button btnSubmit;
    private List<VarResult> classes;
    private VarResult selected;
    private Preference preference;
    private String boardId, mediumId, boardName, mediumName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);
        preference = Preference.getInstance(this);
        // Only the presence of BoardID decides the source, so the four values come all from the
        // extras or all from Preference, never a mix. If BoardID is present and another extra is
        // missing, getStringExtra gives null for that value.
        boolean chosen = getIntent().hasExtra("BoardID");
        boardId = chosen ? getIntent().getStringExtra("BoardID") : preference.getBoardId();
        mediumId = chosen ? getIntent().getStringExtra("MediumID") : preference.getMediumId();
        boardName = chosen ? getIntent().getStringExtra("BoardName") : preference.getBoardName();
        mediumName = chosen ? getIntent().getStringExtra("MediumName") : preference.getMediumName();
        rvClass = findViewById(R.id.rvClass);
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        btnSubmit = findViewById(R.id.btnSubmit);
        // Submit starts disabled and half transparent. Nothing here enables it; the button is
        // passed to the adapter below.
        btnSubmit.setEnabled(false);
        btnSubmit.setAlpha(0.5f);
        btnSubmit.setOnClickListener(v -> submit());
        RfClient.getRfApi().getClass(preference.getHeader(), boardId, mediumId).enqueue(new Callback<RfClass>() {
            @Override
            public void onResponse(Call<RfClass> call, Response<RfClass> response) {
                // Status 401 is checked before the body, so an unauthorized reply logs the user
                // out instead of showing an error.
                if (response.code() == 401) {
                    Utility.logout(ChooseClassActivity.this);
                } else if (response.body() != null && response.body().getData() != null) {
                    classes = response.body().getData();
                    // The adapter gets the same list object held in classes, so a position it
                    // reports can index classes directly.
                    ChooseClassAdapter adapter = new ChooseClassAdapter(ChooseClassActivity.this, classes, btnSubmit);
                    adapter.setOnItemClickListener(ChooseClassActivity.this);
                    rvClass.setAdapter(adapter);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfClass> call, Throwable t) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
            }
        });
    }

    @Override
    public void onItemMediumClickListener(View v, int position) {
        // Only the latest tap is kept. submit reads selected for both the class id and the class
        // name.
        selected = classes.get(position);
    }

    private void submit() {
        SubmitCourseModel model = new SubmitCourseModel(boardId, mediumId, selected.getClassID());
        RfClient.getRfApi().updateCourse(preference.getHeader(), model).enqueue(new Callback<RfSubmitCourse>() {
            @Override
            public void onResponse(Call<RfSubmitCourse> call, Response<RfSubmitCourse> response) {
                RfSubmitCourse result = response.body();
                if (response.code() == 401) {
                    Utility.logout(ChooseClassActivity.this);
                } else if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                    preference.setBoardId(boardId);
                    preference.setMediumId(mediumId);
                    preference.setBoardName(boardName);
                    preference.setMediumName(mediumName);
                    preference.setClassId(selected.getClassID());
                    preference.setClassName(selected.getClassName());
                    // save is called once, after all six setters, so board, medium and class are
                    // written as one set.
                    preference.save(ChooseClassActivity.this);
                    // When opened from edit profile, the caller gets RESULT_OK and no new screen
                    // opens. The course has already been saved when the caller resumes.
                    if ("1".equals(getIntent().getStringExtra("editprofile"))) {
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                    Intent intent = new Intent(ChooseClassActivity.this, SubscriptionDetailsActivity.class);
                    intent.putExtra("myAssigmentScreen", "1");
                    // CLEAR_TASK together with NEW_TASK starts SubscriptionDetailsActivity as the
                    // only screen of a fresh task, so back cannot return to the class or board
                    // choice.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // The server's own message is shown when it has one; otherwise the generic
                    // something_wrong text is shown.
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), result != null && result.getMessage() != null
                            ? result.getMessage() : getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfSubmitCourse> call, Throwable t) {
                // A network failure leaves the stored course unchanged, so the user can tap submit
                // again.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
            }
        });
    }
}
