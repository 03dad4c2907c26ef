/*
 * Lists three fixed sample cities under a Cities title in a vertical RecyclerView. Each row is a
 * CityAndSchoolSearch of type "city", handed to SearchSchoolAndCityAdapter together with this
 * activity as its context.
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
 * The city chooser of school friends: choosing a city opens the school chooser. Sample rows, as the friend lists are.
 */
public class ChooseSearchByCityActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same choose layout as the school chooser; only the title text and the rows differ.
        setContentView(R.layout.activity_home_choose);
        ((TextView) findViewById(R.id.tx_home_title)).setText(R.string.home_cities);
        recyclerView = findViewById(R.id.recycle_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Ids 1 to 3 follow list order, and every row carries type "city".
        recyclerView.setAdapter(new SearchSchoolAndCityAdapter(this, Arrays.asList(new CityAndSchoolSearch("Delhi", 1, "city"), new CityAndSchoolSearch("Mumbai", 2, "city"),
                new CityAndSchoolSearch("Pune", 3, "city"))));
    }
}
