// Stand-in for the chart-service SDK's BrinotorMobileServices (outside code, not served). Sign-in answers
// from the test account the run supplies (system properties nms.test.user and nms.test.password); the
// subscription check always answers unpaid, so a refresh reports no products.
package com.brinotor.android.nms;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BrinotorMobileServices {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OnAuthenticationListener authenticationListener;
    private static OnRefreshProductsListListener refreshProductsListener;
    private static String userName;

    public static void setOnAuthentication(OnAuthenticationListener listener) {
        authenticationListener = listener;
    }

    public static void setOnRefreshProducts(OnRefreshProductsListListener listener) {
        refreshProductsListener = listener;
    }

    public static boolean loginWithUser(String user, String password) {
        String testUser = System.getProperty("nms.test.user");
        handler.post(() -> {
            String status;
            if (testUser == null || !testUser.equalsIgnoreCase(user)) {
                status = "Unregistered";
            } else if (!password.equals(System.getProperty("nms.test.password"))) {
                status = "Failed";
            } else {
                status = "Succeded";
                userName = user;
            }
            if (authenticationListener != null) {
                authenticationListener.onStatusChanged(status);
            }
            if (userName != null) {
                refreshProducts();
            }
        });
        return true;
    }

    public static boolean loginForgotPassword(String user) {
        String testUser = System.getProperty("nms.test.user");
        handler.post(() -> {
            if (authenticationListener != null) {
                authenticationListener.onStatusChanged(user.equalsIgnoreCase(testUser) ? "Succeded" : "Unregistered");
            }
        });
        return true;
    }

    private static void refreshProducts() {
        List<NMSBrinotorProduct> products = new ArrayList<>();
        NMSApplicationSettings.setProducts(products);
        if (refreshProductsListener != null) {
            refreshProductsListener.onRefresh(products);
        }
    }

    public static boolean isBrinotorUserLoggedIn() {
        return userName != null;
    }

    public static String getUserName() {
        return userName;
    }

    public interface OnAuthenticationListener {
        void onStatusChanged(String status);
    }

    public interface OnRefreshProductsListListener {
        void onRefresh(List<NMSBrinotorProduct> products);
    }

    public interface OnObjectsAtPointListener {
    }

    public interface OnSearchWithStatusListListener {
    }
}
