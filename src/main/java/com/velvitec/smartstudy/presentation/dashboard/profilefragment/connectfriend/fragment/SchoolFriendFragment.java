/*
 * Shows the school friends tab, with a sample friend list, a connect button that leads to a city
 * chooser, and an invite row and button that open the system share sheet. onCreateView builds the
 * view through initilized, then makes sure the controller in SplashActivity exists and calls
 * insertDataActivity. The list and the invite row are held in static fields, and onDestroyView
 * clears them only while they still belong to this fragment's view.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchByCityActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.FacbookAndSchoolFriendAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import java.util.ArrayList;

public class SchoolFriendFragment extends Fragment implements View.OnClickListener{
    /**
     * These two fields are static, so every instance shares them and each onCreateView reassigns
     * them. They point at the most recently created view until that view is destroyed.
     */
    public static RecyclerView recycleView_school;
    public static RelativeLayout  rr_connectSchoolFrdInvite;
    private Button btn_connectSchoolFrdInvite,btn_connect_school_friend;
    private RelativeLayout rr_connect_school_friend;
    /**
     * Replaced with a new list on every onCreateView by setDataOnList.
     */
    public ArrayList<SchoolFacbookFriend> schoolFacbookFriends;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_school_friend, container, false);
        initilized(view);
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }
    /**
     * Another instance may have reassigned the static fields since this view was built. Each one
     * is therefore compared by reference with the matching view found in this fragment's tree and
     * nulled only on a match. A newer fragment's views are left in place, and this destroyed view
     * is no longer reachable from a static field.
     */
    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && recycleView_school == view.findViewById(R.id.recycleView_school)) {
            recycleView_school = null;
        }
        if (view != null && rr_connectSchoolFrdInvite == view.findViewById(R.id.rr_connectSchoolFrdInvite)) {
            rr_connectSchoolFrdInvite = null;
        }
        super.onDestroyView();
    }
    private void initilized(View view) {
        // These assignments replace whatever an earlier instance stored in the static fields.
        rr_connectSchoolFrdInvite=view.findViewById(R.id.rr_connectSchoolFrdInvite);
        btn_connectSchoolFrdInvite=view.findViewById(R.id.btn_connectSchoolFrdInvite);
        btn_connect_school_friend=view.findViewById(R.id.btn_connect_school_friend);

        rr_connect_school_friend=view.findViewById(R.id.rr_connect_school_friend);
        recycleView_school=view.findViewById(R.id.recycleView_school);
        // Set before setDataOnList so the adapter it attaches has a layout manager to lay out rows
        // with.
        recycleView_school.setLayoutManager(new LinearLayoutManager(getActivity()));
        setDataOnList();
        setOnCLickListner();
    }
    /**
     * Produces ten rows from four objects: trailer3 five times, trailer2 and trailer4 twice each,
     * and trailer1 once. Repeated rows share one instance.
     */
    private void setDataOnList() {
        schoolFacbookFriends = new ArrayList<>();
        SchoolFacbookFriend trailer1 = new SchoolFacbookFriend("", "Alex Carter", "345 Friends");
        SchoolFacbookFriend trailer2 = new SchoolFacbookFriend("", "Jamie Lane", "45 Friends");
        SchoolFacbookFriend trailer3 = new SchoolFacbookFriend("", "Robin Hale", "145 Friends");
        SchoolFacbookFriend trailer4 = new SchoolFacbookFriend("", "John Smith", "145 Friends");
        schoolFacbookFriends.add(trailer1);
        schoolFacbookFriends.add(trailer2);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer4);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer2);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer4);
        FacbookAndSchoolFriendAdapter bizOfferAdapter = new FacbookAndSchoolFriendAdapter(getActivity(), schoolFacbookFriends);

        recycleView_school.setAdapter(bizOfferAdapter);

    }
    private void setOnCLickListner() {
        btn_connect_school_friend.setOnClickListener(this);
        rr_connectSchoolFrdInvite.setOnClickListener(this);
        btn_connectSchoolFrdInvite.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The invite row and its button fall through to the same share action.
        switch (view.getId()){
            case R.id.rr_connectSchoolFrdInvite:
            case R.id.btn_connectSchoolFrdInvite:
                ShareBy();
                break;
            case R.id.btn_connect_school_friend:
                // Hides the connect row, the list and the invite row, then starts the city
                // chooser. These views stay hidden for as long as this fragment's view exists.
                rr_connect_school_friend.setVisibility(View.GONE);
                recycleView_school.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), ChooseSearchByCityActivity.class));
                rr_connectSchoolFrdInvite.setVisibility(View.GONE);
                break;

        }

    }

  /**
   * Sends a fixed plain-text subject and body with ACTION_SEND. Wrapping the intent in
   * createChooser makes the system show the app picker each time instead of going straight to a
   * default app.
   */
  private void  ShareBy() {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
      sendIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, "share text"));
    }
}
