// PLACEHOLDER: owned by video
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;

import java.util.List;

/** Placeholder until the video owner's row adapter is merged. */
public class SubjectVideoRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SubjectVideoRowAdapter(Context context, List<ListVideoURLInfomemberTitle> videos) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
