/*
 * Lists the products whose isCompatible() returns true from the application settings, under a
 * heading that includes the current user name. A second list for incompatible products is built
 * with an adapter but kept hidden, and its backing list is never filled by this code. The Done
 * button closes the dialog, and the warning button opens WarningDialogFragment with the shared
 * dialog theme.
 */
package com.brinotor.android.nms.ui.Dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinotor.android.nms.NMSApplicationSettings;
import com.brinotor.android.nms.NMSBrinotorProduct;
import com.brinotor.android.nms.BrinotorMobileServices;
import com.brinotor.android.nms.R;
import com.brinotor.android.nms.ui.utils.SubscriptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsDialogFragment extends DialogFragment {

    Button warningButton;
    Button doneButton;
    Button pSettButton;
    ListView listView;
    ListView listViewNA;
    List<NMSBrinotorProduct> productListCompatible;
    List<NMSBrinotorProduct> productListNotCompatible;

    public SubscriptionsDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productListCompatible = new ArrayList<>();
        productListNotCompatible = new ArrayList<>();

        View view = inflater.inflate(R.layout.dialog_fragment_subscriptions, container, false);

        // Products are read once, when the view is created; later changes to the settings do not
        // show until the dialog is rebuilt.
        for(NMSBrinotorProduct prod: NMSApplicationSettings.getProducts())
        {
            if(prod.isCompatible())
            {
                productListCompatible.add(prod);
            }
        }

        doneButton = (Button) view.findViewById(R.id.sl_tb_sub_doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With no compatible product the empty-subscription placeholder is shown, while the list
        // view stays in place with an empty adapter.
        if(productListCompatible == null || productListCompatible.isEmpty())
        {
            view.findViewById(R.id.empty_subscription).setVisibility(View.VISIBLE);
        }


        listView = (ListView)view.findViewById(R.id.subListView);
        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        SubscriptionAdapter subAdapter = new SubscriptionAdapter(getActivity().getBaseContext(), productListCompatible);
        listView.setAdapter(subAdapter);

        // The incompatible list still gets an adapter, so making the view visible would show
        // whatever productListNotCompatible holds.
        listViewNA = (ListView)view.findViewById(R.id.subNAListView);
        //
        // The not compatible list is hidden
        //
        listViewNA.setVisibility(View.GONE);

        SubscriptionAdapter subNAAdapter = new SubscriptionAdapter(getActivity().getBaseContext(), productListNotCompatible);
        listViewNA.setAdapter(subNAAdapter);

        TextView tw = (TextView)view.findViewById(R.id.subscriptionText);
        String uname = BrinotorMobileServices.getUserName();
        // The user name is placed into the subscription_0 format string as its first argument.
        tw.setText(getResources().getString(R.string.subscription_0, uname));

        warningButton = (Button) view.findViewById(R.id.sl_toolbarbottom_warningbutton);
        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WarningDialogFragment warning = new WarningDialogFragment();
                onClickBottom(warning, R.string.warning_tag);
            }
        });
        return view;
    }

    /**
     * Applies the common dialog theme and shows the fragment under a tag taken from the given
     * string resource, so each child dialog is found by that tag.
     */
    private void onClickBottom(DialogFragment newFragment, int id) {
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
        newFragment.show(getFragmentManager(), getString(id));
    }

}
