/*
 * Shows catch posts in a hosted SocialChildFragment, filtered either by a search id and type name
 * or by an equipment id. goCatchList and goCatchListWithEquips fill different extras. initData
 * reads the search id and type name, and initToolBar adds a ranking button only when the type is
 * "fish". initView picks the fragment factory from the "from" extra.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.module.explore.ranking.CatchRankingActivity;

public class CatchListActivity extends BaseActivity {
    private String searchId, typeName;
    private String from;

    public static void goCatchList(Activity activity, String searchId, String typeName) {
        Intent intent = new Intent(activity, CatchListActivity.class);
        intent.putExtra("searchId", searchId);
        intent.putExtra("typeName", typeName);
        activity.startActivity(intent);
    }

    public static void goCatchListWithEquips(Activity activity, String equipsId, String fromRef) {
        Intent intent = new Intent(activity, CatchListActivity.class);
        intent.putExtra("from", fromRef);
        intent.putExtra("equipsId", equipsId);
        // An empty type name keeps initToolBar's equals call off a null value and gives the plain
        // title.
        intent.putExtra("typeName", "");
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catch_list;
    }

    @Override
    protected void initData() {
        searchId = getIntent().getStringExtra("searchId");
        typeName = getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initToolBar() {
        // typeName must be non-null here; both launch helpers set it.
        if (typeName.equals("fish")) {
            new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_leaderboard_catches_title), getString(R.string.social_feed_leaderboard_ranking), true)
                    .setRightClick(v -> goRanking());
        } else {
            new CommonTitle(this, getString(R.string.social_feed_leaderboard_catches_title));
        }
    }

    private void goRanking() {
        Intent rankIntent = new Intent(this, CatchRankingActivity.class);
        // searchId is passed on as the fish id, the id that goCatchList received alongside type
        // "fish".
        rankIntent.putExtra("fishId", searchId);
        startActivity(rankIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        FragmentManager fm = getSupportFragmentManager();
        SocialChildFragment fragment = (SocialChildFragment) fm.findFragmentById(R.id.container);
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (fragment == null) {
            SocialChildFragment mSocialChildFragment;
            // Either equipment source uses the equipment-filtered fragment. Any other value,
            // including the null that goCatchList leaves, takes the search-id path; the
            // literal-first equals avoids a null dereference.
            if ("from_equips_catches".equals(from) || "from_backpack_equips_catches".equals(this.from)) {
                String equipsId = getIntent().getStringExtra("equipsId");
                mSocialChildFragment = SocialChildFragment.newInstanceWithEquips(from, equipsId);
            } else {
                mSocialChildFragment = SocialChildFragment.newInstance(false, false, null, 1, null, searchId, typeName);
            }
            fm.beginTransaction()
                    .add(R.id.container, mSocialChildFragment)
                    .commit();
        }
    }
}
