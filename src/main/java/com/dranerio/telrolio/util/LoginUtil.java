/*
 * Validates login and registration form input. For the first rule that fails, it shows a toast
 * with the matching string resource and returns false. The combined checks use &&, so once one
 * field fails, the later fields are not checked and no further toast appears.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;

public class LoginUtil {

    public static boolean checkLogin(Context context, String email, String pwd) {
        return isCorrectEmail(context, email) && isCorrectPassword(context, pwd);
    }

    public static boolean checkRegister(Context context, String email, String code, String pwd) {
        return isCorrectEmail(context, email) && isCorrectCode(context, code) && isCorrectPassword(context, pwd);
    }

    public static boolean isCorrectEmail(Context context, String email) {
        // Only the empty string gets the "enter email" toast; any other text is tested against the
        // RegexUtils email pattern.
        if (email.length() == 0) {
            MyToast.showToast(context, context.getString(R.string.social_login_enter_email_toast));
            return false;
        }
        if (!RegexUtils.isEmail(email)) {
            MyToast.showToast(context, context.getString(R.string.social_login_enter_email_correct));
            return false;
        }
        return true;
    }

    public static boolean isCorrectCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            MyToast.showToast(context,
                    context.getString(R.string.social_setting_enter_verify_code_toast));
            return false;
        } else if (code.length() != 6) {
            MyToast.showToast(context,
                    context.getString(R.string.social_setting_verify_code_incorrect));
            return false;
        }
        return true;
    }

    public static boolean isCorrectPassword(Context context, String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            MyToast.showToast(context,
                    context.getString(R.string.social_setting_enter_password_toast));
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            MyToast.showToast(context,
                    context.getString(R.string.social_setting_enter_password_limited_toast));
            return false;
        }
        return true;
    }
}
