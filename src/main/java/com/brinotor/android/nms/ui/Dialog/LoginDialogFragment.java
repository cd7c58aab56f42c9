/*
 * Shows a login dialog with email and password fields, inline error labels, a forgot-password
 * action and a login action. Email and password are checked locally first, then handed to the
 * BrinotorMobileServices static calls after an authentication listener is registered to receive
 * the asynchronous status string. A products-refresh listener registered when the view is built
 * closes the dialog and, when the user is logged in, opens the subscriptions list. While a login
 * request is pending, enable(false) locks the inputs, and the failure branch of the status
 * listener unlocks them.
 */
package com.brinotor.android.nms.ui.Dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinotor.android.nms.NMSBrinotorProduct;
import com.brinotor.android.nms.BrinotorMobileServices;
import com.brinotor.android.nms.R;

import java.util.List;

public class LoginDialogFragment extends DialogFragment{
    Button back_button;
    Button login_button;
    private EditText email;
    private EditText password;
    private TextView emailError;
    private TextView passwordError;

    private static final String TAG = LoginDialogFragment.class.getSimpleName();

    public static InputFilter excludeSpaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int k = start; k < end; k++) {
                if (Character.isSpaceChar(source.charAt(k)))
                    return "";
            }
            return null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_login, container, false);

        back_button = (Button) view.findViewById(R.id.sl_toolbar_backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        email = (EditText) view.findViewById(R.id.LoginEmailEditText);
        emailError = (TextView) view.findViewById(R.id.LoginEmailEditTextError);
        email.setFilters(new InputFilter[] { excludeSpaceFilter });

        // The email is validated only when the field loses focus, and regaining focus hides the
        // error again.
        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!isMail(email.getText().toString())) {
                        // An empty field gets the "empty" message and any other non-matching text
                        // gets the "invalid" message.
                        if (TextUtils.isEmpty(email.getText())) {
                            emailError.setText(R.string.email_empty);
                        } else {
                            emailError.setText(R.string.sl_email_invalid_error);
                        }

                        emailError.setVisibility(View.VISIBLE);
                    } else {
                        emailError.setVisibility(View.INVISIBLE);
                    }
                } else {
                    emailError.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Any edit hides the email error at once, so a message only stays visible until the user
        // types again.
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        password = (EditText) view.findViewById(R.id.LoginPasswordEditText);
        passwordError = (TextView) view.findViewById(R.id.LoginPasswordEditTextError);

        // The password check runs only on focus loss; validatePassword fails only for empty text,
        // so a password of spaces passes here.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordError.setVisibility(View.INVISIBLE);
                } else {
                    if (!validatePassword(password.getText().toString())) {
                        passwordError.setText(R.string.password_empty);
                        passwordError.setVisibility(View.VISIBLE);
                    } else {
                        passwordError.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Single-line mode and the password transformation mask typed characters with dots.
        password.setSingleLine();
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Button forgot_button = (Button) view.findViewById(R.id.LoginForgotPasswordButton);
        // The password error is hidden first, since a reset needs only a valid email address.
        forgot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordError.setVisibility(View.INVISIBLE);

                if(!isMail(email.getText().toString()))
                {
                    if ("".equals(email.getText().toString())) {
                        emailError.setText(R.string.email_empty);
                    } else {
                        emailError.setText(R.string.sl_email_invalid_error);
                    }
                    emailError.setVisibility(View.VISIBLE);

                } else {
                    final String username = email.getText().toString().trim();

                    emailError.setVisibility(View.INVISIBLE);

                    Log.e(TAG, "FORGOT PASSWORD: " + email.getText().toString());
                    // The listener is registered before loginForgotPassword runs so a status
                    // reported during the call still reaches it. Only the exact string "Succeded"
                    // counts as success; every other status shows the invalid-email message.
                    BrinotorMobileServices.setOnAuthentication(new BrinotorMobileServices.OnAuthenticationListener() {
                        @Override
                        public void onStatusChanged(final String status) {
                            final Activity activity = getActivity();

                            // The callback may arrive after the dialog is gone, so the activity is
                            // checked for null and for finishing before a toast is shown.
                            if( (activity != null) && (!activity.isFinishing()) ) {
                                if ("Succeded".equals(status)) {
                                    Toast.makeText(activity, R.string.forgot_password_email_sent, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(activity, R.string.sl_email_invalid_error, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                    // A false return means the request was not started, so the error is shown at
                    // once instead of waiting for a status.
                    if(!BrinotorMobileServices.loginForgotPassword(username))
                    {
                        Activity activity = getActivity();

                        if( (activity != null) && (!activity.isFinishing()) ) {
                            Toast.makeText(activity, R.string.sl_email_invalid_error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        login_button = (Button) view.findViewById(R.id.LoginButton);
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isMail(email.getText().toString()))
                {
                    if ("".equals(email.getText().toString())) {
                        emailError.setText(R.string.email_empty);
                    } else {
                        emailError.setText(R.string.sl_email_invalid_error);
                    }

                    emailError.setVisibility(View.VISIBLE);

                } else {
                    final String username;

                    username = email.getText().toString().trim();

                    emailError.setVisibility(View.INVISIBLE);

                    final String pwd;

                    // The password is trimmed before the check, so input of only spaces counts as
                    // empty and pwd stays null to block the login.
                    if ("".equals(password.getText().toString().trim())) {
                        passwordError.setText(R.string.password_empty);
                        passwordError.setVisibility(View.VISIBLE);
                        pwd = null;
                    } else {
                        pwd = password.getText().toString().trim();
                        passwordError.setVisibility(View.INVISIBLE);
                    }

                    if ((username != null) && (pwd != null)) {
                        // This listener handles only failures: it unlocks the inputs and picks the
                        // message by status, "Unregistered" in any case giving the invalid-email
                        // text. On "Succeded" nothing happens here, and the products-refresh
                        // listener registered below takes over.
                        BrinotorMobileServices.setOnAuthentication(new BrinotorMobileServices.OnAuthenticationListener() {
                            @Override
                            public void onStatusChanged(String status) {
                                if (!"Succeded".equals(status)) {
                                    Activity activity = getActivity();

                                    enable(true);

                                    if( (activity != null) && (!activity.isFinishing()) ) {
                                        if ( status.equalsIgnoreCase("Unregistered"))
                                             Toast.makeText(activity, R.string.error_invalid_email, Toast.LENGTH_LONG).show();
                                        else
                                            Toast.makeText(activity, R.string.alert_uid_pwd_incorrect, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });

                        // Inputs stay locked only while a started request is pending; if
                        // loginWithUser returns false they stay usable for another try.
                        if (BrinotorMobileServices.loginWithUser(username, pwd)) {
                            enable(false);
                        } else {
                            enable(true);
                        }
                    } else {
                        Activity activity = getActivity();

                        if( activity != null ) {
                            Toast.makeText(activity, R.string.alert_uid_pwd_incorrect, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

        // The refresh callback closes this dialog first and opens the subscriptions dialog only
        // for a logged-in user; any Throwable while showing it is dropped.
        BrinotorMobileServices.setOnRefreshProducts(new BrinotorMobileServices.OnRefreshProductsListListener() {
            @Override
            public void onRefresh(List<NMSBrinotorProduct> products) {
                dismiss();
                if (BrinotorMobileServices.isBrinotorUserLoggedIn()) {
                    try {

                        FragmentManager manager = getFragmentManager();
                        SubscriptionsDialogFragment subList = new SubscriptionsDialogFragment();
                        subList.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                        subList.show(manager, getString(R.string.subscription_tag));
                    }
                    catch(Throwable e)
                    {
                        // the subscriptions dialog is optional, failures are ignored
                    }
                }
            }


        });
        return view;
    }


    /**
     * Locks or unlocks the login button and both fields together; the forgot-password and back
     * buttons stay active.
     */
    private void enable(boolean b) {
        login_button.setEnabled(b);
        email.setEnabled(b);
        password.setEnabled(b);
    }


    /**
     * The emptiness test trims, but the pattern is matched against the untrimmed text; spaces
     * cannot be typed into the email field because of excludeSpaceFilter.
     */
    private boolean isMail(String mail) {

        boolean ret = false;

        if ((mail != null) && (!"".equals(mail)) && (mail.trim().length() > 0)) {
            if (Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * True for any non-empty text, including text made only of spaces.
     */
    private boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        return true;
    }
}
