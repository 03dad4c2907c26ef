/*
 * Binds a list of SchoolFacbookFriend entries to recycler rows that show a name, a friend count
 * and a round profile image. The adapter keeps the caller's list and reads it on every bind and
 * count, so later edits to that list appear only after the recycler is told to refresh.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FacbookAndSchoolFriendAdapter extends RecyclerView.Adapter<FacbookAndSchoolFriendAdapter.ViewHolder> {
    /**
     * Stored as passed in, by reference; getItemCount and onBindViewHolder both read it directly.
     */
    private List<SchoolFacbookFriend> schoolFacbookFriends ;
    public Context context;
    /**
     * Overwritten with the row's item on each bind, so it holds whichever position was bound last.
     */
    public SchoolFacbookFriend schoolFacbookFriend;

    public FacbookAndSchoolFriendAdapter(Context context, List<SchoolFacbookFriend> schoolFacbookFriends) {
        this.context=context;
        this.schoolFacbookFriends =schoolFacbookFriends;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        schoolFacbookFriend = schoolFacbookFriends.get(position);
        holder.tv_userName.setText(schoolFacbookFriend.getUserName());
        holder.tv_numberOfUser.setText(schoolFacbookFriend.getNumberOfFriends());
        // Every row loads the same fixed remote image whatever the item holds; Glide fetches it
        // asynchronously into the holder's CircleImageView, tied to the adapter's context.
        Glide.with(context).load("https://www.gstatic.com/webp/gallery/4.sm.jpg").into(holder.im_profile);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_facbook_and_school_friend, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return schoolFacbookFriends.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_numberOfUser,tv_userName;
        public CircleImageView im_profile;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            im_profile=(CircleImageView)itemView.findViewById(R.id.im_profile);
            tv_userName =(TextView)itemView.findViewById(R.id.tv_userName);
            tv_numberOfUser =(TextView)itemView.findViewById(R.id.tv_numberOfUser);
        }
    }
}
