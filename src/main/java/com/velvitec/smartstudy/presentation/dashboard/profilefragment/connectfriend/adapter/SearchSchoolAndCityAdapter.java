/*
 * Lists cities or schools by name, each with a checkbox, and keeps at most one row checked at a
 * time. The choice is remembered by item id, not list position. A tap records the id, rebinds
 * every row so only the matching one shows a tick, and hides the soft keyboard. For items whose
 * type is "city" it then opens the school chooser. Tapping anywhere on the row container acts like
 * tapping its checkbox.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchBySchoolActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.CityAndSchoolSearch;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class SearchSchoolAndCityAdapter extends RecyclerView.Adapter<SearchSchoolAndCityAdapter.ViewHolder> {

    public Context context;

    private List<CityAndSchoolSearch> stList;

    /**
     * Holds the id of the checked item, or -1 before any tap, so no row is ticked at first unless
     * an item's id is itself -1.
     */
    private int lastCheckedPosition = -1;

    public SearchSchoolAndCityAdapter(Context context, List<CityAndSchoolSearch> stList) {

        this.stList = stList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        final CityAndSchoolSearch CityAndSchoolSearch = stList.get(i);

        viewHolder.tvName.setText(CityAndSchoolSearch.getName());

        // Rows are recycled, so the checked state is set in both branches. Otherwise a reused row
        // would keep the previous row's tick. Example: ids 3 and 7 are shown, and 7 is tapped; the
        // field becomes 7, and on rebind row 3 is unchecked and row 7 is checked.
        if(CityAndSchoolSearch.getId() == lastCheckedPosition){
            viewHolder.chkSelected. setChecked(true);
        }else {
            viewHolder.chkSelected.setChecked(false);
        }

        viewHolder.chkSelected.setTag(stList.get(i));

        viewHolder.chkSelected. setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lastCheckedPosition = CityAndSchoolSearch.getId();
                // Refreshing the whole range is what clears the tick on the row chosen before.
                notifyItemRangeChanged(0, stList.size());

                // This cast requires the adapter's context to be an Activity.
                Utility.hideSoftKeyboard((Activity)context);

                // getType must not return null here; rows of any other type only change the
                // selection.
                if(CityAndSchoolSearch.getType().equals("city")){
                    context.startActivity(new Intent(context, ChooseSearchBySchoolActivity.class));
                }
            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the click so the row and the checkbox share one selection path.
                viewHolder.chkSelected.performClick();
            }
        });

    }

    @Override
    public SearchSchoolAndCityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_city_school, parent, false);
        return new SearchSchoolAndCityAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName,tvEmailId;
        public CheckBox chkSelected;
        public RelativeLayout rl_row_checkbox;
        public CityAndSchoolSearch singleFilter;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvName= itemLayoutView.findViewById(R.id.tvName);
            chkSelected= itemLayoutView.findViewById(R.id.chkSelected);
            rl_row_checkbox= itemLayoutView.findViewById(R.id.rl_row_checkbox);

        }

    }

    public List<CityAndSchoolSearch> getFilterist() {
        return stList;
    }

    @Override
    public int getItemCount() {
        return stList.size();
    }
}
