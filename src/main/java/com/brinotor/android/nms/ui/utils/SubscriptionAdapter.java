/*
 * Lists products in ArrayAdapter's stock one-line row, with each row's text set to the product's
 * name.
 */
package com.brinotor.android.nms.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinotor.android.nms.NMSBrinotorProduct;

import java.util.List;

/**
 * One row per product, showing its name.
 */
public class SubscriptionAdapter extends ArrayAdapter<NMSBrinotorProduct> {

    public SubscriptionAdapter(Context context, List<NMSBrinotorProduct> products) {
        super(context, android.R.layout.simple_list_item_1, products);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and fills text1 from the item's toString(), so
        // the name is written over it afterwards.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
