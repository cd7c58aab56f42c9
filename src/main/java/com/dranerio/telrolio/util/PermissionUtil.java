/*
 * Wraps PermissionX runtime permission requests for activities and fragments. Each method asks for
 * a fixed or given set of permissions and reacts only to whether all of them were granted. The
 * toast helpers show a short English hint on denial and call the listener only on full grant,
 * always with true. The dialog helpers route permanently denied permissions to a PermissionDialog
 * that leads to system settings, and report both outcomes through the listener.
 */
package com.dranerio.telrolio.util;

import android.Manifest;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.dranerio.telrolio.dialog.PermissionDialog;

public class PermissionUtil {


    /**
     * These hints are shown as toasts when a request is not fully granted.
     */
    private static final String HINT_BLUETOOTH = "You denied the bluetooth authorization";

    private static final String HINT_LOCATION = "You denied the location authorization";

    private static final String HINT_BACKGROUND_LOCATION = "You denied the background location authorization";

    /**
     * 请求蓝牙权限
     */
    public static void hasBluetoothPermissionInActivity(FragmentActivity activity, OnPermissionGrantedListener listener) {
        // Bluetooth requests also include fine and coarse location. Denying either location
        // permission therefore shows the Bluetooth hint, and the listener is not called.
        requestPermission(HINT_BLUETOOTH, activity, listener, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 请求蓝牙权限
     */
    public static void hasBluetoothPermissionInFragment(Fragment fragment, OnPermissionGrantedListener listener) {
        requestPermission(HINT_BLUETOOTH, fragment, listener, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 请求位置权限
     */
    public static void hasLocationPermissionInActivity(FragmentActivity activity, OnPermissionGrantedListener listener) {
        // Fine and coarse location are requested together, so granting only coarse still counts as
        // denial.
        requestPermission(HINT_LOCATION, activity, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 请求位置权限
     */
    public static void hasLocationPermissionInFragment(Fragment fragment, OnPermissionGrantedListener listener) {
        requestPermission(HINT_LOCATION, fragment, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 请求位置权限（精确与粗略定位）
     */
    public static void hasBackGroundLocationPermission(FragmentActivity activity, OnPermissionGrantedListener listener) {
        // Requests only fine and coarse location, the same pair as
        // hasLocationPermissionInActivity, and shows HINT_LOCATION on denial.
        PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        Toast.makeText(activity, HINT_LOCATION, Toast.LENGTH_SHORT).show();
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }

    /**
     * 请求权限
     *
     * @param context    Activity
     * @param listener   如果权限全部通过，则执行OnPermissionGranted(true)
     */
    public static void requestPermission(String hint, FragmentActivity context, OnPermissionGrantedListener listener, String... permission) {
        // A partial grant counts as denial: if any listed permission is refused, only the toast
        // appears, and a caller waiting on the listener gets no callback.
        PermissionX.init(context).permissions(permission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }

    /**
     * 请求权限
     *
     * @param context    Fragment
     * @param listener   如果权限全部通过，则执行OnPermissionGranted(true)
     */
    public static void requestPermission(String hint, Fragment context, OnPermissionGrantedListener listener, String... permission) {
        // Fragment counterpart of the activity overload; PermissionX is initialised from the
        // fragment, so the result is delivered there.
        PermissionX.init(context).permissions(permission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        // The toast uses the fragment's context, which is read when the result
                        // arrives.
                        Toast.makeText(context.getContext(), hint, Toast.LENGTH_SHORT).show();
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }
    /**
     * 请求地位置权限  fragment
     *
     * @param context    Fragment
     * @param listener   如果权限全部通过，则执行OnPermissionGranted(true)
     */
    public static void requestDialogLocationPermissionInFragment(Fragment context, OnPermissionGrantedListener listener) {
        // PermissionX calls onForwardToSettings with the permissions that can only be granted from
        // system settings. The dialog is built on the fragment's host activity and shown through
        // the scope, so PermissionX handles the settings round trip.
        PermissionX.init(context)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    PermissionDialog dialog = new PermissionDialog(context.getActivity(), deniedList);
                    scope.showForwardToSettingsDialog(dialog);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // Unlike requestPermission, a denial is reported to the listener as false
                    // instead of shown as a toast.
                    if (!allGranted) {
                        listener.OnPermissionGranted(false);
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }


    /**
     * 请求地位置权限
     *
     * @param context    Activity
     * @param listener   如果权限全部通过，则执行OnPermissionGranted(true)
     */
    public static void requestDialogLocationPermission(FragmentActivity context, OnPermissionGrantedListener listener) {
        PermissionX.init(context)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    // Same flow as the fragment variant, with the dialog built on this activity.
                    PermissionDialog dialog = new PermissionDialog(context, deniedList);
                    scope.showForwardToSettingsDialog(dialog);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        listener.OnPermissionGranted(false);
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }


    /**
     * 请求地位置权限
     *
     * @param context    Activity
     * @param msg        弹窗提示信息
     * @param listener   如果权限全部通过，则执行OnPermissionGranted(true)
     */
    public static void requestDialogLocationPermission(FragmentActivity context, String msg, OnPermissionGrantedListener listener) {
        PermissionX.init(context)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    // The caller's msg is handed to the PermissionDialog along with the denied
                    // list.
                    PermissionDialog dialog = new PermissionDialog(context, deniedList, msg);
                    scope.showForwardToSettingsDialog(dialog);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        listener.OnPermissionGranted(false);
                    } else {
                        listener.OnPermissionGranted(true);
                    }
                });
    }




    /**
     * Callback for the helpers above; the toast helpers only ever pass true, while the dialog
     * helpers pass true or false.
     */
    public interface OnPermissionGrantedListener {
        void OnPermissionGranted(Boolean isGranted);
    }
}
