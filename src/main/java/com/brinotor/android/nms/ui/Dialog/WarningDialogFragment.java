/*
 * Shows a static warning screen from a layout resource, opened from the subscriptions dialog,
 * whose only wired control is a back button that closes the dialog.
 */
package com.brinotor.android.nms.ui.Dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brinotor.android.nms.R;

public class WarningDialogFragment extends DialogFragment
{
    Button buttonB2Nav;


    public WarningDialogFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.dialog_fragment_warning,
                container, false);

        buttonB2Nav = (Button) view
                .findViewById(R.id.sl_toolbar_backLWToNavButton);
        // Dismissing returns the user to the dialog underneath, since the warning is shown on top
        // of it.
        buttonB2Nav.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dismiss();

            }
        });
        return view;
    }

}
