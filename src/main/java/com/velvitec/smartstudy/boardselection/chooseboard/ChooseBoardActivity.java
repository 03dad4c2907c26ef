/*
 * Builds the board-and-medium choice screen. onCreate reads the edit-profile flag and fetches the
 * list with the stored header. When the answer arrives, it fills the list and the field `boards`.
 * The tap callback reads that same field, so a tap only works after a successful response. A 401
 * answer logs the user out. An empty answer or a network failure only shows a snackbar and leaves
 * the list blank.
 */
package com.velvitec.smartstudy.boardselection.chooseboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.boardselection.chooseboard.ChooseBoardAdapter;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.LstBoardMediumInfoMember;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the board and medium pairs (api/BoardMasters/GetBoardMedium). A tap hands the choice (ids
 * and names) to ChooseClassActivity, which stores it with the class; when opened from edit profile
 * (extra editprofile="1"), that screen's result goes back to edit profile.
 */
public class ChooseBoardActivity extends AppCompatActivity implements ChooseBoardAdapter.onRecyclerViewItemClickListener {

    public RecyclerView rvBoard;
    /**
     * Null until onResponse stores the server list. The adapter is built from this same list, so a
     * tap position indexes into it directly.
     */
    private List<LstBoardMediumInfoMember> boards;
    private Preference preference;
    private boolean fromEditProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_board);
        preference = Preference.getInstance(this);
        // Calling equals on the literal makes a missing extra (null) read as false instead of
        // throwing.
        fromEditProfile = "1".equals(getIntent().getStringExtra("editprofile"));
        if (fromEditProfile) {
            // The back arrow is shown and wired only on the edit-profile path. Otherwise its
            // visibility stays as the layout sets it.
            findViewById(R.id.imgBack).setVisibility(View.VISIBLE);
            findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        }
        rvBoard = findViewById(R.id.rvBoard);
        rvBoard.setLayoutManager(new LinearLayoutManager(this));
        // Retrofit on Android runs these callbacks on the main thread, so they can touch views
        // directly.
        RfClient.getRfApi().getBoardMedium(preference.getHeader()).enqueue(new Callback<RfGetBoardMedium>() {
            @Override
            public void onResponse(Call<RfGetBoardMedium> call, Response<RfGetBoardMedium> response) {
                // The 401 check runs before the body is looked at, so an expired session logs out
                // rather than showing an error.
                if (response.code() == 401) {
                    Utility.logout(ChooseBoardActivity.this);
                } else if (response.body() != null && response.body().getData() != null) {
                    boards = response.body().getData();
                    ChooseBoardAdapter adapter = new ChooseBoardAdapter(ChooseBoardActivity.this, boards, preference);
                    adapter.setOnItemClickListener(ChooseBoardActivity.this);
                    rvBoard.setAdapter(adapter);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfGetBoardMedium> call, Throwable t) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
            }
        });
    }

    @Override
    public void onItemBoardClickListener(View v, int position) {
        // For example, the third row gives position 2, and its ids and names travel as the four
        // extras below.
        LstBoardMediumInfoMember board = boards.get(position);
        Intent intent = new Intent(this, ChooseClassActivity.class).putExtra("BoardID", board.getBoardID())
                .putExtra("MediumID", board.getMediumID()).putExtra("BoardName", board.getBoardNameDisp())
                .putExtra("MediumName", board.getMediumName());
        if (fromEditProfile) {
            // Edit profile starts this screen for a result. This screen then finishes, and with
            // this flag the result that ChooseClassActivity sets goes straight back to edit
            // profile.
            intent.putExtra("editprofile", "1").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        startActivity(intent);
        // Finishing means Back on the class screen does not return here. It is also needed for the
        // forwarded result to skip this screen.
        finish();
    }
}
