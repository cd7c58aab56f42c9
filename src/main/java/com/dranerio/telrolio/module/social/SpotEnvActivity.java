/*
 * Shows the details of a fishing spot passed as the serialized "spot" extra, once a visibility
 * check says the spot is public. A public spot gets an image banner, a weather view and a species
 * strip. Official spots (official == 1) also get scene icons and a paged rig-and-bait section. If
 * the spot is not public, the screen ends with RESULT_OK after a short delay. For official spots,
 * choosing a species calls initRigBaits, which rebuilds the ViewPager, its dot indicator and the
 * adapter's selected row. Those share mSpotBean, fishAdapter and fragmentsIndicator.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.RelationViewBean;
import com.dranerio.telrolio.databinding.ActivitySpotEnvBinding;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.explore.weather.WeatherActivity;
import com.dranerio.telrolio.util.CheckPostVisibilityUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.IconTextView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpotEnvActivity extends BaseVMActivity<ActivitySpotEnvBinding, NoViewModel> {

    private FishAdapter fishAdapter;
    /**
     * Dot views for the rig/bait pager; rebuilt by initImageAndIndicator and recolored by
     * changeIndicator.
     */
    List<ImageView> fragmentsIndicator = new ArrayList<>();

    /**
     * Title arrays are indexed by the numeric codes stored on the spot. Their order in
     * allIconTitleArray must match the order in which initScenes fills sceneList: 0 tide, 1 time,
     * 2 experience, 3 season, 4 wind, 5 fitness, 6 berley, 7 technique.
     */
    private final String[] tideArray = {"All tides", "Low tide", "Incoming", "Full tide", "Outgoing", "Any running tides"};
    private final String[] bestTimeArray = {"All day", "Dawn", "Dusk", "After dark", "Dawn & Dusk"};
    private final String[] experienceArray = {"Beginner", "Intermediate", "Advanced"};
    private final String[] seasonArray = {"All year", "Spring", "Summer", "Autumn", "Winter"};
    private final String[] bestWindArray = {"All wind", "S", "N", "W", "E", "NE", "NW", "SE", "SW"};
    private final String[] fitnessArray = {"All fitness levels", "Average fitness", "Reasonable agility", "Very fit & agile"};
    private final String[] berleyArray = {"No", "Yes"};
    private final String[] techniqueArray = {"Boat Fishing", "Bow Fishing", "Commercial Net", "Drag Net",
            "Drift Fishing", "Dropline", "Dropline Trolling", "Float Fishing",
            "Float Rock Fishing", "Fly Fishing", "Handline", "Heavy Rock Fishing",
            "Jigging", "Legering", "Longline Fishing", "Net", "Other Fishing Methods",
            "Plunking", "Popping", "Reef Fishing", "Rock Bottom", "Rock Fishing",
            "Surf Fishing", "Trap", "Trolling", "Trolling High-Speed"};
    private final String[][] allIconTitleArray = {tideArray, bestTimeArray, experienceArray,
            seasonArray, bestWindArray, fitnessArray, berleyArray, techniqueArray};

    /**
     * The icon arrays follow the same category order. A category with a single icon uses that icon
     * for every code.
     */
    private final int[] tideIconArray = {R.drawable.spot_tide_1, R.drawable.spot_tide_2, R.drawable.spot_tide_3,
            R.drawable.spot_tide_4, R.drawable.spot_tide_5, R.drawable.spot_tide_6};
    private final int[] bestTimeIconArray = {R.drawable.spot_time_1, R.drawable.spot_time_2, R.drawable.spot_time_3,
            R.drawable.spot_time_4, R.drawable.spot_time_5};
    private final int[] experienceIconArray = {R.drawable.spot_experience_1, R.drawable.spot_experience_2
            , R.drawable.spot_experience_3};
    private final int[] seasonIconArray = {R.drawable.spot_season_1, R.drawable.spot_season_2, R.drawable.spot_season_3,
            R.drawable.spot_season_4, R.drawable.spot_season_5};
    private final int[] bestWindIconArray = {R.drawable.spot_wind};
    private final int[] fitnessIconArray = {R.drawable.spot_fitness_1, R.drawable.spot_fitness_2,
            R.drawable.spot_fitness_3, R.drawable.spot_fitness_4};
    private final int[] berleyIconArray = {R.drawable.spot_berley};
    private final int[] techniqueIconArray = {R.drawable.spot_technique};
    private final int[][] allIconArray = {tideIconArray, bestTimeIconArray, experienceIconArray,
            seasonIconArray, bestWindIconArray, fitnessIconArray, berleyIconArray, techniqueIconArray};

    FishSpotBean mSpotBean;

    /**
     * Kept in a field so initRigBaits can remove it before adding it again, leaving one listener
     * on the pager after each species change.
     */
    private final ViewPager.OnPageChangeListener indicatorPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            changeIndicator(position);
        }
    };

    public static void launch(Activity activity, FishSpotBean spotBean) {
        // Started for a result, so the caller receives the RESULT_OK that is set when the spot
        // turns out not to be public.
        activity.startActivityForResult(new Intent(activity, SpotEnvActivity.class)
                        .putExtra("spot", spotBean),
                111);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_spot_detail_title), "", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSpotBean = (FishSpotBean) getIntent().getSerializableExtra("spot");
        // Without a spot extra, the screen stays empty and no listener is set.
        if (mSpotBean == null) return;

        CheckPostVisibilityUtil.checkVisibility(mSpotBean.getItemId(), 2, this, (isPublic, state) -> {
            if (isPublic) {
                if (mSpotBean.getEnvPicList().isEmpty()) {
                    mBinding.banner.setVisibility(View.GONE);
                } else {
                    mBinding.banner.setVisibility(View.VISIBLE);
                    mBinding.banner.setImgs(mSpotBean.getEnvPicList(), this);
                }
                // Scene icons are built only for official spots. The same flag decides below
                // whether a tap on a fish rebuilds the rig/bait pager or opens the fish detail
                // screen.
                if (mSpotBean.getOfficial() == 1) {
                    initScenes(mSpotBean);
                }
                if (mSpotBean.getRelationViewsBeanList() != null && mSpotBean.getRelationViewsBeanList().size() > 0) {
                    mBinding.rlvFishes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    fishAdapter = new FishAdapter(mSpotBean.getOfficial() == 1);
                    fishAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (mSpotBean.getOfficial() == 1) {
                            initRigBaits(position, fishAdapter.getItem(position));
                        } else {
                            FishDetailActivity.launch(this, fishAdapter.getItem(position).getFishId());
                        }
                    });
                    fishAdapter.setList(mSpotBean.getRelationViewsBeanList());
                    mBinding.rlvFishes.setAdapter(fishAdapter);

                    if (mSpotBean.getOfficial() == 1) {
                        // The list was checked as non-empty above, so item 0 exists; this
                        // preselects the first species and fills the pager for it.
                        initRigBaits(0, fishAdapter.getItem(0));
                    }
                } else {
                    mBinding.rlvFishes.setVisibility(View.GONE);
                    mBinding.textSpecies.setVisibility(View.GONE);
                }

                mBinding.tvMoreWeather.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        WeatherActivity.launch(SpotEnvActivity.this, mSpotBean.getLatitude(), mSpotBean.getLongitude());
                    }
                });
                mBinding.viewWeather.loadWeather(this, mSpotBean.getLatitude(), mSpotBean.getLongitude(),
                        System.currentTimeMillis());
            } else {
                // When the spot is not public, finishing waits 500 ms on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                }, 500);
            }
        });


    }

    /**
     * Builds the rig and bait beans for one species from parallel semicolon-separated strings. The
     * names and URLs must have at least as many entries as the ids, or the index lookups throw.
     * check is the adapter position and feeds both the highlight and the pager item ids.
     */
    private void initRigBaits(int check, RelationViewBean item) {
        List<DiscoverRigBean> rigList = new ArrayList<>();
        if (StringUtils.isNotEmpty(item.getRigIds())) {//rig
            String[] rigIds = item.getRigIds().split(";");
            String[] rigNames = item.getRigNames().split(";");
            String[] rigUrls = item.getRigUrls().split(";");
            for (int i = 0; i < rigIds.length; i++) {
                DiscoverRigBean rigBean = new DiscoverRigBean();
                rigBean.setRigId(rigIds[i]);
                rigBean.setRigName(rigNames[i]);
                rigBean.setPic(rigUrls[i]);
                rigList.add(rigBean);
            }
        }
        List<DiscoverBaitBean> baitList = new ArrayList<>();
        if (StringUtils.isNotEmpty(item.getBaitIds())) {//baits
            String[] baitIds = item.getBaitIds().split(";");
            String[] baitNames = item.getBaitNames().split(";");
            String[] baitUrls = item.getBaitUrls().split(";");
            for (int i = 0; i < baitIds.length; i++) {
                DiscoverBaitBean baitBean = new DiscoverBaitBean();
                baitBean.setBaitId(baitIds[i]);
                baitBean.setBaitName(baitNames[i]);
                baitBean.setPic(baitUrls[i]);
                baitList.add(baitBean);
            }
        }
        // Number of pages needed for baits at six per page, rounded up: 13 baits give 3 pages, 12
        // give 2, and 0 give 0.
        int fragmentCount;
        if (baitList.size() % 6 != 0) {
            fragmentCount = baitList.size() / 6 + 1;
        } else {
            fragmentCount = baitList.size() / 6;
        }
        List<RigsAndBaits> fragmentList = new ArrayList<>();
        // The page count is the larger of the rig count and the bait page count. With 4 rigs and 7
        // baits there are 4 pages, the last two with no baits. With 2 rigs and 13 baits there are
        // 3 pages, the third with a null rig.
        if (rigList.size() >= fragmentCount) {
            for (int i = 0; i < rigList.size(); i++) {
                RigsAndBaits baitFragment = new RigsAndBaits(rigList.get(i), new ArrayList<>());
                fragmentList.add(baitFragment);
            }
        } else {
            for (int i = 0; i < fragmentCount; i++) {
                if (rigList.size() >= i + 1) {

                    RigsAndBaits baitFragment = new RigsAndBaits(rigList.get(i), new ArrayList<>());
                    fragmentList.add(baitFragment);
                } else {
                    RigsAndBaits baitFragment = new RigsAndBaits(null, new ArrayList<>());
                    fragmentList.add(baitFragment);
                }
            }
        }
        // Pages past the bait page count keep their empty bait list.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i + 1 > fragmentCount) {
                break;
            }
            // Page i gets baits from i*6 up to (i+1)*6, cut at the list end; with 13 baits, page 2
            // gets sublist(12, 13), a single bait.
            if ((i + 1) * 6 > baitList.size()) {
                fragmentList.get(i).getBaits().addAll(baitList.subList(i * 6, baitList.size()));
            } else {
                fragmentList.get(i).getBaits().addAll(baitList.subList(i * 6, (i + 1) * 6));
            }
        }
        // With no rigs and no baits there are no pages, so the section is hidden but the tapped
        // species is still highlighted.
        if (fragmentList.isEmpty()) {
            fishAdapter.setCheck(check);
            mBinding.clFishOfficial.setVisibility(View.GONE);
        } else {
            if (mBinding.viewPagerOfficial.getAdapter() != null) {
                // FragmentPagerAdapter reuses fragments already registered in the FragmentManager
                // for the same item ids, so the adapter below gives each fish its own ids. Clearing
                // the private mAdded and mActive collections is attempted as well; if either field
                // cannot be read, the stack trace is printed and the pager is replaced anyway.
                Class<? extends FragmentManager> clawss = getSupportFragmentManager().getClass();
                try {
                    Field adde = clawss.getDeclaredField("mAdded");
                    adde.setAccessible(true);
                    ((ArrayList<?>) adde.get(getSupportFragmentManager())).clear();
                    Field mActives = clawss.getDeclaredField("mActive");
                    mActives.setAccessible(true);
                    ((Map<?, ?>) mActives.get(getSupportFragmentManager())).clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A new adapter is set on every call, so switching species replaces all pages.
            mBinding.clFishOfficial.setVisibility(View.VISIBLE);
            List<SpotRigBaitFragment> baitFragmentList = new ArrayList<>();
            for (RigsAndBaits spotRigBaitFragment : fragmentList) {
                baitFragmentList.add(SpotRigBaitFragment.newInstance(spotRigBaitFragment));
            }
            mBinding.viewPagerOfficial.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return baitFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return baitFragmentList.size();
                }

                @Override
                public long getItemId(int position) {
                    // Ids combine the species position and page, so fish 2 page 1 gives 2001. They
                    // stay distinct between species while each has fewer than 1000 pages.
                    return check * 1000L + position;
                }

            });
            // The indicator is rebuilt for the new page count, then the listener is attached
            // again, so the dots follow the new pages.
            initImageAndIndicator(baitFragmentList.size());
            mBinding.viewPagerOfficial.removeOnPageChangeListener(indicatorPageListener);
            mBinding.viewPagerOfficial.addOnPageChangeListener(indicatorPageListener);
            fishAdapter.setCheck(check);
        }

    }

    /**
     * Creates one 20x20 px dot per page with a 24 px left margin; the first dot starts selected,
     * and the row is hidden when there are zero or one pages.
     */
    private void initImageAndIndicator(int size) {
        fragmentsIndicator.clear();
        mBinding.llScenesIndicator.removeAllViews();
        if (size <= 1) {
            mBinding.llScenesIndicator.setVisibility(View.GONE);
        } else {
            mBinding.llScenesIndicator.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(this);
            int pic = R.drawable.guide_dot;
            if (i == 0) {
                pic = R.drawable.guide_dot_s;
            }
            iv.setImageResource(pic);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 24;
            iv.setLayoutParams(params);
            fragmentsIndicator.add(iv);
            mBinding.llScenesIndicator.addView(iv);
        }
    }

    /**
     * count is the selected page; only that dot gets the selected drawable, and an out-of-range
     * count leaves all dots unselected.
     */
    private void changeIndicator(int count) {
        for (int i = 0; i < fragmentsIndicator.size(); i++) {
            int pic = R.drawable.guide_dot;
            if (i == count) {
                pic = R.drawable.guide_dot_s;
            }
            fragmentsIndicator.get(i).setImageResource(pic);
        }
    }

    /**
     * Adds one icon-and-text view per non-empty scene code, in category order, replacing any views
     * added before.
     */
    private void initScenes(FishSpotBean spotBean) {
        mBinding.flScenes.removeAllViews();
        List<String> sceneList = new ArrayList<>();
        sceneList.add(spotBean.getTide());
        sceneList.add(spotBean.getBestTime());
        sceneList.add(spotBean.getExperience());
        sceneList.add(spotBean.getSeason());
        sceneList.add(spotBean.getBestWind());
        sceneList.add(spotBean.getFitness());
        sceneList.add(spotBean.getBerley());
        sceneList.add(spotBean.getMethodId());
        for (int i = 0; i < sceneList.size(); i++) {
            IconTextView view = new IconTextView(this);
            String s = sceneList.get(i);
            // An empty code adds no view for that category.
            if (TextUtils.isEmpty(s)) {

            } else if (s.length() != 3) {
                view.setTextDesc(getIconText(i, sceneList.get(i)));
                view.setImageLeft(getIcon(i, sceneList.get(i)));
                mBinding.flScenes.addView(view);
            } else {
                String[] iconStr = s.split(";");
                view.setTextDesc(getIconText(i, sceneList.get(i)));
                view.setImageLeft(getIcon(i, iconStr[0]));
                view.setImageRight(getIcon(i, iconStr[1]));
                // Category 4, the wind, calls setImageGone on its view when its value is a pair.
                if (i == 4) {
                    view.setImageGone();
                }
                mBinding.flScenes.addView(view);
            }
        }
        // The scenes heading is shown only when at least one scene view was added.
        if (mBinding.flScenes.getChildCount() > 0) {
            mBinding.flTextScenes.setVisibility(View.VISIBLE);
        } else {
            mBinding.flTextScenes.setVisibility(View.GONE);
        }
    }

    /**
     * Category 7 always shows the spot's method name instead of a looked-up title. Pairs are
     * joined with a newline for season and with " / " otherwise: "1;3" gives "Low tide / Full
     * tide" for tide and "Spring\nAutumn" for season.
     */
    private String getIconText(int position, String s) {
        if (position == 7) {
            return mSpotBean.getMethodName();
        } else {
            if (s.length() != 3) {
                return allIconTitleArray[position][Integer.valueOf(s)];
            } else {
                String[] strings = s.split(";");
                if (position == 3) {
                    return allIconTitleArray[position][Integer.valueOf(strings[0])] + "\n" + allIconTitleArray[position][Integer.valueOf(strings[1])];
                } else {
                    return allIconTitleArray[position][Integer.valueOf(strings[0])] + " / " + allIconTitleArray[position][Integer.valueOf(strings[1])];
                }
            }
        }
    }

    /**
     * Category 7 always gets the technique icon. Other categories parse s as an integer first, so
     * a non-numeric code throws even when the category has only one icon.
     */
    private int getIcon(int position, String s) {
        if (position == 7) {
            return techniqueIconArray[0];
        } else {
            int pos = Integer.valueOf(s);
            if (allIconArray[position].length == 1) {
                return allIconArray[position][0];
            } else {
                return allIconArray[position][pos];
            }
        }
    }


    /**
     * Species strip. For official spots each row also shows a target marker and an underline for
     * the selected species.
     */
    private static class FishAdapter extends BaseQuickAdapter<RelationViewBean, BaseViewHolder> {
        private boolean isOfficial;

        public FishAdapter(boolean isOfficial) {
            super(R.layout.item_spot_env_fishes);
            this.isOfficial = isOfficial;
        }

        @Override
        protected void convert(BaseViewHolder helper, RelationViewBean item) {
            Glide.with(getContext())
                    .load(item.getFishUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .error(R.drawable.defaultpic_43_s)
                    .into((ImageView) helper.getView(R.id.iv_fish));
            helper.setText(R.id.tv_fish_name, item.getCommonName());
            if (isOfficial) {
                // The target marker shows only when getIsTarget equals "1", and the underline only
                // for the checked item.
                helper.setGone(R.id.tv_is_target, !item.getIsTarget().equals("1"))
                        .setGone(R.id.view_line, !item.isCheck());
            }
        }

        /**
         * Marks only the item at position as checked, or none if position is out of range, then
         * redraws every row.
         */
        public void setCheck(int position) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setCheck(i == position);
            }
            notifyDataSetChanged();
        }
    }
}
