package com.dranerio.telrolio.dialog.v2;


public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {
}
