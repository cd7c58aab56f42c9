/*
 * Builds a bottom-sheet dialog that creates or edits a map point, either a catch or a custom
 * fishing spot, and collects text, photos, city, fishing ground, fish, tackle, weather and privacy
 * settings before handing the result to the activity-scoped LuramateViewModel for insert or
 * update. The static factories pack arguments and post the map snapshot as a sticky event.
 * onAttach reads the arguments and registers on EventBus, which delivers that snapshot before the
 * views are built. New points are set up from local state and the chosen post type, while edits
 * load the stored point from Room on an io thread and rebuild the form from it. Child screens
 * report back through onActivityResult and through EventBus events handled in onSnapShotEvent, and
 * dealWithData checks the collected fields before saving.
 */
package com.dranerio.telrolio.module.luramate.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.MyToast;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackAdapter;
import com.dranerio.telrolio.base.mvvm.BaseActionEvent;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.DialogPostPointBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.WheelMenuDialog;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.event.FishSizeInputEvent;
import com.dranerio.telrolio.event.FishSpeciesChooseEvent;
import com.dranerio.telrolio.event.LuraPointEditEvent;
import com.dranerio.telrolio.event.MapShotByteEvent;
import com.dranerio.telrolio.event.SnapShotEvent;
import com.dranerio.telrolio.event.TackleChooseEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishingGroundActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.module.tackle.ChooseTackleBoxActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.AreaService;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.NoScrollGridView;
import com.dranerio.telrolio.view.datepicker.CustomDatePicker;
import com.dranerio.telrolio.view.datepicker.DateFormatUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.weatherview.WeatherView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostPointFragment extends DialogFragment {

    /**
     * Post-type codes kept in the arguments and in the stored bean's type. initDataFromDb treats
     * any stored type other than POINT_CATCH or POINT_CUSTOM as POINT_CUSTOM.
     */
    public static final int POINT_CATCH = 3;
    public static final int POINT_CUSTOM = 4;
    public static final int POINT_PHOTO = 9;

    private NoScrollGridView gridView;
    private FeedbackAdapter adapter;
    private ImageView img_map;
    private CardView cv_map;
    private TextView tv_preset_name, tv_preset, tv_weight_number, tv_weight, tv_post, tv_word_limit;
    private WeatherView ll_weather;
    private EditText et_post_point;

    /**
     * The value -1 marks "no location", and several methods check it before requesting city or
     * weather or changing the centre icon. The edit factory never sets these, so they stay -1
     * until the stored point is loaded.
     */
    private double lat, lng;
    private int postType;
    private String id;
    private boolean isDetail = false;
    private FishKindBean fishKindBean;
    private double weight, length;
    private String presetId, presetName;
    private LinearLayout llMethod;
    private Context context;
    /**
     * Sets how many more photos the picker may return. It starts at 9 and is recomputed after each
     * pick as 10 minus the urlList size, with the placeholder counted, so 3 photos plus the
     * placeholder leaves 6. It goes up by one for each photo removed.
     */
    private int limitedPhotoSize = 9;
    /**
     * Holds photo paths or Base64 strings followed by exactly one Integer drawable id, the "add
     * photo" placeholder, which must stay last. Picked photos are inserted at size()-1, preview
     * casts every other entry to String, and dealWithData strips the last entry.
     */
    private List<Object> urlList = new ArrayList<>();
    /**
     * Stays true until the first photo pick or fish-info result has been handled. While it is
     * true, cancelling those screens can dismiss the whole dialog.
     */
    private boolean isFirst = true;
    private List<LuramateSpotViewsBean.FishingMethodAndTackle> comboEquips = new ArrayList<>();
    private List<FishSpeciesBean> mSecFishSpecies = new ArrayList<>();
    private LuramateSpotViewsBean bean;
    private LuramateViewModel mViewModel;
    private Bitmap bitmap;
    private byte[] snapShotByte;
    /**
     * Tells onActivityResult whether a privacy result belongs to the catch row (true) or the spot
     * row (false). Each row's click handler sets it just before launching PrivacySettingActivity.
     */
    private boolean isCatchPra = false;

    /**
     * Visibility codes 1, 2 and 3 select the follow, everyone and lock icons. The default is 2,
     * and checkSyncSocialStatus restores 2 whenever it turns syncing off.
     */
    private int catchVisibility = 2;
    private int spotVisibility = 2;


    private String cityId = "";
    private String locationName = "";
    private String fishGroundId = "";
    private String fishGroundName = "";

    private List<FishingGround> mFishingGrounds = new ArrayList<>();


    /**
     * Holds the spot score as text. Every place that shows it parses it with Double.parseDouble,
     * so a non-numeric value throws NumberFormatException there.
     */
    private String spotPoints = "";
    private SpotLabel mSpotLabel = null;

    /**
     * Catch time in epoch milliseconds, defaulting to the moment the fragment was created.
     * getWeatherInfo passes it to the weather view so the weather matches the chosen time.
     */
    private long mCreateTime = System.currentTimeMillis();

    private FishMethod mFishMethod;
    private String imagePath;
    private DialogPostPointBinding mBinding;
    private TextView tvMethod;

    /**
     * Entry point for editing. Only the point id and isDetail go into the arguments, so the
     * coordinates, type and map image come later from the stored bean.
     */
    public static PostPointFragment newInstance(boolean isDetail, String id) {
        Bundle args = new Bundle();
        args.putBoolean("isDetail", isDetail);
        args.putString("id", id);
        PostPointFragment fragment = new PostPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The snapshot bytes travel as a sticky MapShotByteEvent instead of inside the Bundle.
     * EventBus keeps one sticky event per type, so if two fragments are created before either one
     * attaches, both receive the later snapshot.
     */
    public static PostPointFragment newInstanceSpot(byte[] snapShotByte, double lat, double lng, String spotPoint, SpotLabel spotLabel) {
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("postType", POINT_CUSTOM);
        args.putBoolean("isDetail", false);
        args.putString("spotPoint", spotPoint);
        args.putSerializable("spotLabel", spotLabel);
        EventBus.getDefault().postSticky(new MapShotByteEvent(snapShotByte));
        PostPointFragment fragment = new PostPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works like newInstanceSpot but for a catch, with no score or label. In onAttach, "spotPoint"
     * therefore reads as "" and "spotLabel" as null.
     */
    public static PostPointFragment newInstanceCatch(byte[] snapShotByte, double lat, double lng) {
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("postType", POINT_CATCH);
        args.putBoolean("isDetail", false);
        EventBus.getDefault().postSticky(new MapShotByteEvent(snapShotByte));
        PostPointFragment fragment = new PostPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registering here, before onCreateView, lets the sticky snapshot be decoded into bitmap in
     * time for initDataFromLocal to show it. Missing "lat" and "lng" keys fall back to -1.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            lat = getArguments().getDouble("lat", -1);
            lng = getArguments().getDouble("lng", -1);
            id = getArguments().getString("id");
            postType = getArguments().getInt("postType");
            isDetail = getArguments().getBoolean("isDetail");
            this.spotPoints = getArguments().getString("spotPoint", "");
            this.mSpotLabel = (SpotLabel) getArguments().getSerializable("spotLabel");

        }
    }

    /**
     * Takes the snapshot and removes the sticky event so a later instance of this dialog does not
     * show a stale map image. A null payload leaves bitmap and snapShotByte unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShotByte(MapShotByteEvent event) {
        if (event.getSnapShotByte() != null) {
            snapShotByte = event.getSnapShotByte();
            bitmap = BitmapFactory.decodeByteArray(snapShotByte, 0, snapShotByte.length);
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here because setStyle only takes effect if it is called before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same window setup runs again from onResume, so background, width and animation are
        // applied each time the dialog comes back to the foreground.
        initWindow();
    }

    /**
     * Sets the bottom-sheet background, full screen width and the enter and exit animation on the
     * dialog window. It is called only from onStart and onResume, after the dialog exists.
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bottom_sheet1));
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();
        initWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogPostPointBinding.inflate(inflater, container, false);

        // initView must run before onViewCreated calls chooseViewToShowAndInit, which uses the
        // cached views and the adapter that initView creates.
        initView(mBinding.getRoot());
        // The navigation bar is restyled only when the host is LuraMateActivity.
        if (getActivity() instanceof LuraMateActivity) {
            ImmersionBar.with(this).navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
        }
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to the host activity, so journeyId, the chosen equipment and the
        // result LiveData are shared with the activity and its other fragments.
        mViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);


        // On success the dialog closes and the flag is reset to false. LiveData replays its latest
        // value to new observers, so leaving it true would immediately close the next dialog that
        // observes it.
        mViewModel.postSuccess.observe(PostPointFragment.this, b -> {
            if (b) {
                tv_post.setVisibility(View.VISIBLE);
                mBinding.proTitleLoading.setVisibility(View.GONE);
                dismissAllowingStateLoss();
                mViewModel.postSuccess.postValue(false);
            }

        });

        // When an action event with code 3 arrives, the progress bar is hidden and the post button
        // comes back so the user can try again.
        mViewModel.getActionLiveData().observe(PostPointFragment.this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                if (event != null && event.getAction() == 3) {
                    mBinding.proTitleLoading.setVisibility(View.GONE);
                    mBinding.tvPost.setVisibility(View.VISIBLE);
                }
            }
        });

        // This must run after mViewModel is assigned, because the non-detail path reads journeyId
        // and observes mChooseEquips.
        chooseViewToShowAndInit();


        // getLocationInfo returns at once when both coordinates are -1. Edits start that way, so
        // they load weather later from initDataFromDb.
        getLocationInfo();
        if (lat != -1 && lng != -1) {
            mBinding.imgCenter.setImageResource(getMySpotItemVisibilityIcon(spotVisibility));
            mBinding.tvSpotHint.setVisibility(View.GONE);

            // The score is out of 10 and becomes stars by halving it. For scores below 10, a star
            // value of 4.7 or more is lowered by 0.2: "9.6" halves to 4.8 and shows 4.6 stars,
            // while "10" shows 5.0 and "8" shows 4.0.
            if (StringUtils.isNotEmpty(spotPoints) && Double.parseDouble(spotPoints) > 0) {
                float rating = Float.parseFloat(spotPoints);
                if(rating>0){
                    if(rating/2>=4.7&&rating<10){
                        mBinding.ratingSpot.setRating((float) (rating/2-0.2));
                    }else{
                        mBinding.ratingSpot.setRating(rating/2);
                    }
                }
                mBinding.tvPoints.setText(spotPoints);
                mBinding.llFishingWaterPoint.setVisibility(View.VISIBLE);
            } else {
                // When there is no positive score, both the score row and the spot location row
                // are hidden.
                mBinding.llFishingWaterPoint.setVisibility(View.GONE);
                mBinding.llSpotLocation.setVisibility(View.GONE);
            }

        } else {
            // Without coordinates, the centre marker uses location_me and the spot hint is shown.
            mBinding.imgCenter.setImageResource(R.drawable.location_me);
            mBinding.tvSpotHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the listeners that every mode uses, then branches. Edits load the stored point
     * asynchronously, while new points seed local state, the shared rows, and the catch-specific
     * or spot-specific views.
     */
    private void chooseViewToShowAndInit() {
        // Leaving always asks for confirmation first. Only confirming dismisses the dialog, and it
        // saves nothing.
        mBinding.tvFinish.setOnClickListener(v -> new MessageDialog.Builder(context)
                .setTitle(R.string.social_post_confirm_leave)
                .setMessage(R.string.social_lure_changes_not_saved)
                .setConfirm(R.string.social_post_leave)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show());

        // The method list is fetched from the server again on every accepted click.
        llMethod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getMethod();
            }
        });
        tv_preset.setOnClickListener(v -> {
            // Choosing tackle requires login. The chosen equipment is applied when a
            // TackleChooseEvent reaches onSnapShotEvent.
            if (SpUtil.getInstance().getLoginState()) {
                ChooseTackleBoxActivity.launch(context, "journeyCatch", presetId);
            } else {
                MyToast.showToast(getActivity(), "This feature requires login");
            }
        });
        // Weight and length are held in pounds and feet and converted to kg and cm for the input
        // dialog. For example, 2 lb gives 0.907184 kg and 3 ft gives 91.44 cm. The same factors
        // are divided out when the result comes back, so the values round-trip.
        tv_weight.setOnClickListener(v -> FillFishSizeFragment.newInstance(length * 2.54 * 12, weight * 0.453592).show(getChildFragmentManager(), "fill_size_dialog"));
        // Opens the map chooser as a child dialog, centred on the current coordinates.
        cv_map.setOnClickListener(v -> {
            ChooseMapDialog.newInstance(lat, lng).show(getChildFragmentManager(), "post_map");
        });

        tv_post.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dealWithData();
            }
        });
        // The counter updates on every text change. The 1000-character limit is enforced only in
        // dealWithData.
        RxTextView.textChanges(et_post_point).subscribe(charSequence -> tv_word_limit.setText(charSequence.length() + "/1000"));

        adapter.setOnItemClickListener(new FeedbackAdapter.OnItemClickListener() {
            @Override
            public void onClear(int position) {
                // The position indexes urlList directly. Removing a photo frees one picker slot,
                // and the placeholder stays last.
                urlList.remove(position);
                limitedPhotoSize++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPreview(int position, ImageView imageView) {
                // the last grid item is the "add photo" placeholder
                if (position == urlList.size() - 1) {
                    // Picking from the grid clears isFirst before the picker opens. The result of
                    // this pick therefore starts no fish recognition, and cancelling it does not
                    // close the dialog.
                    isFirst = false;
                    choosePhoto(limitedPhotoSize);
                } else {
                    // The preview list is urlList without the placeholder. PreviewPhotoActivity
                    // reads the shared static base64UrlList, so that list is cleared before the
                    // new one is added.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < urlList.size() - 1; i++) {
                        list.add((String) urlList.get(i));

                    }
                    PreviewPhotoActivity.base64UrlList.clear();
                    PreviewPhotoActivity.base64UrlList.addAll(list);
                    PreviewPhotoActivity.ShowImage(getActivity(), new ArrayList<>(), imageView, position);
                }
            }
        });

        // In detail mode the point is read from Room on an io thread and applied on the main
        // thread. A null bean or an error leaves the form empty, and dealWithData then refuses to
        // save because bean stays null.
        if (isDetail) {
            LuramateDataBase.getInstance().getNormalPointDao().getSinglePoint(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean != null) {
                            this.bean = bean;
                            initDataFromDb(bean);
                        }
                    }, throwable -> {
                    });
        } else {
            // Equipment chosen for the current journey is observed from the ViewModel only when a
            // journey id exists. It goes through the same initEquips as a TackleChooseEvent.
            if (StringUtils.isNotEmpty(mViewModel.journeyId)) {
                mViewModel.mChooseEquips.observe(this, this::initEquips);
            }
            // initDataFromLocal must run before choosePhoto so the placeholder is already in
            // urlList when picked photos are inserted in front of it.
            initDataFromLocal();

            initGloalView();
            if (postType == POINT_CATCH) {
                // A new catch opens the picker at once for a single photo. In onActivityResult,
                // that first result starts fish recognition.
                choosePhoto(1);
                initCatchView();

            } else if (postType == POINT_CUSTOM) {
                mBinding.llPostDaily.checkDaily(PostPointFragment.this, 2, 5);
                initSpotView();
            }
        }
    }

    /**
     * Sets up the row handlers shared by both post types and by edits. The spot privacy row clears
     * isCatchPra so that its result updates spotVisibility.
     */
    private void initGloalView() {
        mBinding.llPrivacySpot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isCatchPra = false;
                startActivityForResult(new Intent(context, PrivacySettingActivity.class)
                        .putExtra("form", "Spot")
                        .putExtra("isHot", false)
                        .putExtra("pra_type", spotVisibility), PrivacySettingActivity.PRIVACY_REQUEST_CODE);
            }
        });


        // The current ground id and name are passed so the chooser starts from them. The new
        // choice is applied when a FishGroundChooseEvent reaches onSnapShotEvent.
        mBinding.llFishingWater.setOnClickListener(v -> {
            FishingGround mChooseGround = new FishingGround();
            mChooseGround.setName(fishGroundName);
            mChooseGround.setId(fishGroundId);
            ChooseFishingGroundActivity.launch(getActivity(), lat, lng, mChooseGround);
        });
        mBinding.llSpotCity.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The selected city is applied when a CitySelectorEvent reaches onSnapShotEvent.
                SelectCityActivity.launch(getActivity(), "spotPost");
            }
        });
    }

    /**
     * Sets up the catch layout. The sync switch controls both privacy rows and the button label,
     * the fish row opens single-species choice, and the time row is shown and can be edited.
     */
    private void initCatchView() {
        mBinding.tvTitle.setText(R.string.social_post_catch_title);
        mBinding.ivFish.setVisibility(View.GONE);
        // Turning the switch on also runs checkSyncSocialStatus, which turns it back off and hides
        // the rows again when the user is logged out or offline.
        mBinding.swBtnPravicy.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mBinding.llPrivacySpot.setVisibility(View.VISIBLE);
                mBinding.llPrivacyCatch.setVisibility(View.VISIBLE);
            } else {

                mBinding.llPrivacySpot.setVisibility(View.GONE);
                mBinding.llPrivacyCatch.setVisibility(View.GONE);
            }
            if (isChecked) {
                checkSyncSocialStatus();
            }

            if (isChecked) {
                mBinding.tvPost.setText(R.string.social_post_post);
            } else {
                mBinding.tvPost.setText(R.string.social_universal_save);

            }

        });

        mBinding.llPrivacyCatch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isCatchPra = true;
                startActivityForResult(new Intent(context, PrivacySettingActivity.class)
                        .putExtra("form", "Catch")
                        .putExtra("isLeaderboard", false)
                        .putExtra("isHot", false)
                        .putExtra("pra_type", catchVisibility), PrivacySettingActivity.PRIVACY_REQUEST_CODE);
            }
        });

        mBinding.llFish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The chosen species is applied when a FishChooseEvent reaches onSnapShotEvent.
                ChooseFishSpeciesActivity.launch(getContext(), false, true);
            }
        });
        mBinding.llFishInfo.setVisibility(View.VISIBLE);
        mBinding.tvTime.setVisibility(View.VISIBLE);
        mBinding.tvTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showTimeSelector();
            }
        });
    }

    /**
     * Sets up the spot layout. Only the spot privacy row follows the switch, the fish row allows
     * several species, and the time row is hidden in favour of live weather.
     */
    private void initSpotView() {
        mBinding.viewLine.setVisibility(View.GONE);
        mBinding.ivSpotIcon.setVisibility(View.VISIBLE);
        mBinding.tvTitle.setText(R.string.social_post_spot_title);
        mBinding.swBtnPravicy.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mBinding.llPrivacySpot.setVisibility(View.VISIBLE);
            } else {

                mBinding.llPrivacySpot.setVisibility(View.GONE);
            }

            if (isChecked) {
                checkSyncSocialStatus();
            }

            if (isChecked) {
                mBinding.tvPost.setText(R.string.social_post);
            } else {
                mBinding.tvPost.setText(R.string.social_universal_save);

            }

        });
        mBinding.llFish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current selection is passed so the chooser starts from it. The new list
                // arrives as a FishSpeciesChooseEvent.
                ChooseFishSpeciesActivity.launchSecFishes(getContext(), false, mSecFishSpecies);
            }
        });

        mBinding.tvTime.setVisibility(View.GONE);
        mBinding.tvTextTime.setText(R.string.social_feed_real_time_weather);

        // When offline, the whole time and weather block is hidden.
        if (!NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext())) {
            mBinding.flTime.setVisibility(View.GONE);
        }
    }

    /**
     * Maps spotVisibility to the privacy icon. Values other than 1, 2 or 3 leave the current icon
     * in place. The map centre marker is refreshed afterwards.
     */
    private void setSpotVisibility() {
        switch (spotVisibility) {
            case 2:
                mBinding.ivPrivacySpot.setImageResource(R.drawable.ic_pra_everyone);
                break;
            case 1:
                mBinding.ivPrivacySpot.setImageResource(R.drawable.ic_pra_follow);
                break;
            case 3:
                mBinding.ivPrivacySpot.setImageResource(R.drawable.ic_pra_lock);
                break;
        }

        mBinding.imgCenter.setImageResource(getMySpotItemVisibilityIcon(spotVisibility));

    }

    /**
     * Maps catchVisibility to the catch privacy icon in the same way. Unknown values leave the
     * icon unchanged.
     */
    private void setCatchVisibility() {
        switch (catchVisibility) {
            case 2:
                mBinding.ivPrivacyCatch.setImageResource(R.drawable.ic_pra_everyone);
                break;
            case 1:
                mBinding.ivPrivacyCatch.setImageResource(R.drawable.ic_pra_follow);
                break;
            case 3:
                mBinding.ivPrivacyCatch.setImageResource(R.drawable.ic_pra_lock);
                break;
        }
    }

    public static Integer getMySpotItemVisibilityIcon(int visibility) {
        // Returns location_gn_c whatever visibility value is passed.
        return R.drawable.location_gn_c;
    }

    /**
     * Blocks syncing when the user is logged out or offline. The switch is unchecked, both privacy
     * rows are hidden, both visibilities reset to 2, and a one-button message gives the reason.
     */
    private void checkSyncSocialStatus() {
        if (!SpUtil.getInstance().getLoginState()) {
            mBinding.swBtnPravicy.setChecked(false);
            mBinding.llPrivacySpot.setVisibility(View.GONE);
            mBinding.llPrivacyCatch.setVisibility(View.GONE);
            spotVisibility = 2;
            catchVisibility = 2;
            new MessageDialog.Builder(getContext())
                    .setMessage(R.string.social_lure_post_no_login_unable_to_publish_feed)
                    .setCancel("")
                    .setConfirm(R.string.social_lure_got_it)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
            return;
        }

        // Login is checked before the network, so a logged-out user who is also offline sees only
        // the login message.
        if (!NetWorkUtil.isNetworkAvailable(getContext())) {
            mBinding.swBtnPravicy.setChecked(false);
            mBinding.llPrivacySpot.setVisibility(View.GONE);
            mBinding.llPrivacyCatch.setVisibility(View.GONE);
            spotVisibility = 2;
            catchVisibility = 2;
            new MessageDialog.Builder(getContext())
                    .setMessage(R.string.social_lure_post_no_network_unable_to_publish_feed)
                    .setCancel("")
                    .setConfirm(R.string.social_lure_got_it)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
            return;
        }

    }

    /**
     * Allows dates from 2010-01-01 00:00 up to now. Picking one updates the time label and
     * mCreateTime, and also the weather for that moment when coordinates exist.
     */
    private void showTimeSelector() {
        String curDate = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        CustomDatePicker datePicker = new CustomDatePicker(getContext(), mCreateTime -> {
            mBinding.tvTime.setText(TimeUtil.getTime(mCreateTime, false));
            // The lambda parameter shadows the field, which is why the assignment uses
            // this.mCreateTime.
            this.mCreateTime = mCreateTime;
            if (this.lat != -1 && this.lng != -1) {
                getWeatherInfo(lat, lng);
            }
        }, "2010-01-01 00:00", curDate);
        datePicker.setCancelable(true);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
        datePicker.show(curDate);

    }

    /**
     * Used only for new points. Shows the snapshot decoded in getShotByte and seeds urlList with
     * the placeholder that must stay last.
     */
    private void initDataFromLocal() {
        mBinding.tvTime.setText(TimeUtil.getTime(mCreateTime, false));
        mBinding.imgMap.setImageBitmap(bitmap);
        urlList.add(R.drawable.ic_post_photo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the gallery, with the camera allowed, for up to size JPEG images with compression on.
     * The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePhoto(int size) {
        PictureSelector.create(PostPointFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(size)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("devlog", "onActivityResult: ");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Picked images are inserted in order before the placeholder, and then the
                    // remaining limit is recomputed. Two existing photos, three new ones and the
                    // placeholder make 6 entries, which leaves 4 slots.
                    List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < photos.size(); i++) {

                        urlList.add(urlList.size() - 1, AppUtil.getImagePath(photos, i));
                    }
                    adapter.notifyDataSetChanged();
                    limitedPhotoSize = 10 - urlList.size();

                    // Only the first pick of a new catch starts fish recognition, and it uses the
                    // first photo. imagePath records that photo, and later decides whether a
                    // cancelled pick closes the dialog.
                    if (isFirst && !isDetail && postType == POINT_CATCH) {

                        SmartFishDialog smartFishDialog = SmartFishDialog.newInstance(imagePath = urlList.get(0).toString());
                        smartFishDialog.setSelectFishListener(new SmartFishDialog.SelectFishListener() {
                            @Override
                            public void selectFish(DiscoverFishBean fish) {
                                // Stores the recognised fish and shows its common name when the
                                // fish is non-null.
                                fishKindBean = fish;
                                initFishInfo();
                                if (isFirst && fishKindBean == null) {
                                    dismissAllowingStateLoss();
                                }
                                if (postType == POINT_CATCH) {

                                    mBinding.llPostDaily.checkDaily(PostPointFragment.this, 2, 2);
                                }

                            }

                            @Override
                            public void cancel() {
                                // Cancelling recognition closes the whole post dialog.
                                dismissAllowingStateLoss();
                            }
                        });
                        // isFirst is cleared before the recognition dialog is shown, so later
                        // picks never start recognition again.
                        isFirst = false;
                        smartFishDialog.showAllowingStateLoss(getChildFragmentManager(), "smart_fish");
                    } else {
                        isFirst = false;
                    }
                    mBinding.gvPostPhoto.requestFocus();
                    mBinding.gvPostPhoto.setFocusable(true);
                    mBinding.gvPostPhoto.setFocusableInTouchMode(true);

                    break;

                // Request code 123 carries a "fishInfo" extra. When the extra is missing, the
                // previous fishKindBean is kept.
                case 123:
                    if (data.getSerializableExtra("fishInfo") != null) {
                        fishKindBean = (FishKindBean) data.getSerializableExtra("fishInfo");
                    }
                    initFishInfo();
                    if (isFirst && fishKindBean == null) {
                        dismissAllowingStateLoss();
                    }
                    if (isFirst && postType == POINT_CATCH) {

                        mBinding.llPostDaily.checkDaily(PostPointFragment.this, 2, 2);
                    }
                    isFirst = false;

                    break;
                case PrivacySettingActivity.PRIVACY_REQUEST_CODE://隐私设置
                    // A missing extra falls back to 2. isCatchPra decides which visibility and
                    // which icon are updated.
                    int visibility = data.getIntExtra("visibility", 2);
                    if (isCatchPra) {
                        catchVisibility = visibility;
                        setCatchVisibility();
                    } else {
                        spotVisibility = visibility;
                        setSpotVisibility();
                    }
                    break;
            }

        } else if (resultCode == 189 || (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_CANCELED)) {
            // When the first pick is cancelled before any photo was recorded in imagePath, the
            // dialog closes.
            if (isFirst && StringUtils.isEmpty(imagePath)) {

                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Fetches fishing methods and shows them in a wheel picker. Choosing one sets mFishMethod and
     * the method label. onFail is empty, so a failed request simply shows no picker.
     */
    private void getMethod() {
        RxJavaHelper.createApi(FishCatchesService.class).getFishMethod(SpUtil.getToken(), SpUtil.getCustomerId(), "", "1", "300")
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<List<FishMethod>>() {
                    @Override
                    public void onResponse(List<FishMethod> fishMethods) {

                        new WheelMenuDialog.Builder(getContext())
                                .setList(fishMethods)
                                .setTitle(R.string.social_post_select_fishing_method)
                                .setListener((dialog, position, item) -> {

                                    if (item instanceof FishMethod) {
                                        mFishMethod = (FishMethod) item;
                                        tvMethod.setText(item.toString());
                                    }

                                }).show();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });

    }

    /**
     * The Location uses an empty provider and only carries the coordinates to the ViewModel's
     * getSpotId.
     */
    private String getSpotId(double latitude, double longitude) {

        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return mViewModel.getSpotId(location);
    }

    /**
     * Checks and saves the form. Text must be at most 1000 characters, a catch needs a photo, and
     * a synced catch needs a fish with an id. Edits update the loaded bean and post
     * LuraPointEditEvent, while new points build a fresh bean and insert it. Both paths hide the
     * post button and show progress until the ViewModel reports back.
     */
    private void dealWithData() {
        String content = AppUtil.getText(et_post_point);
        if (content.length() > 1000) {
            Toast.makeText(getActivity(), R.string.social_post_exceed_word_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        // Works on a copy so urlList keeps its placeholder when a check fails.
        List<Object> temp = new ArrayList<>();
        for (Object str : urlList) {
            temp.add(str);
        }
        // drop the trailing "add photo" placeholder
        if (temp.size() >= 1) {
            temp.remove(temp.size() - 1);
        }
        if (postType == POINT_CATCH) {
            if (temp.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.social_post_catch_select_photo_catch), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Saving before the database load finishes, or when no row was found, does nothing.
        if (isDetail && bean == null) {
            return;
        }
        if (isDetail) {
            // The map image is re-encoded only when a snapshot bitmap exists, which happens after
            // a new map position. Otherwise the stored city picture is kept.
            bean.reEdit(content, lat, lng, bitmap == null ? bean.getCityPic() : Base64Util.bitmap2String(bitmap), "");
            bean.setUrlList(AppUtil.getEditBase64UrlList(temp));
            // City and ground overwrite the stored values only when they are non-empty, so an
            // untouched edit keeps what was saved.
            if (StringUtils.isNotEmpty(cityId)) {
                bean.setCityId(cityId);
                bean.setCityName(locationName);
            }
            if (StringUtils.isNotEmpty(fishGroundId)) {
                bean.setFishGround(fishGroundId, fishGroundName);
            }
            if (mSpotLabel != null) {
                bean.setLabel(mSpotLabel, spotPoints);

            }
            bean.setIsSync(mBinding.swBtnPravicy.isChecked() ? 1 : 0);
            bean.setSpotVisibility(spotVisibility);
            bean.setCatchVisibility(catchVisibility);
            if (postType == POINT_CATCH) {
                if (mBinding.swBtnPravicy.isChecked()) {
                    // This check runs after the bean fields above have already been changed.
                    // Returning here leaves those changes on the in-memory bean, but nothing is
                    // sent to the ViewModel.
                    if (fishKindBean == null || StringUtils.isEmpty(fishKindBean.getFishId())) {
                        MyToast.showToast(getContext(), getString(R.string.social_post_catch_select_fish));
                        return;
                    }

                }

                if (ll_weather.getAllWeatherBean() != null) {
                    bean.setWeather(ll_weather.getAllWeatherBean(), ll_weather.getSeaWeatherBean());
                }

                bean.setFishMethodAndTackle(mFishMethod,comboEquips);
                // Weight and length are passed as text in pounds and feet. An unset value of 0
                // becomes "0.0".
                bean.initFishInfo(fishKindBean, weight + "", length + "", presetId, presetName);
            } else if (postType == POINT_CUSTOM) {
                bean.setFishesBeans(mSecFishSpecies);
            }
            tv_post.setVisibility(View.GONE);
            mBinding.proTitleLoading.setVisibility(View.VISIBLE);
            // The update goes to the ViewModel, and the edit event is posted right away with the
            // current coordinates, without waiting for postSuccess.
            mViewModel.upDataNormPoint(bean);
            EventBus.getDefault().post(new LuraPointEditEvent(bean.getId(), lat, lng));
        } else {
            // A new point gets a spot id derived from its coordinates through the ViewModel, plus
            // the current journey id. locationName is whatever getLocationInfo or the city picker
            // set, or "" if neither did.
            LuramateSpotViewsBean bean = new LuramateSpotViewsBean(postType, mViewModel.journeyId, getSpotId(lat, lng),
                    "", lat, lng, locationName, Base64Util.bitmap2String(bitmap), content);
            bean.setUrlList(AppUtil.getEditBase64UrlList(temp));
            bean.setLabel(mSpotLabel, spotPoints);
            bean.setFishGround(fishGroundId, fishGroundName);
            bean.setIsSync(mBinding.swBtnPravicy.isChecked() ? 1 : 0);
            bean.setSpotVisibility(spotVisibility);
            bean.setCityId(cityId);
            if (postType == POINT_CATCH) {
                if (mBinding.swBtnPravicy.isChecked()) {
                    if (fishKindBean == null || StringUtils.isEmpty(fishKindBean.getFishId())) {
                        MyToast.showToast(getContext(), getString(R.string.social_post_catch_select_fish));
                        return;
                    }

                }

                bean.initFishInfo(fishKindBean, weight + "", length + "", presetId, presetName);
                bean.setFishMethodAndTackle(mFishMethod,comboEquips);
                if (ll_weather.getAllWeatherBean() != null) {
                    bean.setWeather(ll_weather.getAllWeatherBean(), ll_weather.getSeaWeatherBean());
                }
                // Only new catches are given catchVisibility here. New spots never set it.
                bean.setCatchVisibility(catchVisibility);
            } else {
                // Any post type other than catch saves the species list chosen for the spot.
                bean.setFishesBeans(mSecFishSpecies);
            }
            tv_post.setVisibility(View.GONE);
            mBinding.proTitleLoading.setVisibility(View.VISIBLE);
            // The insert runs in the ViewModel, and postSuccess then closes the dialog.
            mViewModel.insertNormPoint(bean);
        }
    }

    private void setPicAddress(String url, ImageView view) {

        // a non-empty value that is not a remote address holds Base64 image data
        if (!TextUtils.isEmpty(url) && !url.contains("media-host.example") && !url.startsWith("http")) {
            Glide.with(context).load(Base64Util.stringToBitmap(url)).into(view);
        } else {
            // Empty values and remote addresses are loaded through MyGlide.showBigImage.
            MyGlide.showBigImage(context, url, view);
        }
    }

    /**
     * Rebuilds the form from a stored point. The type is normalised, sync and privacy state are
     * restored, and the catch or spot layout is set up. Then text, photos, map image, city,
     * ground, score, weather and the type-specific fields are filled in.
     */
    private void initDataFromDb(LuramateSpotViewsBean bean) {
        // Synced points label the button Post, and unsynced points label it Save.
        mBinding.tvPost.setText(getString(bean.getIsSync() == 0 ? R.string.social_universal_save : R.string.social_post));
        initGloalView();
        if (bean.getType() != POINT_CATCH && bean.getType() != POINT_CUSTOM) {
            bean.setType(POINT_CUSTOM);
        }
        mBinding.swBtnPravicy.setChecked(bean.getIsSync() != 0);

        // Visibility comes from the bean only for synced points. Unsynced points keep the default
        // of 2.
        if (bean.getIsSync() == 1) {
            catchVisibility = bean.getCatchVisibility();
            spotVisibility = bean.getSpotVisibility();
        }

        setCatchVisibility();
        setSpotVisibility();

        // postType is taken from the bean here so that dealWithData later takes the matching
        // branch.
        postType = bean.getType();
        if (postType == POINT_CATCH) {
            if (bean.getIsSync() == 0) {
                mBinding.llPostDaily.checkDaily(PostPointFragment.this, 2, 2);
            }
            initCatchView();
            if (bean.getIsSync() == 1) {
                mBinding.llPrivacyCatch.setVisibility(View.VISIBLE);
            }
        } else if (postType == POINT_CUSTOM) {
            if (bean.getIsSync() == 0) {
                mBinding.llPostDaily.checkDaily(PostPointFragment.this, 2, 5);
            }
            initSpotView();
        }

        // A synced point keeps its sync and privacy settings. The switch is locked with
        // setIsOpen(false), both privacy rows get empty click listeners, and the spot row stays
        // visible.
        if (bean.getIsSync() == 1) {
            mBinding.swBtnPravicy.setIsOpen(false);
            mBinding.llPrivacyCatch.setOnClickListener(v -> {

            });

            mBinding.llPrivacySpot.setOnClickListener(v -> {

            });
            mBinding.llPrivacySpot.setVisibility(View.VISIBLE);
        }

        this.bean = bean;
        // The stored coordinates replace the -1 defaults that onAttach set for edits.
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        if (bean.getType() == POINT_CATCH) {
            mCreateTime = bean.getCreateDate();
        }
        if (StringUtils.isNotEmpty(bean.getContent())) {
            et_post_point.setText(bean.getContent());

        }

        // Puts the cursor at the end of the loaded text, or at 0 when there is none.
        et_post_point.setSelection(TextUtils.isEmpty(bean.getContent()) ? 0 : bean.getContent().length());
        // Photos are stored as one bracketed, comma-separated string: "[a,b]" becomes "a" and "b".
        // Length 2 or less ("[]") means no photos. Entries must not contain commas; a space after
        // a comma is dropped.
        if (bean.getPic() != null && bean.getPic().length() > 2) {
            String tmp = bean.getPic().replace("[", "").replace("]", "").replace(", ", ",");
            urlList.addAll(Arrays.asList(tmp.split(",")));
            // Remaining slots are 9 minus the stored count, so "[a,b,c]" leaves 6.
            limitedPhotoSize = 9 - Arrays.asList(tmp.split(",")).size();
        }

        // The placeholder is appended after the stored photos so that it stays last.
        urlList.add(R.drawable.ic_post_photo);
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
        setPicAddress(bean.getCityPic(), img_map);
        if (StringUtils.isNotEmpty(bean.getCityName())) {
            mBinding.tvCity.setText(bean.getCityName());
        }
        if (StringUtils.isNotEmpty(bean.getFishingGroundName())) {
            mBinding.tvFishingWater.setText(bean.getFishingGroundName());
        }
        // Shows the score the same way as onViewCreated, and also loads weather for the stored
        // coordinates. For catches, mCreateTime already holds the stored catch time at this point.
        if (lat != -1 && lng != -1) {
            mBinding.imgCenter.setImageResource(getMySpotItemVisibilityIcon(spotVisibility));
            mBinding.tvSpotHint.setVisibility(View.GONE);

            if (StringUtils.isNotEmpty(bean.getSpotPoints()) && Double.parseDouble(bean.getSpotPoints()) > 0) {
                float rating = Float.parseFloat(bean.getSpotPoints());
                if(rating>0){
                    if(rating/2>=4.7&&rating<10){
                        mBinding.ratingSpot.setRating((float) (rating/2-0.2));
                    }else{
                        mBinding.ratingSpot.setRating(rating/2);
                    }
                }
                mBinding.tvPoints.setText(bean.getSpotPoints());
                mBinding.llFishingWaterPoint.setVisibility(View.VISIBLE);
            } else {
                mBinding.llFishingWaterPoint.setVisibility(View.GONE);
                mBinding.llSpotLocation.setVisibility(View.GONE);
            }
            getWeatherInfo(lat, lng);
        } else {
            mBinding.imgCenter.setImageResource(R.drawable.location_me);
            mBinding.tvSpotHint.setVisibility(View.VISIBLE);
        }
        if (bean.getType() == POINT_CATCH) {

            mCreateTime = bean.getCreateDate();
            mBinding.tvTime.setText(TimeUtil.getTime(bean.getCreateDate(), false));
            if (!TextUtils.isEmpty(bean.getFishId())) {
                fishKindBean = new FishKindBean();
                fishKindBean.setSmallFishPic(bean.getFishPic());
                fishKindBean.setCommonName(bean.getFishCommonName());
                fishKindBean.setFishName(bean.getFishName());
                fishKindBean.setFishId(bean.getFishId());
                initFishInfo();
            }
            // The tackle label shows how many items were stored. An empty tackle list leaves the
            // label as it was.
            presetId = bean.getCombinationId();
            presetName = bean.getCombinationName();
            comboEquips = bean.getTackle();

            mFishMethod = bean.getFishMethod();
            if (mFishMethod != null) {
                tvMethod.setText(mFishMethod.getMethodName());

            }

            if (comboEquips.size() > 0) {
                tv_preset_name.setText(String.format(getString(R.string.social_me_favoritesItems), comboEquips.size() + ""));
            }
            // Stored weight and length are text in pounds and feet. Empty text means 0, and
            // non-numeric text throws NumberFormatException.
            weight = TextUtils.isEmpty(bean.getFishWeight()) ? 0 : Double.parseDouble(bean.getFishWeight());
            length = TextUtils.isEmpty(bean.getFishLength()) ? 0 : Double.parseDouble(bean.getFishLength());

            // Shows metric values: "5" lb is 2.26796 kg, shown to two decimals, and "1.5" ft is
            // 45.72 cm. A value that is zero is left out, and when both are zero the label is
            // cleared.
            if (weight != 0 && length != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(weight * 0.453592) + " kg/ " + LengthUtil.Keep2Decimals(length * 2.54 * 12) + " cm");
            } else if (weight != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(weight * 0.453592) + " kg");
            } else if (length != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(length * 2.54 * 12) + " cm");
            } else {
                tv_weight_number.setText("");
            }
            // Without a stored wind value the weather view is not filled from the bean. Nothing
            // else in this branch follows, so this return only skips that step.
            if (TextUtils.isEmpty(bean.getWind())) {
                return;
            }
            ll_weather.setVisibility(View.VISIBLE);

            ll_weather.initFromJourneyDetailBean(bean);


        } else if (bean.getType() == POINT_CUSTOM) {
            // One stored species shows its common name, and more than one shows the count.
            mSecFishSpecies = bean.getFishesBeans();

            if (bean.getFishesBeans().size() == 1) {
                mBinding.tvFishName.setText(bean.getFishesBeans().get(0).getCommonName());
            } else if (bean.getFishesBeans().size() > 1) {
                mBinding.tvFishName.setText(bean.getFishesBeans().size() + "");
            }
        }
    }

    /**
     * Caches views by id and creates the photo adapter. The post label starts as Done for edits
     * and Save for new points, and is later replaced according to the switch and the sync state.
     */
    private void initView(View view) {
        tv_preset_name = view.findViewById(R.id.tv_preset_name);
        tv_preset = view.findViewById(R.id.tv_preset);
        tv_weight_number = view.findViewById(R.id.tv_weight_number);
        tv_weight = view.findViewById(R.id.tv_weight);
        tv_post = view.findViewById(R.id.tv_post);
        tv_post.setText(getString(isDetail ? R.string.social_universal_done : R.string.social_universal_save));
        tv_word_limit = view.findViewById(R.id.tv_word_limit);

        et_post_point = view.findViewById(R.id.et_post_point);

        gridView = view.findViewById(R.id.gv_post_photo);
        img_map = view.findViewById(R.id.img_map);
        cv_map = view.findViewById(R.id.cv_map);

        ll_weather = view.findViewById(R.id.ll_weather);
        // The adapter is built over urlList, and the code calls notifyDataSetChanged after each
        // change to that list.
        adapter = new FeedbackAdapter(getActivity(), urlList);
        gridView.setAdapter(adapter);
        llMethod = view.findViewById(R.id.ll_method);
        tvMethod = view.findViewById(R.id.tv_method);
    }

    /**
     * Subscribing to Object means every non-sticky event posted on the default bus while
     * registered arrives here and is dispatched by type. Types that are not checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSnapShotEvent(Object object) {
        if (object instanceof SnapShotEvent) {
            SnapShotEvent event = (SnapShotEvent) object;
            // Coordinates are rounded to six decimals before they are compared and stored. If the
            // point moved while the switch is disabled, the switch is unchecked and reopened with
            // setIsOpen(true), and both privacy rows are hidden.
            if (lat!=AppUtil.keep2Decimal(event.getLocation().getLatitude(),6)||lng!=AppUtil.keep2Decimal(event.getLocation().getLongitude(),6)) {
                if (!mBinding.swBtnPravicy.isEnabled()){
                    mBinding.swBtnPravicy.setChecked(false);
                    mBinding.swBtnPravicy.setIsOpen(true);
                    mBinding.llPrivacySpot.setVisibility(View.GONE);
                    mBinding.llPrivacyCatch.setVisibility(View.GONE);
                }
            }
            lat = AppUtil.keep2Decimal(event.getLocation().getLatitude(),6);
            lng = AppUtil.keep2Decimal(event.getLocation().getLongitude(),6);
            // The new snapshot replaces bitmap, so dealWithData re-encodes it when saving.
            snapShotByte = event.getBitmapByte();
            bitmap = BitmapFactory.decodeByteArray(snapShotByte, 0, snapShotByte.length);
            img_map.setImageBitmap(bitmap);


            // Score and label replace the previous ones. Unlike onViewCreated, a positive score
            // here also shows the location row.
            mSpotLabel = event.getSpotLabel();
            spotPoints = event.getSpotPoint();

            if (StringUtils.isNotEmpty(spotPoints) && Double.parseDouble(spotPoints) > 0) {
                float rating = Float.parseFloat(spotPoints);
                if(rating>0){
                    if(rating/2>=4.7&&rating<10){
                        mBinding.ratingSpot.setRating((float) (rating/2-0.2));
                    }else{
                        mBinding.ratingSpot.setRating(rating/2);
                    }
                }
                mBinding.tvPoints.setText(spotPoints);
                mBinding.llFishingWaterPoint.setVisibility(View.VISIBLE);
                mBinding.llSpotLocation.setVisibility(View.VISIBLE);
            } else {
                mBinding.llFishingWaterPoint.setVisibility(View.GONE);
                mBinding.llSpotLocation.setVisibility(View.GONE);
            }
        } else if (object instanceof FishSizeInputEvent) {
            FishSizeInputEvent event = (FishSizeInputEvent) object;
            // input arrives in kg and cm; stored as pounds and feet
            weight = event.getWeight() == 0 ? 0 : event.getWeight() / 0.453592;
            length = event.getLength() == 0 ? 0 : event.getLength() / 2.54 / 12;
            // The label shows both values, only the non-zero one, or nothing, using the same
            // conversion factors as initDataFromDb.
            if (weight != 0 && length != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(weight * 0.453592) + " kg/ " + LengthUtil.Keep2Decimals(length * 2.54 * 12) + " cm");
            } else if (weight != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(weight * 0.453592) + " kg");
            } else if (length != 0) {
                tv_weight_number.setText(LengthUtil.Keep2Decimals(length * 2.54 * 12) + " cm");
            } else {
                tv_weight_number.setText("");
            }
        } else if (object instanceof TackleChooseEvent) {
            TackleChooseEvent event = (TackleChooseEvent) object;
            // Tackle chosen here and tackle observed from the ViewModel both go through
            // initEquips.
            initEquips(event);
        } else if (object instanceof FishChooseEvent) {
            FishChooseEvent event = (FishChooseEvent) object;
            fishKindBean = event.getMessage();
            initFishInfo();
        } else if (object instanceof FishSpeciesChooseEvent) {
            FishSpeciesChooseEvent event = (FishSpeciesChooseEvent) object;
            mSecFishSpecies = event.getMessage();
            // A null list leaves the label unchanged, and an empty list clears it.
            if (mSecFishSpecies != null) {
                if (mSecFishSpecies.size() > 1) {
                    mBinding.tvFishName.setText(mSecFishSpecies.size() + "");
                } else if (mSecFishSpecies.size() == 1) {
                    mBinding.tvFishName.setText(mSecFishSpecies.get(0).getCommonName());
                } else {
                    mBinding.tvFishName.setText("");
                }
            }

        }
        // The city and ground checks sit outside the else-if chain, so they are tested for every
        // event that arrives.
        if (object instanceof CitySelectorEvent) {
            CitySelectorEvent event = (CitySelectorEvent) object;
            if (event.getMessage() != null) {
                AreaBaen areaBaen = event.getMessage();
                cityId = areaBaen.getId();
                // Builds the name as "city,state,country", the same format as getLocationInfo, and
                // replaces any city that the server had resolved.
                locationName = areaBaen.getCityName() + "," + areaBaen.getStateName() + "," + areaBaen.getCountryName();
                mBinding.tvCity.setText(locationName);
            }
        }
        if (object instanceof FishGroundChooseEvent) {
            FishGroundChooseEvent groundEvent = (FishGroundChooseEvent) object;
            FishingGround fishingGround = groundEvent.getMessage();
            if (fishingGround != null) {
                fishGroundId = fishingGround.getId();
                fishGroundName = fishingGround.getName();
                mBinding.tvFishingWater.setText(fishGroundName);
            }
        }
    }

    /**
     * Stores the preset id and name and replaces comboEquips with a fresh list. Each equip becomes
     * a FishingMethodAndTackle with model 1 and the equip's id, name, type name and picture. An
     * empty selection clears the label.
     */
    private void initEquips(TackleChooseEvent event) {
        presetId = event.getCombosId();
        presetName = event.getCombosName();
        if (event.getEquipsBeans().size() > 0) {

            tv_preset_name.setText(String.format(getString(R.string.social_me_favoritesItems), event.getEquipsBeans().size() + ""));
        } else {
            tv_preset_name.setText("");
        }
        List<LuramateSpotViewsBean.FishingMethodAndTackle> temp = new ArrayList<>();
        LuramateSpotViewsBean.FishingMethodAndTackle tackle;
        for (MyTackleBoxes.EquipsBean bean : event.getEquipsBeans()) {
            tackle = new LuramateSpotViewsBean.FishingMethodAndTackle();
            tackle.setModel(1);
            tackle.setId(bean.getId());
            tackle.setName(bean.getName());
            tackle.setType(bean.getEquipTypeName());
            tackle.setPic(bean.getPic());
            temp.add(tackle);
        }
        comboEquips = temp;
    }

    private void initFishInfo() {

        // A null fish leaves the previous name on screen.
        if (fishKindBean != null) {
            mBinding.tvFishName.setText(fishKindBean.getCommonName());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are gone, so the handlers that touch mBinding do not
        // run without a view.
        EventBus.getDefault().unregister(this);
    }

    private void onPostSuccess(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        dismissAllowingStateLoss();
    }


    /**
     * Resolves the city for the current coordinates. Failures are ignored, and cityId and
     * locationName keep their previous values.
     */
    private void getLocationInfo() {
        if (lat == -1 && lng == -1) {
            return;
        }
        RxJavaHelper.createApi(AreaService.class).getLocationInfo(SpUtil.getToken(), SpUtil.getCustomerId(), lat, lng)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<LocationInfo>() {
                               @Override
                               public void onResponse(LocationInfo locationInfo) {
                                   cityId = locationInfo.getId();
                                   locationName = locationInfo.getName() + "," + locationInfo.getStateName() + "," + locationInfo.getCountryName();
                                   mBinding.tvCity.setText(locationName);
                               }

                               @Override
                               public void onFail(int errorCode, String msg) {

                               }
                           }
                );

        // Weather is requested whatever the outcome of the city request, right after that request
        // starts.
        getWeatherInfo(lat, lng);


    }

    /**
     * Loads weather for the given coordinates at mCreateTime. Edits and time changes call this
     * again.
     */
    private void getWeatherInfo(double lat, double lng) {
        mBinding.llWeather.loadWeather(this, lat, lng, mCreateTime);
    }

    /**
     * Shows the dialog with commitAllowingStateLoss so it can appear even after the host has saved
     * its state. Reflection sets DialogFragment's private mDismissed to false and mShownByMe to
     * true, as show() would. If either field is missing, the exception is printed and the
     * transaction still commits.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        //显示dialog
        try {
            Field dismiss = null;
            dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            dismiss.setAccessible(true);
            dismiss.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
