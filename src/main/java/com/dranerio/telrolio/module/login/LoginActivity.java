/*
 * Login screen that signs a user in with email and password, or through Facebook or Twitter.
 * Facebook and Twitter profile data goes into shared fields before presenter.getThirdLogin is
 * called. On success, showLogin stores the user and moves local database rows to that user. It
 * then requests the user's drone spots and fly log records. The drone spot callback syncs local
 * points and opens MainActivity. Fly log sync runs on its own thread. Location comes from
 * LocationComponent only if permission is granted; without a fix, longitude and latitude stay 0.0.
 */
package com.dranerio.telrolio.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.luramate.room.LuraDateBaseManager;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.mvp.contract.IDroneContract;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DronePresenter;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LocationComponent;
import com.dranerio.telrolio.util.LoginUtil;
import com.dranerio.telrolio.util.MD5Util;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SearchHistoryUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.LoadTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseActivity implements ISocialContract.SocialDownDroneSpotListView, IDroneContract.queryFlyLogRecordView, ILoginContract.LoginView {

    private AutoCompleteTextView et_login_email;
    private EditText et_login_password;
    private LoadTextView tv_login_login;
    private ImageView img_login_facebook;
    private ImageView img_login_twitter;
    private TextView tv_login_to_register;
    private TextView tv_login_to_forget;
    private String deviceToken;
    /**
     * Sent unchanged with every login request.
     */
    private String deviceType = "android";
    private ILoginContract.Presenter presenter;
    private ISocialContract.Presenter mPresenter;
    private IDroneContract.Presenter dronePresenter;
    private double longitude;
    private double latitude;
    /**
     * Starts as the password-login value; the Facebook and Twitter flows overwrite it with their
     * provider name.
     */
    private String platform = "telrolio";
    private CallbackManager callbackManager;
    //    收集到的第三方数据
    private String thirdFirstName;
    private String thirdLastName;
    private String email;
    private String password;
    private String thirdEmail;
    private String type;
    /**
     * 99 stays when the provider gives no gender; Facebook data sets it to 0 for "male" and 1 for
     * any other non-empty value.
     */
    private int gender = 99;
    private String thirdIcon;
    private String thirdId;
    /**
     * Created only when the Twitter flow starts, so onActivityResult forwards to it only after a
     * Twitter attempt.
     */
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Holds the emails loaded from the "login" history key, which showLogin appends to after a
     * successful login.
     */
    private List<String> historyList = new ArrayList<>();


    public static void toLogin(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        context.overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }

    @Override
    protected void setStatusBar(boolean color) {
        super.setStatusBar(false);
    }

    @Override
    protected void initData() {
        // The location observer is attached only when permission is granted; until a fix arrives,
        // logins send 0.0 for both coordinates.
        PermissionUtil.requestDialogLocationPermission(this, granted -> {
            if (!granted) return;
            getLifecycle().addObserver(new LocationComponent(this, ((location, provider, bearing) -> {
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                }
            })));
        });
        presenter = new LoginPresenter(this);
        mPresenter = new SocialPresenter(this);
        dronePresenter = new DronePresenter(this);
        // Non-null only when the caller put a "type" extra; toLogin never does, and onBackPressed
        // branches on it.
        type = getIntent().getStringExtra("type");
        deviceToken = SpUtil.getInstance().getString("deviceToken");
        callbackManager = CallbackManager.Factory.create();
        // The Facebook callback only forwards the token to getFaceBookLoginInfo; the actual server
        // login starts from the Graph response.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getFaceBookLoginInfo(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        showToast("Error Facebook Sign in");
                        Log.e("222", exception.toString());
                    }
                });

    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_close_login, null, null, false)
                .setLeftClick(view -> {
                    onBackPressed();

                }).setBackground(R.color.transparent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        et_login_email = (AutoCompleteTextView) findViewById(R.id.et_login_email);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        tv_login_login = (LoadTextView) findViewById(R.id.tv_login_login);
        img_login_facebook = (ImageView) findViewById(R.id.img_login_facebook);
        img_login_twitter = (ImageView) findViewById(R.id.img_login_twitter);
        tv_login_to_register = (TextView) findViewById(R.id.tv_login_to_register);
        tv_login_to_forget = (TextView) findViewById(R.id.tv_login_to_forget);
        // The adapter wraps the same list, so suggestions show the saved login emails in the order
        // SearchHistoryUtil returns them.
        historyList = SearchHistoryUtil.getHistory("login");
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, historyList);
        et_login_email.setAdapter(arrayAdapter);

    }


    @Override
    protected void initClick() {
        tv_login_to_register.setOnClickListener(v -> startNewActivity(RegisterActivity.class));
        tv_login_to_forget.setOnClickListener(v -> {
            // Request code 200 is matched in onActivityResult to prefill the email the reset
            // screen returns.
            startActivityForResult(new Intent(LoginActivity.this, ForgetPasswordActivity.class), 200);
        });
        img_login_facebook.setOnClickListener(v -> {
            loginInFacebook();
        });
        img_login_twitter.setOnClickListener(v -> {
            loginInTwitter();
        });

        tv_login_login.setOnClickListener(v -> {
            checkLogin();
        });
    }


    /**
     * Both fields are trimmed, so a password with leading or trailing spaces is sent without them.
     * Only the MD5Util hash leaves the device. The plain value stays in the password field so
     * showLogin can store the same hash. The button shows loading until showLogin, onLoginError or
     * a spot-list result changes it.
     */
    private void checkLogin() {
        email = et_login_email.getText().toString().trim();
        password = et_login_password.getText().toString().trim();
        if (LoginUtil.checkLogin(this, email, password)) {
            tv_login_login.showLoading();
            presenter.getLogin(email, MD5Util.getString(password), deviceToken, deviceType, longitude, latitude, platform);
        }
    }

    @Override
    public void onBackPressed() {
        // A screen opened with a "type" extra goes on to MainActivity instead of returning to the
        // caller; otherwise it closes with the reverse slide animation.
        if (type != null) {
            SimpleDialog.goNextActivity(this, null, MainActivity.class);
        } else {
            finish();
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
        }
    }

    @Override
    public void showLogin(UserInfoBean bean) {
        // Only the email is added to the login history, from the field as it is now.
        SearchHistoryUtil.saveHistory("login", et_login_email.getText().toString().trim());
        SpUtil.getInstance().saveUserInfo(bean);
        SpUtil.getInstance().saveLoginStatus(true);
        // The stored value is the hash of the password typed here; third-party logins never reach
        // this line with a new password.
        SpUtil.getInstance().saveString("password", MD5Util.getString(password));
        // These three calls reassign locally stored fly log points, records and points to the
        // newly logged-in user before server data is fetched.
        TelrolioDBManager.getInstance().updateFlyLogPointToUser();
        TelrolioDBManager.getInstance().updateFlyLogRecordToUser();
        TelrolioDBManager.getInstance().updatePoint();
        // The token and customer id are read from SpUtil after saveUserInfo has stored the new
        // user. Navigation to MainActivity happens only in saveDroneSpotList, after the spot list
        // arrives.
        mPresenter.getDroneSpotList(SpUtil.getToken(), SpUtil.getCustomerId());
        dronePresenter.queryFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId());
        LuraDateBaseManager.updateDataToUser();
    }

    @Override
    public void onLoginError() {
        tv_login_login.showText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the reset screen is expected to return an "email" extra; focus
                    // then moves to the password field.
                    et_login_email.setText(data.getExtras().getString("email"));
                    et_login_password.requestFocus();
                    et_login_password.findFocus();
                }
                break;
            default:
                break;
        }
        // Results are passed to the Facebook and Twitter SDKs only when RESULT_OK, so cancelled or
        // failed returns never reach their callbacks.
        if (callbackManager != null && resultCode == RESULT_OK) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (mTwitterAuthClient != null && resultCode == RESULT_OK) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Facebook session on exit, so the next Facebook login starts a new
        // authorization.
        LoginManager.getInstance().logOut();
    }

    private void loginInFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    private void getFaceBookLoginInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> {
                    if (object != null) {
                        thirdEmail = object.optString("email");
                        thirdId = object.optString("id");
                        thirdFirstName = object.optString("name");
                        // The picture URL is read from the nested picture.data object that the
                        // "fields" parameter below asks for.
                        thirdIcon = object.optJSONObject("picture").optJSONObject("data").optString("url");
                        String thirdGender = object.optString("gender");
                        if (!TextUtils.isEmpty(thirdGender))
                            gender = !thirdGender.equals("male") ? 1 : 0;
                        platform = "facebook";
                        // The login is sent only when the Graph response has a user object; with a
                        // null object nothing happens and the button keeps its normal text.
                        presenter.getThirdLogin(thirdEmail, thirdId, thirdFirstName, thirdLastName, thirdIcon, gender, deviceToken, deviceType, longitude, latitude, "facebook");
                        tv_login_login.showLoading();
                    }
                });
        Bundle parameters = new Bundle();
        // Lists the profile fields the Graph request asks for; the callback above reads email, id,
        // name, picture and gender from them.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void loginInTwitter() {
        // Authorization is attempted only when AppUtil reports the Twitter app as installed;
        // otherwise the user only sees a toast.
        if (AppUtil.isTwitterInstall(this)) {
            mTwitterAuthClient=  new TwitterAuthClient();
            mTwitterAuthClient .authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterAuthToken authToken = result.data.getAuthToken();
                    String tokentwitter = authToken.token;
                    String secret = authToken.secret;
                    thirdFirstName = result.data.getUserName();
                    thirdId = result.data.getUserId() + "";
                    // Long user names are cut to 20 characters; for example, a 25-character name
                    // keeps its first 20.
                    if (!TextUtils.isEmpty(thirdFirstName) && thirdFirstName.length() > 20)
                        thirdFirstName = thirdFirstName.substring(0, 20);
                    // A second request fetches the profile, because the session gives only the
                    // name and id. The icon and email come from this User. The server login starts
                    // only when this request succeeds.
                    TwitterCore.getInstance().getApiClient().getAccountService().verifyCredentials(true, false, true).enqueue(new Callback<User>() {
                        @Override
                        public void success(Result<User> result) {
                            User user = result.data;
                            thirdIcon = user.profileImageUrl;
                            thirdEmail = user.email;
                            platform = "twitter";
                            presenter.getThirdLogin(thirdEmail, thirdId, thirdFirstName, thirdLastName, thirdIcon, gender, deviceToken, deviceType, longitude, latitude, platform);
                            tv_login_login.showLoading();
                        }

                        @Override
                        public void failure(TwitterException exception) {
                            showToast("Error Twitter Sign in");
                        }
                    });
                }

                @Override
                public void failure(TwitterException exception) {
                    exception.printStackTrace();
                    showToast("Error Twitter Sign in");
                }
            });
        } else {
            showToast("The twitter application was not found");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showDownDroneSpotList(List<DroneSpotInfoBean> downList) {
        // The server list replaces the local type-"3" points, and saveDroneSpotList then opens
        // MainActivity, which ends the login flow.
        saveDroneSpotList(downList);
    }

    @Override
    public void getDownDroneSpotListError() {
        // A failed spot download only restores the button text; the user stays on this screen even
        // though login data is already saved.
        tv_login_login.showText();
    }

    /**
     * Keeps local points with dataType "3" in step with the server list. Local points whose uuid
     * is not in the list are deleted, then every server item is saved as a MyPoints with dataType
     * "3". Matching uses data.contains with a bean carrying only the uuid, so it depends on
     * DroneSpotInfoBean.equals. Example: local A, B, C and server B, C, D delete A, then save B, C
     * and D.
     */
    private void saveDroneSpotList(List<DroneSpotInfoBean> data) {
        List<String> uuidList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            List<MyPoints> pointList = new ArrayList<>();
            List<MyPoints> list = TelrolioDBManager.getInstance().queryMyPointsByType("3");
            for (MyPoints item : list) {
                DroneSpotInfoBean temp = new DroneSpotInfoBean();
                temp.setUuid(item.getSerialNum());
                if (!data.contains(temp))
                    uuidList.add(item.getSerialNum());

            }
            TelrolioDBManager.getInstance().deletePoint(uuidList);
            for (DroneSpotInfoBean infoBean : data) {
                MyPoints point = new MyPoints();
                point.setType(infoBean.getType());
                point.setLat(infoBean.getLatitude());
                point.setLot(infoBean.getLongitude());
                point.setSaveTime(infoBean.getSaveDate());
                point.setCreateTime(infoBean.getCreateDate());
                point.setSerialNum(infoBean.getUuid());
                point.setUserName(infoBean.getCustomerId());
                point.setDrone_version(infoBean.getDroneVersion());
                point.setDataType("3");
                pointList.add(point);
            }
            TelrolioDBManager.getInstance().saveListPoint(pointList);
        } else {
            List<MyPoints> list = TelrolioDBManager.getInstance().queryMyPointsByType("3");
            for (MyPoints item : list) {
                DroneSpotInfoBean temp = new DroneSpotInfoBean();
                temp.setUuid(item.getSerialNum());
                if (data == null || !data.contains(temp))
                    uuidList.add(item.getSerialNum());
            }
            TelrolioDBManager.getInstance().deletePoint(uuidList);
        }
        // Runs in both branches, so MainActivity opens whether or not the server returned spots.
        startActivityFinish(MainActivity.class);
        overridePendingTransition(R.anim.in_left, R.anim.out_right);
    }

    @Override
    public void showQueryFlyLogRecord(List<FlyLogRecord> flyLogRecordList) {
        // Database work runs on a plain background thread. It is not ordered with the spot-list
        // sync or with the navigation to MainActivity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // First pass: every local record of this customer with dataType "3" is deleted.
                List<FlyLogRecord> recordList = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 0);
                for (FlyLogRecord record : recordList) {
                    if (record.getDataType().equals("3")) {
                        TelrolioDBManager.getInstance().deleteFlylogRecordBySerialNum(record.getSerialNum());
                    }
                }
                // The list is read again after the deletions, so only records that remain locally
                // block re-saving a server record; matching uses FlyLogRecord equality through
                // contains.
                List<FlyLogRecord> tempRecordList = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 0);
                for (FlyLogRecord record : flyLogRecordList) {
                    if (!tempRecordList.contains(record)) {
                        // Server records are marked "3" before saving, so the first pass of the
                        // next sync deletes and replaces them; their points are saved with them.
                        record.setDataType("3");
                        TelrolioDBManager.getInstance().saveFlyLogRecord(record);
                        if (record.getFlyLogRecordList() != null && record.getFlyLogRecordList().size() > 0) {
                            for (FlyLogPoint point : record.getFlyLogRecordList()) {
                                TelrolioDBManager.getInstance().saveFlyLogPoint(point);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onqueryFlyLogRecordError() {

    }
}
