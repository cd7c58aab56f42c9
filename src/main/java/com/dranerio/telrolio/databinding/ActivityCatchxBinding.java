/*
 * Wraps one inflated layout and gives typed access to fifty-six of its child views plus its root
 * RelativeLayout, each found by resource id. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view tree to bind; both paths end in bind, which looks up
 * every id in a fixed order. bind builds an instance only when all lookups succeed, and otherwise
 * throws with the resource name of the first id it could not find. Once built, the instance only
 * holds final references and does no further lookups, so reading a field costs nothing beyond a
 * field access.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.DragFrameLayout;
import com.dranerio.telrolio.view.MapScaleView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; every field is
 * final and set once in the private constructor, so the view references stay fixed for the life of
 * the instance.
 */
public final class ActivityCatchxBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
     * rather than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is marked non-null because bind only calls the constructor after each of
     * its lookups has returned a view; a field that could be absent would need a different lookup
     * path in bind.
     */
    @NonNull
    public final LinearLayout bottomState;

    @NonNull
    public final TextView btnLocation;

    @NonNull
    public final TextView btnLog;

    /**
     * The declared type of each field is also the type bind casts to, so some fields named btn are
     * Button and others TextView; changing an element's class in the layout means changing both
     * this field type and the matching cast in bind.
     */
    @NonNull
    public final Button btnReturn;

    @NonNull
    public final Button btnSethome;

    @NonNull
    public final TextView btnSetting;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final Button btnStop;

    /**
     * The five CheckBox fields are looked up and cast like any other view; their checked state is
     * not read or set here.
     */
    @NonNull
    public final CheckBox cbManualCast;

    @NonNull
    public final CheckBox cbMission;

    @NonNull
    public final CheckBox cbPoint;

    @NonNull
    public final CheckBox cbSonar;

    @NonNull
    public final CheckBox cbSwitchlight;

    @NonNull
    public final RelativeLayout contframe;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView ekfInfo;

    @NonNull
    public final ImageView imageHomeMarker;

    @NonNull
    public final ImageView imgConnect;

    @NonNull
    public final RelativeLayout linCatchx;

    /**
     * Declared as a plain View, so bind casts neither this one nor linLine2, and any view class
     * under that id satisfies the lookup.
     */
    @NonNull
    public final View linLine1;

    @NonNull
    public final View linLine2;

    @NonNull
    public final LinearLayout linLocation;

    @NonNull
    public final LinearLayout linQuit;

    @NonNull
    public final LinearLayout linRight;

    /**
     * Typed as the androidx CardView, so the layout element under lin_start must be that class or
     * a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final CardView linStart;

    @NonNull
    public final RelativeLayout linTopLeft;

    @NonNull
    public final RelativeLayout linTopRight;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llsonar;

    /**
     * Typed as the Lottie library's animation view; as with every other field, a layout element of
     * an unrelated class under this id makes bind throw ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final LottieAnimationView lottieTaskSetHome;

    @NonNull
    public final FrameLayout mapfrg;

    @NonNull
    public final ImageView mappointtarget;

    /**
     * MapScaleView and DragFrameLayout (sonarfrg) are app classes from other packages; bind casts
     * to them, so the layout must declare those exact classes or subclasses for these ids.
     */
    @NonNull
    public final MapScaleView mcvShowScale;

    @NonNull
    public final RelativeLayout rlBgAlpha;

    @NonNull
    public final RelativeLayout rlNestcatchx2;

    @NonNull
    public final RelativeLayout rlNestcatchx41;

    @NonNull
    public final RelativeLayout rlNestcatchx42;

    @NonNull
    public final FrameLayout settframe;

    @NonNull
    public final TextView shipspeed;

    @NonNull
    public final DragFrameLayout sonarfrg;

    @NonNull
    public final TextView switchbut;

    @NonNull
    public final TextView tvBatteryPercent;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final ImageView tvReset;

    @NonNull
    public final TextView tvSatellite;

    @NonNull
    public final TextView tvShipState;

    @NonNull
    public final ImageView tvStateHook;

    /**
     * The six nest state images are separate fields, each with its own id and its own null check
     * in bind; there is no array or loop, so adding a seventh means a new field, parameter, lookup
     * and constructor argument.
     */
    @NonNull
    public final ImageView tvStateNest1;

    @NonNull
    public final ImageView tvStateNest2;

    @NonNull
    public final ImageView tvStateNest3;

    @NonNull
    public final ImageView tvStateNest4;

    @NonNull
    public final ImageView tvStateNest5;

    @NonNull
    public final ImageView tvStateNest6;

    @NonNull
    public final TextView tvSwithMap;

    @NonNull
    public final TextView tvsonarArea;

    @NonNull
    public final TextView tvsonarMultipoint;

    /**
     * Private so that bind is the only way to build an instance, which keeps the all-views-present
     * rule in one place. The parameter order must match the argument list in bind exactly; many
     * neighbouring parameters share a type, so swapping two of them still compiles and silently
     * binds the wrong views.
     */
    private ActivityCatchxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomState,
            @NonNull TextView btnLocation, @NonNull TextView btnLog, @NonNull Button btnReturn,
            @NonNull Button btnSethome, @NonNull TextView btnSetting, @NonNull TextView btnStart,
            @NonNull Button btnStop, @NonNull CheckBox cbManualCast, @NonNull CheckBox cbMission,
            @NonNull CheckBox cbPoint, @NonNull CheckBox cbSonar, @NonNull CheckBox cbSwitchlight,
            @NonNull RelativeLayout contframe, @NonNull TextView distance, @NonNull ImageView ekfInfo,
            @NonNull ImageView imageHomeMarker, @NonNull ImageView imgConnect, @NonNull RelativeLayout linCatchx,
            @NonNull View linLine1, @NonNull View linLine2, @NonNull LinearLayout linLocation,
            @NonNull LinearLayout linQuit, @NonNull LinearLayout linRight, @NonNull CardView linStart,
            @NonNull RelativeLayout linTopLeft, @NonNull RelativeLayout linTopRight, @NonNull LinearLayout llTop,
            @NonNull LinearLayout llsonar, @NonNull LottieAnimationView lottieTaskSetHome,
            @NonNull FrameLayout mapfrg, @NonNull ImageView mappointtarget, @NonNull MapScaleView mcvShowScale,
            @NonNull RelativeLayout rlBgAlpha, @NonNull RelativeLayout rlNestcatchx2,
            @NonNull RelativeLayout rlNestcatchx41, @NonNull RelativeLayout rlNestcatchx42,
            @NonNull FrameLayout settframe, @NonNull TextView shipspeed, @NonNull DragFrameLayout sonarfrg,
            @NonNull TextView switchbut, @NonNull TextView tvBatteryPercent, @NonNull TextView tvQuit,
            @NonNull ImageView tvReset, @NonNull TextView tvSatellite, @NonNull TextView tvShipState,
            @NonNull ImageView tvStateHook, @NonNull ImageView tvStateNest1, @NonNull ImageView tvStateNest2,
            @NonNull ImageView tvStateNest3, @NonNull ImageView tvStateNest4, @NonNull ImageView tvStateNest5,
            @NonNull ImageView tvStateNest6, @NonNull TextView tvSwithMap, @NonNull TextView tvsonarArea,
            @NonNull TextView tvsonarMultipoint) {
        // Plain assignments with no checks; the non-null annotations document the rule but are not
        // enforced at run time, so correctness rests on bind having checked each view first.
        this.rootView = rootView;
        this.bottomState = bottomState;
        this.btnLocation = btnLocation;
        this.btnLog = btnLog;
        this.btnReturn = btnReturn;
        this.btnSethome = btnSethome;
        this.btnSetting = btnSetting;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.cbManualCast = cbManualCast;
        this.cbMission = cbMission;
        this.cbPoint = cbPoint;
        this.cbSonar = cbSonar;
        this.cbSwitchlight = cbSwitchlight;
        this.contframe = contframe;
        this.distance = distance;
        this.ekfInfo = ekfInfo;
        this.imageHomeMarker = imageHomeMarker;
        this.imgConnect = imgConnect;
        this.linCatchx = linCatchx;
        this.linLine1 = linLine1;
        this.linLine2 = linLine2;
        this.linLocation = linLocation;
        this.linQuit = linQuit;
        this.linRight = linRight;
        this.linStart = linStart;
        this.linTopLeft = linTopLeft;
        this.linTopRight = linTopRight;
        this.llTop = llTop;
        this.llsonar = llsonar;
        this.lottieTaskSetHome = lottieTaskSetHome;
        this.mapfrg = mapfrg;
        this.mappointtarget = mappointtarget;
        this.mcvShowScale = mcvShowScale;
        this.rlBgAlpha = rlBgAlpha;
        this.rlNestcatchx2 = rlNestcatchx2;
        this.rlNestcatchx41 = rlNestcatchx41;
        this.rlNestcatchx42 = rlNestcatchx42;
        this.settframe = settframe;
        this.shipspeed = shipspeed;
        this.sonarfrg = sonarfrg;
        this.switchbut = switchbut;
        this.tvBatteryPercent = tvBatteryPercent;
        this.tvQuit = tvQuit;
        this.tvReset = tvReset;
        this.tvSatellite = tvSatellite;
        this.tvShipState = tvShipState;
        this.tvStateHook = tvStateHook;
        this.tvStateNest1 = tvStateNest1;
        this.tvStateNest2 = tvStateNest2;
        this.tvStateNest3 = tvStateNest3;
        this.tvStateNest4 = tvStateNest4;
        this.tvStateNest5 = tvStateNest5;
        this.tvStateNest6 = tvStateNest6;
        this.tvSwithMap = tvSwithMap;
        this.tvsonarArea = tvsonarArea;
        this.tvsonarMultipoint = tvsonarMultipoint;
    }

    /**
     * Overrides the ViewBinding method with a narrower return type, so callers get the
     * RelativeLayout directly without a cast; it returns the same object that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCatchxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is created without a parent;
        // the caller is then responsible for placing getRoot into a window or container, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCatchxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching is wanted, because
        // LayoutInflater returns the parent instead of the new layout when it attaches itself;
        // passing false keeps root as the layout's own top view, which bind needs. Passing a
        // non-null parent still lets the inflater build layout params suited to that parent.
        View root = inflater.inflate(R.layout.activity_catchx, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly; with a null parent this line throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel into bind, so a layout that lacks any required id fails here
        // at inflation time rather than later when a field is used.
        return bind(root);
    }

    /**
     * Accepts a view tree from any source, such as one inflated elsewhere or a fragment's view,
     * and returns a new binding each call; calling it twice on the same tree gives two instances
     * holding the same view objects.
     */
    @NonNull
    public static ActivityCatchxBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id still set.
        int id;
        // The labeled block can only be left by a break, because its last statement returns;
        // reaching the code after the block therefore always means some lookup returned null, and
        // id holds that lookup's resource id.
        missingId: {
            // Each step assigns id before calling findViewById, and this order is what lets the
            // error path report the right view; for example, if both bottom_state and btnLog are
            // absent, the break happens here with id still equal to R.id.bottom_state, so only
            // bottom_state is named.
            id = R.id.bottom_state;
            // findViewById searches the root itself and all its descendants and returns the first
            // match; the cast runs before the null check, but casting null succeeds, so a missing
            // view reaches the check, while a view of the wrong class throws ClassCastException on
            // this line.
            LinearLayout bottomState = (LinearLayout) rootView.findViewById(id);
            if (bottomState == null) {
                break missingId;
            }

            id = R.id.btnLocation;
            TextView btnLocation = (TextView) rootView.findViewById(id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btnLog;
            TextView btnLog = (TextView) rootView.findViewById(id);
            if (btnLog == null) {
                break missingId;
            }

            id = R.id.btn_return;
            Button btnReturn = (Button) rootView.findViewById(id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.btn_sethome;
            Button btnSethome = (Button) rootView.findViewById(id);
            if (btnSethome == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            TextView btnSetting = (TextView) rootView.findViewById(id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btn_start;
            TextView btnStart = (TextView) rootView.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            Button btnStop = (Button) rootView.findViewById(id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.cb_manualCast;
            CheckBox cbManualCast = (CheckBox) rootView.findViewById(id);
            if (cbManualCast == null) {
                break missingId;
            }

            id = R.id.cb_mission;
            CheckBox cbMission = (CheckBox) rootView.findViewById(id);
            if (cbMission == null) {
                break missingId;
            }

            id = R.id.cb_point;
            CheckBox cbPoint = (CheckBox) rootView.findViewById(id);
            if (cbPoint == null) {
                break missingId;
            }

            id = R.id.cb_sonar;
            CheckBox cbSonar = (CheckBox) rootView.findViewById(id);
            if (cbSonar == null) {
                break missingId;
            }

            id = R.id.cb_switchlight;
            CheckBox cbSwitchlight = (CheckBox) rootView.findViewById(id);
            if (cbSwitchlight == null) {
                break missingId;
            }

            id = R.id.contframe;
            RelativeLayout contframe = (RelativeLayout) rootView.findViewById(id);
            if (contframe == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = (TextView) rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.ekf_info;
            ImageView ekfInfo = (ImageView) rootView.findViewById(id);
            if (ekfInfo == null) {
                break missingId;
            }

            id = R.id.image_home_marker;
            ImageView imageHomeMarker = (ImageView) rootView.findViewById(id);
            if (imageHomeMarker == null) {
                break missingId;
            }

            id = R.id.imgConnect;
            ImageView imgConnect = (ImageView) rootView.findViewById(id);
            if (imgConnect == null) {
                break missingId;
            }

            id = R.id.lin_catchx;
            RelativeLayout linCatchx = (RelativeLayout) rootView.findViewById(id);
            if (linCatchx == null) {
                break missingId;
            }

            id = R.id.lin_line1;
            // No cast is needed because the field type is View; only absence can make this step
            // fail.
            View linLine1 = rootView.findViewById(id);
            if (linLine1 == null) {
                break missingId;
            }

            id = R.id.lin_line2;
            View linLine2 = rootView.findViewById(id);
            if (linLine2 == null) {
                break missingId;
            }

            id = R.id.lin_location;
            LinearLayout linLocation = (LinearLayout) rootView.findViewById(id);
            if (linLocation == null) {
                break missingId;
            }

            id = R.id.linQuit;
            LinearLayout linQuit = (LinearLayout) rootView.findViewById(id);
            if (linQuit == null) {
                break missingId;
            }

            id = R.id.lin_right;
            LinearLayout linRight = (LinearLayout) rootView.findViewById(id);
            if (linRight == null) {
                break missingId;
            }

            id = R.id.lin_start;
            CardView linStart = (CardView) rootView.findViewById(id);
            if (linStart == null) {
                break missingId;
            }

            id = R.id.lin_top_left;
            RelativeLayout linTopLeft = (RelativeLayout) rootView.findViewById(id);
            if (linTopLeft == null) {
                break missingId;
            }

            id = R.id.lin_top_right;
            RelativeLayout linTopRight = (RelativeLayout) rootView.findViewById(id);
            if (linTopRight == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.llsonar;
            LinearLayout llsonar = (LinearLayout) rootView.findViewById(id);
            if (llsonar == null) {
                break missingId;
            }

            // The id name mixes underscores and a capital letter; the field name drops the
            // underscores, so searching for a field by its id string may need both spellings.
            id = R.id.lottie_task_setHome;
            LottieAnimationView lottieTaskSetHome = (LottieAnimationView) rootView.findViewById(id);
            if (lottieTaskSetHome == null) {
                break missingId;
            }

            id = R.id.mapfrg;
            FrameLayout mapfrg = (FrameLayout) rootView.findViewById(id);
            if (mapfrg == null) {
                break missingId;
            }

            id = R.id.mappointtarget;
            ImageView mappointtarget = (ImageView) rootView.findViewById(id);
            if (mappointtarget == null) {
                break missingId;
            }

            id = R.id.mcv_show_scale;
            MapScaleView mcvShowScale = (MapScaleView) rootView.findViewById(id);
            if (mcvShowScale == null) {
                break missingId;
            }

            id = R.id.rl_bg_alpha;
            RelativeLayout rlBgAlpha = (RelativeLayout) rootView.findViewById(id);
            if (rlBgAlpha == null) {
                break missingId;
            }

            id = R.id.rl_nestcatchx2;
            RelativeLayout rlNestcatchx2 = (RelativeLayout) rootView.findViewById(id);
            if (rlNestcatchx2 == null) {
                break missingId;
            }

            id = R.id.rl_nestcatchx4_1;
            RelativeLayout rlNestcatchx41 = (RelativeLayout) rootView.findViewById(id);
            if (rlNestcatchx41 == null) {
                break missingId;
            }

            id = R.id.rl_nestcatchx4_2;
            RelativeLayout rlNestcatchx42 = (RelativeLayout) rootView.findViewById(id);
            if (rlNestcatchx42 == null) {
                break missingId;
            }

            id = R.id.settframe;
            FrameLayout settframe = (FrameLayout) rootView.findViewById(id);
            if (settframe == null) {
                break missingId;
            }

            id = R.id.shipspeed;
            TextView shipspeed = (TextView) rootView.findViewById(id);
            if (shipspeed == null) {
                break missingId;
            }

            // A DragFrameLayout must be present under sonarfrg; if the layout uses a plain
            // FrameLayout here instead, the cast throws rather than falling back.
            id = R.id.sonarfrg;
            DragFrameLayout sonarfrg = (DragFrameLayout) rootView.findViewById(id);
            if (sonarfrg == null) {
                break missingId;
            }

            id = R.id.switchbut;
            TextView switchbut = (TextView) rootView.findViewById(id);
            if (switchbut == null) {
                break missingId;
            }

            id = R.id.tvBatteryPercent;
            TextView tvBatteryPercent = (TextView) rootView.findViewById(id);
            if (tvBatteryPercent == null) {
                break missingId;
            }

            id = R.id.tvQuit;
            TextView tvQuit = (TextView) rootView.findViewById(id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            ImageView tvReset = (ImageView) rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvSatellite;
            TextView tvSatellite = (TextView) rootView.findViewById(id);
            if (tvSatellite == null) {
                break missingId;
            }

            id = R.id.tvShipState;
            TextView tvShipState = (TextView) rootView.findViewById(id);
            if (tvShipState == null) {
                break missingId;
            }

            id = R.id.tv_state_hook;
            ImageView tvStateHook = (ImageView) rootView.findViewById(id);
            if (tvStateHook == null) {
                break missingId;
            }

            id = R.id.tv_state_nest1;
            ImageView tvStateNest1 = (ImageView) rootView.findViewById(id);
            if (tvStateNest1 == null) {
                break missingId;
            }

            id = R.id.tv_state_nest2;
            ImageView tvStateNest2 = (ImageView) rootView.findViewById(id);
            if (tvStateNest2 == null) {
                break missingId;
            }

            id = R.id.tv_state_nest3;
            ImageView tvStateNest3 = (ImageView) rootView.findViewById(id);
            if (tvStateNest3 == null) {
                break missingId;
            }

            id = R.id.tv_state_nest4;
            ImageView tvStateNest4 = (ImageView) rootView.findViewById(id);
            if (tvStateNest4 == null) {
                break missingId;
            }

            id = R.id.tv_state_nest5;
            ImageView tvStateNest5 = (ImageView) rootView.findViewById(id);
            if (tvStateNest5 == null) {
                break missingId;
            }

            id = R.id.tv_state_nest6;
            ImageView tvStateNest6 = (ImageView) rootView.findViewById(id);
            if (tvStateNest6 == null) {
                break missingId;
            }

            id = R.id.tv_swithMap;
            TextView tvSwithMap = (TextView) rootView.findViewById(id);
            if (tvSwithMap == null) {
                break missingId;
            }

            id = R.id.tvsonar_area;
            TextView tvsonarArea = (TextView) rootView.findViewById(id);
            if (tvsonarArea == null) {
                break missingId;
            }

            // The last lookup; only when this also returns a view does control reach the
            // constructor call, so a partly filled binding is never built.
            id = R.id.tvsonar_multipoint;
            TextView tvsonarMultipoint = (TextView) rootView.findViewById(id);
            if (tvsonarMultipoint == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout only at this point, so a layout whose top element
            // is not a RelativeLayout passes every child lookup and then fails here with
            // ClassCastException.
            return new ActivityCatchxBinding((RelativeLayout) rootView, bottomState, btnLocation, btnLog, btnReturn,
                    btnSethome, btnSetting, btnStart, btnStop, cbManualCast, cbMission, cbPoint, cbSonar,
                    cbSwitchlight, contframe, distance, ekfInfo, imageHomeMarker, imgConnect, linCatchx, linLine1,
                    linLine2, linLocation, linQuit, linRight, linStart, linTopLeft, linTopRight, llTop, llsonar,
                    lottieTaskSetHome, mapfrg, mappointtarget, mcvShowScale, rlBgAlpha, rlNestcatchx2, rlNestcatchx41,
                    rlNestcatchx42, settframe, shipspeed, sonarfrg, switchbut, tvBatteryPercent, tvQuit, tvReset,
                    tvSatellite, tvShipState, tvStateHook, tvStateNest1, tvStateNest2, tvStateNest3, tvStateNest4,
                    tvStateNest5, tvStateNest6, tvSwithMap, tvsonarArea, tvsonarMultipoint);
        }
        // Turns the numeric id into its full resource name, of the form package:type/entry, for
        // example com.dranerio.telrolio:id/btnLog when btnLog is the first missing view; the id
        // comes from the R class, so it names a resource defined in the app.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as NullPointerException with the resource name in the message, so
        // the failure points at the layout entry to restore rather than at a later null
        // dereference in the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
