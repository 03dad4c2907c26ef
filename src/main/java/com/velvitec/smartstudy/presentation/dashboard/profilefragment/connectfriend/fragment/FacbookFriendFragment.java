/*
 * Shows the Facebook friends tab, with a connect prompt and a list filled with fixed sample
 * friends. onCreateView inflates the layout, finds the views, fills the list and wires the connect
 * button. It then makes sure the controller kept in a static field of SplashActivity exists and
 * calls insertDataActivity on it. Tapping the connect button hides the prompt and makes the list
 * visible.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.FacbookAndSchoolFriendAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import java.util.ArrayList;

public class FacbookFriendFragment extends Fragment implements View.OnClickListener{
    public ArrayList<SchoolFacbookFriend> schoolFacbookFriends;

    private TextView   btn_connect_facbook_friend;
    private RelativeLayout rr_connect_facebook_friend;
    private RecyclerView recycleView_facbbok;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_facbook_friend, container, false);
        initilized(view);
        // Creates the shared static controller only if nothing has set it yet, using the hosting
        // activity as its context.
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    private void initilized(View view) {
        btn_connect_facbook_friend=view.findViewById(R.id.btn_connect_facbook_friend);
        rr_connect_facebook_friend=view.findViewById(R.id.rr_connect_facebook_friend);
        recycleView_facbbok=view.findViewById(R.id.recycleView_facbbok);
        // The recycler needs a layout manager before it can lay out any rows from the adapter set
        // in setDataOnList.
        recycleView_facbbok.setLayoutManager(new LinearLayoutManager(getActivity()));
        setDataOnList();
        setOnClickListner();
    }

    /**
     * Builds six entries from three objects. trailer3 is added four times, so those four rows
     * share one instance and show the same name and count.
     */
    private void setDataOnList() {
        schoolFacbookFriends = new ArrayList<>();
        SchoolFacbookFriend trailer1 = new SchoolFacbookFriend("", "Alex Carter", "345 Friends");
        SchoolFacbookFriend trailer2 = new SchoolFacbookFriend("", "Jamie Lane", "45 Friends");
        SchoolFacbookFriend trailer3 = new SchoolFacbookFriend("", "Robin Hale", "145 Friends");
        schoolFacbookFriends.add(trailer1);
        schoolFacbookFriends.add(trailer2);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer3);
        schoolFacbookFriends.add(trailer3);
        // A new list and adapter are made each time the view is created, so rebuilding the view
        // resets the rows to this sample data.
        FacbookAndSchoolFriendAdapter bizOfferAdapter = new FacbookAndSchoolFriendAdapter(getActivity(), schoolFacbookFriends);

        recycleView_facbbok.setAdapter(bizOfferAdapter);

    }
    private void setOnClickListner() {
        btn_connect_facbook_friend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the connect button is registered with this listener, so the switch has a single
        // case.
        switch (view.getId()){
            case R.id.btn_connect_facbook_friend:
                rr_connect_facebook_friend.setVisibility(View.GONE);
                recycleView_facbbok.setVisibility(View.VISIBLE);
                break;
        }

    }
}
