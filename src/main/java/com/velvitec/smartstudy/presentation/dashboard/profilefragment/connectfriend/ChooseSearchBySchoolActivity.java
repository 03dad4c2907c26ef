/*
 * Lists two fixed sample schools under a Schools title in a vertical RecyclerView. It is built the
 * same way as the city chooser, but its rows have type "school".
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.SearchSchoolAndCityAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.CityAndSchoolSearch;

import java.util.Arrays;

/**
 * The school chooser of school friends, opened from a chosen city. Sample rows, as the friend lists are.
 */
public class ChooseSearchBySchoolActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout and view ids as the city chooser.
        setContentView(R.layout.activity_home_choose);
        ((TextView) findViewById(R.id.tx_home_title)).setText(R.string.home_schools);
        recyclerView = findViewById(R.id.recycle_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The schools reuse ids 1 and 2, which the city rows also use, so only the type field
        // tells a school row from a city row.
        recyclerView.setAdapter(new SearchSchoolAndCityAdapter(this, Arrays.asList(new CityAndSchoolSearch("City Public School", 1, "school"),
                new CityAndSchoolSearch("Model High School", 2, "school"))));
    }
}
