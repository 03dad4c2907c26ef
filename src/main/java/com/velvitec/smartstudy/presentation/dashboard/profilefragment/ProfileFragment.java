/*
 * Inflates a title and a ListView of eight fixed rows; each row position maps to a case in open().
 * The title first shows the stored user name. Each onResume fetches the profile from
 * RfApi.getUserProfile, and if data arrives while the fragment is attached, it keeps the data in
 * profile and shows its name. open() uses that profile, when present, for the edit-profile extras
 * and falls back to Preference otherwise; the last row calls the logout API.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.AboutUsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ConnectFriendTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavouriteActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Profile tab: the user's name (re-read from the server each time it shows) and the entries
 * that open each profile screen, then sign-out.
 */
public class ProfileFragment extends Fragment {

    /**
     * Request code for starting the edit-profile screen with startActivityForResult.
     */
    public static final int REQUEST_EDIT_PROFILE = 3;
    public Preference preference;
    /**
     * Stays null until the first profile response with data arrives; open() checks it before each
     * use.
     */
    public RfUserProfile.Data profile;
    private TextView txName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        preference = Preference.getInstance(getActivity());
        txName = view.findViewById(R.id.tx_home_title);
        txName.setText(preference.getUserName());
        ListView list = view.findViewById(R.id.list_home);
        // The row order must match the case numbers in open(). Adding or moving a row means moving
        // its case as well, or taps open the wrong screen.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.edit_profile), getString(R.string.about_us), getString(R.string.community_stats),
                getString(R.string.home_connect_friends), getString(R.string.home_my_favourites),
                getString(R.string.home_subscription), getString(R.string.home_activation_code), getString(R.string.home_sign_out)}));
        list.setOnItemClickListener((parent, row, position, id) -> open(position));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the name refreshes each time the user comes back from
        // another screen.
        ApiClient.getClient().create(RfApi.class).getUserProfile(preference.getHeader()).enqueue(new Callback<RfUserProfile>() {
            @Override
            public void onResponse(Call<RfUserProfile> call, Response<RfUserProfile> response) {
                // Logout runs only while the fragment is attached, because getActivity() is null
                // after detach.
                if (response.code() == 401 && getActivity() != null) {
                    Utility.logout(getActivity());
                } else if (response.body() != null && response.body().getData() != null && getActivity() != null) {
                    // The field and the label are set together on the UI thread, so the label
                    // always shows the kept profile.
                    getActivity().runOnUiThread(() -> {
                        profile = response.body().getData();
                        txName.setText(profile.getName());
                    });
                }
            }

            // A failure keeps the name already shown.
            @Override
            public void onFailure(Call<RfUserProfile> call, Throwable t) {
            }
        });
    }

    private void open(int position) {
        switch (position) {
            case 0:
                // The name extra comes from the label, so it is the server's name once loaded and
                // the stored name before that. Before the profile loads, the image falls back to
                // Preference and whoType falls back to "1".
                startActivityForResult(new Intent(getActivity(), EditProfileActvitiy.class)
                        .putExtra("phone", preference.getMobile())
                        .putExtra("name", txName.getText().toString())
                        .putExtra("email", preference.getEmailId())
                        .putExtra("profileIamge", profile != null ? profile.getProfileImage() : preference.getUserProfile())
                        .putExtra("flag", "1")
                        .putExtra("whoType", profile != null ? profile.getWhoAreYou() : "1"), REQUEST_EDIT_PROFILE);
                break;
            case 1:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), CommunityStatsActivity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ConnectFriendTabActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), MyFavouriteActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), SubscriptionDetailsActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), ActivationCodeActivity.class).putExtra("isFromProfile", true));
                break;
            // Position 7 (sign out) ends here, and so would any position not listed above.
            default:
                new Utility(getActivity()).logoutApi(new LogOutModel(preference.getUserId(), preference.getDeviceID()), true);
                break;
        }
    }
}
