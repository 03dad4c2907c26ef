/*
 * Supplies a ListView with subscription packages. getView inflates a new row for each position and
 * fills six text views from the package at that index, adding the fixed "Package Code - " and
 * "Class " prefixes and the " days" and " INR" suffixes. The raw packageId written into each row
 * is the value SubscriptionsActivity reads back when a row is clicked.
 */
package com.velvitec.smartstudy.presentation.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionListResponse;

import java.util.ArrayList;

public class SubscriptionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SubscriptionListResponse.Package> arrayList;
    private TextView contactNum;
    private TextView name;
    private TextView serialNum;

    public SubscriptionListAdapter(Context context, ArrayList<SubscriptionListResponse.Package> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is ignored, so a new row is inflated on every call. Passing viewGroup with
        // attach set to false gives the row the list's layout params without adding it to the
        // list.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_subscription_list_item, viewGroup, false);

        setValue(view, R.id.packageId, arrayList.get(position).getPackageId());
        setValue(view, R.id.packageCode, "Package Code - "+arrayList.get(position).getPackageCode());
        setValue(view, R.id.packageName, arrayList.get(position).getPackageName());
        setValue(view, R.id.className, "Class "+arrayList.get(position).getClassName());
        setValue(view, R.id.validity, arrayList.get(position).getValidity()+" days");
        setValue(view, R.id.price, arrayList.get(position).getPrice()+" INR");
        return view;
    }

    /**
     * The row layout must contain every id used in getView, otherwise findViewById returns null
     * and setText throws.
     */
    private void setValue(View view, int id, String id_value) {
        TextView textView = view.findViewById(id);
        textView.setText(id_value);
    }

    @Override
    public int getCount() {

        return arrayList.size();
    }

    /**
     * Returns the position index rather than the package, so any caller that needs the package
     * must index the list itself.
     */
    @Override
    public Object getItem(int i) {

        return i;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }
}
