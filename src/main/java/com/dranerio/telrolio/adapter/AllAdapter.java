/*
 * Binds a mixed social feed to RecyclerView rows. Entries of type 5 use a banner layout, and
 * catches (1), spots (2), blogs (3) and life posts (4) share one post layout. Each post bind first
 * resets the shared views to a baseline, then a per-type init method fills that item's own fields
 * and hands author, counter, privacy and cover work to initCommonInfo. Taps go to one optional
 * OnItemClickListener along with the bind-time position and item data, except activity-name taps,
 * which open the activity screen directly. Two flags set from outside, recent and from-profile,
 * are read during binding and change how the header and follow button look.
 */
package com.dranerio.telrolio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.DisplayUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.NoScrollTextView;
import com.dranerio.telrolio.view.SmartTextView;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holders come from two private classes, so each bind casts the generic holder to the class that
 * matches the view type chosen for the item.
 */
public class AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter therefore reads
     * that same list, and adding or removing entries there changes what getItemCount and the binds
     * see.
     */
    private List<DynamicDataBean> mDynamicDataBeanList = new ArrayList<>();
    /**
     * Optional. Every forwarding handler checks it for null at tap time, so it can be set or
     * swapped after rows are already bound.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Passed to each row's header inside initCommonInfo.
     */
    private boolean isRecent;//是否按照最近来展示，发布时间
    /**
     * When true, initCommonInfo puts the follow view into status 2 for every row, whatever the
     * author or login state.
     */
    private boolean isFromUserUserInfo = false;//是否来自个人主页

    /**
     * Keeps the given list by reference rather than copying it. The context is used for inflation,
     * Glide loads, dp conversion and drawable lookup.
     */
    public AllAdapter(Context context, List<DynamicDataBean> mDynamicDataBeanList) {
        this.context = context;
        this.mDynamicDataBeanList = mDynamicDataBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 5 maps to view type 0 (banner layout), and every other type, including values
        // outside 1 to 5, maps to view type 1 (post layout). For example, an item of type 3 gets
        // view type 1 and therefore a ViewHolderPost.
        return mDynamicDataBeanList.get(position).getType() == 5 ? 0 : 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies its layout params.
        if (viewType == 0) {
            return new ViewHolderBanner(LayoutInflater.from(context).inflate(R.layout.item_social, parent, false));
        } else {
            return new ViewHolderPost(LayoutInflater.from(context).inflate(R.layout.item_social_child, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binding branches on the item's type, not on the holder's view type. The casts below only
        // succeed because getItemViewType sends type 5 to banners and every other type to posts.
        DynamicDataBean mDynamicDataBean = mDynamicDataBeanList.get(position);

        // For spots, a spot visibility of 1 hides the share icon. This is not the final state: the
        // baseline reset below makes the icon visible again for every non-banner type, and
        // initCommonInfo's visibility switch sets it last.
        if (mDynamicDataBean.getType() == 2) {
            ((ViewHolderPost) holder).img_social_share.setVisibility(mDynamicDataBean.getFishingSpot().getVisibility() == 1 ? View.GONE : View.VISIBLE);
        } else {
            if (mDynamicDataBean.getType() != 5) {
                ((ViewHolderPost) holder).img_social_share.setVisibility(View.VISIBLE);
            }
        }
        // Holders are reused across the four post types, so each post bind first restores a
        // baseline. Video, photo grid, blog tag, catch extras, YouTube tip and location text are
        // cleared, cover, shadow and title are shown, and the cover ratio returns to 0.52 until
        // initCommonInfo sets the type's own ratio.
        if (mDynamicDataBean.getType() != 5) {
            ((ViewHolderPost) holder).iv_map_center.setVisibility(mDynamicDataBean.getType() == 2 ? View.VISIBLE : View.GONE);
            ((ViewHolderPost) holder).ll_spot_point.setVisibility(mDynamicDataBean.getType() == 2 ? View.VISIBLE : View.GONE);

            ((ViewHolderPost) holder).surface_video.setVisibility(View.GONE);
            ((ViewHolderPost) holder).img_video_play.setVisibility(View.GONE);
            ((ViewHolderPost) holder).ry_life_photo.setVisibility(View.GONE);
            ((ViewHolderPost) holder).img_social_share.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).img_social_photo.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).img_shadow.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).tv_social_title.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).tv_blog_type.setVisibility(View.GONE);
            ((ViewHolderPost) holder).tv_catch_spot_privacy.setVisibility(View.GONE);
            ((ViewHolderPost) holder).iv_catch_detail.setVisibility(View.GONE);
            ((ViewHolderPost) holder).iv_spot_env.setVisibility(View.GONE);
            ((ViewHolderPost) holder).tvCatchLocation.setText("");
            ((ViewHolderPost) holder).tv_youtube_tips.setVisibility(View.GONE);
            ((ViewHolderPost) holder).img_social_photo.setPercent(0.52f);
        }

        // A post item with a type outside 1 to 5 gets only the baseline reset and no data or
        // handlers from this bind. Its views keep whatever listeners an earlier bind of the same
        // holder left on them.
        if (mDynamicDataBean.getType() == 1) {
            initCatch(mDynamicDataBean, holder, position);
        } else if (mDynamicDataBean.getType() == 2) {
            initPost(mDynamicDataBean, holder, position);
        } else if (mDynamicDataBean.getType() == 3) {
            initBlog(mDynamicDataBean, holder, position);
        } else if (mDynamicDataBean.getType() == 4) {
            initLife(mDynamicDataBean, holder, position);
        } else if (mDynamicDataBean.getType() == 5) {
            initBanner(mDynamicDataBean, holder, position);
        }
    }

    /**
     * Binds a catch: topic text, activity label, photo grid, location line, detail and
     * spot-privacy buttons, then shared info and every click handler. Each handler closes over
     * this bean and the position of this bind.
     */
    private void initCatch(DynamicDataBean mDynamicDataBean, RecyclerView.ViewHolder holder, int position) {
        // Catches show a photo grid instead of the single cover, so the cover, its shadow and the
        // title are hidden. The topic span text is built twice, once for the text and once to
        // decide visibility.
        FishCatchBean fishCatchBean = mDynamicDataBean.getFishCatches();
        ((ViewHolderPost) holder).img_video_play.setVisibility(View.GONE);
        ((ViewHolderPost) holder).img_social_photo.setVisibility(View.GONE);
        ((ViewHolderPost) holder).img_shadow.setVisibility(View.GONE);
        ((ViewHolderPost) holder).tv_social_title.setVisibility(View.GONE);

        ((ViewHolderPost) holder).tv_catch_info.setText(AppUtil.getAllListSpanText(context, fishCatchBean.getTopicList(), fishCatchBean));
        ((ViewHolderPost) holder).tv_catch_info.setVisibility(TextUtils.isEmpty(AppUtil.getAllListSpanText(context, fishCatchBean.getTopicList(), fishCatchBean)) ? View.GONE : View.VISIBLE);
        ((ViewHolderPost) holder).tv_activity_name.setVisibility(TextUtils.isEmpty(fishCatchBean.getActivityId()) ? View.GONE : View.VISIBLE);
        ((ViewHolderPost) holder).tv_activity_name.setText(fishCatchBean.getActivityName());
        //多图片
        ((ViewHolderPost) holder).ry_life_photo.setVisibility(View.VISIBLE);
        // Grid order is group photos, then one length picture, then one weight picture, then other
        // pictures. For group photos "a,b", an empty length picture with small length picture "s",
        // weight picture "w" and other pictures ["o"], the list becomes a, b, s, w, o.
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(fishCatchBean.getGroupPhotos())) {
            // String.split drops trailing empty pieces, so "a,b," yields two entries. An inner
            // empty piece, as in "a,,b", stays in the list as an empty string.
            list.addAll(Arrays.asList(fishCatchBean.getGroupPhotos().split(",")));
        }
        // The full-size length picture wins, and the small one is used only when the full one is
        // empty, so at most one length picture is added.
        if (StringUtils.isNotEmpty(fishCatchBean.getLenPic())) {
            list.add(fishCatchBean.getLenPic());
        } else {
            if (StringUtils.isNotEmpty(fishCatchBean.getSmallLenPic())) {
                list.add(fishCatchBean.getSmallLenPic());
            }
        }
        // Weight follows the same fallback: at most one weight picture, with full size preferred.
        if (StringUtils.isNotEmpty(fishCatchBean.getWeightPic())) {
            list.add(fishCatchBean.getWeightPic());
        } else {
            if (StringUtils.isNotEmpty(fishCatchBean.getSmallWeightPic())) {
                list.add(fishCatchBean.getSmallWeightPic());
            }
        }
        // A null list of other pictures is skipped, and an empty one adds nothing.
        if (fishCatchBean.getOtherPictures() != null) {
            list.addAll(fishCatchBean.getOtherPictures());
        }
        ((ViewHolderPost) holder).ry_life_photo.setAdapter(new NineAdapter(context, list, ((ViewHolderPost) holder).ry_life_photo));
        ((ViewHolderPost) holder).tvCatchLocation.setText(fishCatchBean.getCity() + "," + fishCatchBean.getState() + "," + fishCatchBean.getCountry());
        ((ViewHolderPost) holder).iv_catch_detail.setVisibility(View.VISIBLE);
        ((ViewHolderPost) holder).iv_catch_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Detail taps pass the whole catch bean rather than an id.
                    onItemClickListener.onWatchCatchDetail(position, fishCatchBean);
                }
            }
        });
        // The spot privacy label appears only when the catch is linked to a spot id. It shows the
        // spot's visibility, not the catch's own visibility, which initCommonInfo handles
        // separately.
        if (StringUtils.isNotEmpty(fishCatchBean.getFishingSpotId())) {
            ((ViewHolderPost) holder).tv_catch_spot_privacy.setVisibility(View.VISIBLE);
            switch (fishCatchBean.getFishingSpotVisibility()) {
                case 1://仅粉丝可见
                    ((ViewHolderPost) holder).tv_catch_spot_privacy.setText(R.string.social_feed_visible_followers);
                    break;
                case 2://所有人可见
                    ((ViewHolderPost) holder).tv_catch_spot_privacy.setText(R.string.social_privacy_everyone);
                    break;
                case 3://仅自己可见
                    ((ViewHolderPost) holder).tv_catch_spot_privacy.setText(R.string.social_privacy_privacy);
                    break;
                // Any value outside 1 to 3, including 0, falls back to the everyone label.
                default:
                    ((ViewHolderPost) holder).tv_catch_spot_privacy.setText(R.string.social_privacy_everyone);
                    break;
            }
            ((ViewHolderPost) holder).tv_catch_spot_privacy.setOnClickListener(view -> {
                // This listener is set only in the spot-linked branch. In the other branch the
                // label is hidden but keeps any listener an earlier bind gave it.
                if (onItemClickListener != null) {
                    onItemClickListener.onWatchCatchSpot(position, fishCatchBean);
                }
            });
        } else {
            ((ViewHolderPost) holder).tv_catch_spot_privacy.setVisibility(View.GONE);
        }
        // Catches pass ratio 0 and an empty cover because the cover view is hidden, and with type
        // 1 initCommonInfo skips the cover load. The hot tag shows when the catch is marked better
        // or the feed entry is auto-hot, and privacy comes from the catch visibility.
        initCommonInfo(1, holder, 0, fishCatchBean.getCustomerHeader(), fishCatchBean.getCreateDate(), fishCatchBean.getThumbsNum(), fishCatchBean.getCommentNum(), "", fishCatchBean.getIsBetter() == 1 || mDynamicDataBean.getAutoHot() == 1, fishCatchBean.getCommentDate(), fishCatchBean.isIsThumb(), fishCatchBean.isIsFavorites(), fishCatchBean.getCatchesVisibility());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Row taps send the item id plus the whole feed entry. The hidden cover gets
                    // the same handler just below.
                    onItemClickListener.onItemClick(position, fishCatchBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_photo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishCatchBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).llComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Comment taps add the feed type to the item id and entry.
                    onItemClickListener.onComment(position, fishCatchBean.getItemId(), mDynamicDataBean.getType(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Shares with type code 1 and the raw comma-joined group photo string as the
                    // picture argument. The item id fills both id slots.
                    onItemClickListener.onShare(position, fishCatchBean.getItemId(), fishCatchBean.getCustomerHeader().getFullName(), fishCatchBean.getGroupPhotos(), 1, fishCatchBean.getItemId());
                }
            }
        });
        ((ViewHolderPost) holder).img_social_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the like state as it was at bind time together with the like icon
                    // view. Until the row is bound again, repeated taps report that same state.
                    onItemClickListener.onLike(position, fishCatchBean.getItemId(), mDynamicDataBean.getType(), fishCatchBean.isIsThumb(), ((ViewHolderPost) holder).img_social_like);
                }
            }
        });
        ((ViewHolderPost) holder).img_post_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The more button sends the author's id and name with the item's favorite
                    // state and feed type.
                    onItemClickListener.onShowOperation(position, fishCatchBean.getCustomerHeader().getCustomerId(), fishCatchBean.getItemId(), fishCatchBean.isIsFavorites(), mDynamicDataBean.getType(), fishCatchBean.getCustomerHeader().getFullName());
                }
            }
        });
        ((ViewHolderPost) holder).tv_activity_name.setOnClickListener(v -> {
            // Opens the activity screen directly, without the listener. Earlier in this method the
            // label is made visible only when the activity id is non-empty.
            ActivityDetailActivity.launch(context, fishCatchBean.getActivityId());
        });
        ((ViewHolderPost) holder).mFollowView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Follow taps send the author id and the row's FollowView.
                    onItemClickListener.onFollow(position, mDynamicDataBean.getType(), fishCatchBean.getCustomerHeader().getCustomerId(), ((ViewHolderPost) holder).mFollowView);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_collect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // For catches the second id is the catch id; the other types pass their spot,
                    // experience or item id in this slot.
                    onItemClickListener.onCollect(position, fishCatchBean.getItemId(), fishCatchBean.getCatchesId(), mDynamicDataBean.getType(), fishCatchBean.isIsFavorites());
                }
            }
        });
    }

    /**
     * Binds a spot: environment button, rating row, map-center visibility icon, location title and
     * a single cover picture, then shared info and handlers.
     */
    private void initPost(DynamicDataBean mDynamicDataBean, RecyclerView.ViewHolder holder, int position) {
        FishSpotBean fishSpotBean = mDynamicDataBean.getFishingSpot();
        ((ViewHolderPost) holder).iv_spot_env.setVisibility(View.VISIBLE);
        ((ViewHolderPost) holder).iv_spot_env.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Environment taps pass the whole spot bean.
                    onItemClickListener.onWatchSpotEnv(position, fishSpotBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_video_play.setVisibility(View.GONE);
        ((ViewHolderPost) holder).tv_activity_name.setVisibility(View.GONE);
        // A null or zero score hides the rating row. Any other score is halved onto the five-star
        // bar and shown unchanged as text.
        if (fishSpotBean.getRankingPoints() == null || fishSpotBean.getRankingPoints() == 0) {
            ((ViewHolderPost) holder).ll_spot_point.setVisibility(View.GONE);
        } else {

            Log.d("AllAdapter", "initPost: " + fishSpotBean.getRankingPoints() / 2.0f);
            // Halved scores from 4.7 up to but not including 5.0, that is raw scores from 9.4 up
            // to but not including 10, are lowered by 0.2 on the bar. A raw 9 halves to 4.5 and
            // shows as 4.5; a raw 10 halves to 5.0 but fails the under-10 test, so the bar shows
            // 5.0.
            if (fishSpotBean.getRankingPoints() / 2.0f >= 4.7 && fishSpotBean.getRankingPoints() < 10) {
                ((ViewHolderPost) holder).rating_spot.setRating((float) ((fishSpotBean.getRankingPoints() / 2.0f) - 0.2));
                Log.d("AllAdapter", "initPosted: " + (float) ((fishSpotBean.getRankingPoints() / 2.0f) - 0.2));
            } else {
                ((ViewHolderPost) holder).rating_spot.setRating(fishSpotBean.getRankingPoints() / 2.0f);
            }
            ((ViewHolderPost) holder).tv_spot_points.setText(fishSpotBean.getRankingPoints() + "");
        }
        ((ViewHolderPost) holder).iv_map_center.setImageResource(AppUtil.getMySpotItemVisibilityIcon(fishSpotBean.getVisibility()));
        ((ViewHolderPost) holder).tv_catch_info.setText(AppUtil.getSpotSpanText(context, fishSpotBean));
        ((ViewHolderPost) holder).tv_catch_info.setVisibility(!TextUtils.isEmpty(AppUtil.getSpotSpanText(context, fishSpotBean)) ? View.VISIBLE : View.GONE);
        // The spot title is the location joined as city, state, country with the spot icon. A null
        // part prints as the word null through string concatenation.
        setTitle(2, ((ViewHolderPost) holder).tv_social_title, fishSpotBean.getCity() + "," + fishSpotBean.getState() + "," + fishSpotBean.getCountry());
        // Only the first of the other pictures becomes the cover. The list is dereferenced
        // directly, so it must not be null.
        if (fishSpotBean.getOtherPictures().size() > 0) {
            Glide.with(context).load(fishSpotBean.getOtherPictures().get(0)).placeholder(R.drawable.ic_default_pl43).error(R.drawable.ic_default_pl43).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(((ViewHolderPost) holder).img_social_photo);
        } else {
            // With no pictures, pending Glide work on the recycled view is cleared first, so a
            // late load from an earlier bind cannot replace the placeholder.
            Glide.with(context).clear(((ViewHolderPost) holder).img_social_photo);
            ((ViewHolderPost) holder).img_social_photo.setImageResource(R.drawable.ic_default_pl43);
        }
        // Spots use cover ratio 0.46 and an empty cover string. With type 2, initCommonInfo does
        // not reload the cover, so the image chosen just above stays.
        initCommonInfo(2, holder, 0.46f, fishSpotBean.getCustomerHeader(), fishSpotBean.getCreateDate(), fishSpotBean.getThumbsNum(), fishSpotBean.getCommentNum(), "", fishSpotBean.getIsBetter() == 1 || mDynamicDataBean.getAutoHot() == 1, fishSpotBean.getCommentDate(), fishSpotBean.isIsThumb(), fishSpotBean.isIsFavorites(), fishSpotBean.getVisibility());
        ((ViewHolderPost) holder).itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishSpotBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_photo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishSpotBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).llComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onComment(position, fishSpotBean.getItemId(), mDynamicDataBean.getType(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The share picture is the first other picture, or an empty string when there
                    // are none; the type code is 2.
                    onItemClickListener.onShare(position, fishSpotBean.getItemId(), fishSpotBean.getCustomerHeader().getFullName(), fishSpotBean.getOtherPictures().size() > 0 ? fishSpotBean.getOtherPictures().get(0) : "", 2, fishSpotBean.getItemId());
                }
            }
        });
        ((ViewHolderPost) holder).img_social_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLike(position, fishSpotBean.getItemId(), mDynamicDataBean.getType(), fishSpotBean.isIsThumb(), ((ViewHolderPost) holder).img_social_like);
                }
            }
        });
        ((ViewHolderPost) holder).img_post_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShowOperation(position, fishSpotBean.getCustomerHeader().getCustomerId(), fishSpotBean.getItemId(), fishSpotBean.isIsFavorites(), mDynamicDataBean.getType(), fishSpotBean.getCustomerHeader().getFullName());
                }
            }
        });
        ((ViewHolderPost) holder).mFollowView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFollow(position, mDynamicDataBean.getType(), fishSpotBean.getCustomerHeader().getCustomerId(), ((ViewHolderPost) holder).mFollowView);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_collect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The spot id goes in the second id slot.
                    onItemClickListener.onCollect(position, fishSpotBean.getItemId(), fishSpotBean.getSpotId(), mDynamicDataBean.getType(), fishSpotBean.isIsFavorites());
                }
            }
        });
    }

    /**
     * Binds a blog: title with the article icon, feature-name tag and topic text. The cover comes
     * from initCommonInfo, which loads coverPic for types above 2.
     */
    private void initBlog(DynamicDataBean mDynamicDataBean, RecyclerView.ViewHolder holder, int position) {
        FishBlogBean fishBlogBean = mDynamicDataBean.getFishingExperience();
        ((ViewHolderPost) holder).img_video_play.setVisibility(View.GONE);
        // Blogs keep the baseline's visible cover, shadow and title.
        setTitle(3, ((ViewHolderPost) holder).tv_social_title, fishBlogBean.getTitle());
        ((ViewHolderPost) holder).tv_activity_name.setVisibility(View.GONE);
        ((ViewHolderPost) holder).tv_blog_type.setVisibility(View.VISIBLE);
        ((ViewHolderPost) holder).tv_blog_type.setText(fishBlogBean.getFeatureName());
        ((ViewHolderPost) holder).tv_catch_info.setText(AppUtil.getAllListSpanText(context, fishBlogBean.getTopicList()));
        ((ViewHolderPost) holder).tv_catch_info.setVisibility(!TextUtils.isEmpty(AppUtil.getAllListSpanText(context, fishBlogBean.getTopicList())) ? View.VISIBLE : View.GONE);
        // Blog rows use cover ratio 0.56 and pass the cover picture for initCommonInfo to load
        // with the default placeholder.
        initCommonInfo(3, holder, 0.56f, fishBlogBean.getCustomerHeader(), fishBlogBean.getCreateDate(), fishBlogBean.getThumbsNum(), fishBlogBean.getCommentNum(), fishBlogBean.getCoverPic(), fishBlogBean.getIsBetter() == 1 || mDynamicDataBean.getAutoHot() == 1, fishBlogBean.getCommentDate(), fishBlogBean.isIsThumb(), fishBlogBean.isIsFavorites(), fishBlogBean.getVisibility());
        ((ViewHolderPost) holder).llComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onComment(position, fishBlogBean.getItemId(), mDynamicDataBean.getType(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishBlogBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_photo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishBlogBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Type code 3, shared with the blog cover picture.
                    onItemClickListener.onShare(position, fishBlogBean.getItemId(), fishBlogBean.getCustomerHeader().getFullName(), fishBlogBean.getCoverPic(), 3, fishBlogBean.getItemId());
                }
            }
        });
        ((ViewHolderPost) holder).img_social_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLike(position, fishBlogBean.getItemId(), mDynamicDataBean.getType(), fishBlogBean.isIsThumb(), ((ViewHolderPost) holder).img_social_like);
                }
            }
        });
        ((ViewHolderPost) holder).img_post_more.setOnClickListener(view -> {
            // Unlike the other blog handlers, this one is a plain lambda rather than an
            // OnMultiClickListener.
            if (onItemClickListener != null) {
                onItemClickListener.onShowOperation(position, fishBlogBean.getCustomerHeader().getCustomerId(), fishBlogBean.getItemId(), fishBlogBean.isIsFavorites(), mDynamicDataBean.getType(), fishBlogBean.getCustomerHeader().getFullName());
            }

        });
        ((ViewHolderPost) holder).mFollowView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFollow(position, mDynamicDataBean.getType(), fishBlogBean.getCustomerHeader().getCustomerId(), ((ViewHolderPost) holder).mFollowView);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_collect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The experience id goes in the second id slot.
                    onItemClickListener.onCollect(position, fishBlogBean.getItemId(), fishBlogBean.getExperienceId(), mDynamicDataBean.getType(), fishBlogBean.isIsFavorites());
                }
            }
        });
    }

    /**
     * Binds a life post, which shows either a video cover with a play button or a photo grid,
     * depending on hasVideo.
     */
    private void initLife(DynamicDataBean mDynamicDataBean, RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderPost) holder).img_shadow.setVisibility(View.GONE);
        ((ViewHolderPost) holder).tv_social_title.setVisibility(View.GONE);
        // The title and its shadow stay hidden for life posts. Topic visibility below is read back
        // from the text just set on the view.
        FishLifeBean fishLifeBean = mDynamicDataBean.getDistributionOther();
        ((ViewHolderPost) holder).tv_activity_name.setVisibility(TextUtils.isEmpty(fishLifeBean.getActivityId()) ? View.GONE : View.VISIBLE);
        ((ViewHolderPost) holder).tv_activity_name.setText(fishLifeBean.getActivityName());
        ((ViewHolderPost) holder).tv_catch_info.setText(AppUtil.getLifeSpanText(context, fishLifeBean));
        ((ViewHolderPost) holder).tv_catch_info.setVisibility(TextUtils.isEmpty(((ViewHolderPost) holder).tv_catch_info.getText()) ? View.GONE : View.VISIBLE);

        // The cover ratio is 0.5625, which equals 9/16, for YouTube links; otherwise AppUtil
        // derives it from the first picture, which reads index 0, so pictures must not be empty.
        // The video thumbnail is passed as cover and loaded by initCommonInfo because type 4 is
        // above 2, even when the no-video branch below then hides the cover.
        initCommonInfo(4, holder, fishLifeBean.isYouTubeLink() ? 0.5625f : AppUtil.getVideoImgPercent(fishLifeBean.getPictures().get(0)), fishLifeBean.getCustomerHeader(), fishLifeBean.getCreateDate(), fishLifeBean.getThumbsNum(), fishLifeBean.getCommentNum(), fishLifeBean.getVideoThumb(), fishLifeBean.getIsBetter() == 1 || mDynamicDataBean.getAutoHot() == 1, fishLifeBean.getCommentDate(), fishLifeBean.isIsThumb(), fishLifeBean.isIsFavorites(), fishLifeBean.getVisibility());
        //判断有没有video，有视频展示点击放视屏的，
        if (fishLifeBean.hasVideo()) {
            ((ViewHolderPost) holder).tv_youtube_tips.setVisibility(fishLifeBean.isYouTubeLink() ? View.VISIBLE : View.GONE);
            ((ViewHolderPost) holder).img_video_play.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).img_video_play.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickListener != null) {
                        // The play icon and a tap on the cover both send the bean and the cover
                        // view to onVideoPlay.
                        onItemClickListener.onVideoPlay(position, fishLifeBean, ((ViewHolderPost) holder).img_social_photo);
                    }
                }
            });
            ((ViewHolderPost) holder).img_social_photo.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onVideoPlay(position, fishLifeBean, ((ViewHolderPost) holder).img_social_photo);
                    }
                }
            });
        } else {
            ((ViewHolderPost) holder).surface_video.setVisibility(View.GONE);
            ((ViewHolderPost) holder).img_video_play.setVisibility(View.GONE);
            ((ViewHolderPost) holder).progressBar.setVisibility(View.GONE);
            ((ViewHolderPost) holder).ry_life_photo.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).img_social_photo.setVisibility(View.GONE);
            ((ViewHolderPost) holder).ry_life_photo.setAdapter(new NineAdapter(context, fishLifeBean.getPictures(), ((ViewHolderPost) holder).ry_life_photo));
        }
        ((ViewHolderPost) holder).tv_activity_name.setOnClickListener(v -> {
            // Like the catch label, this opens the activity screen without going through the
            // listener.
            ActivityDetailActivity.launch(context, fishLifeBean.getActivityId());
        });
        ((ViewHolderPost) holder).itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, fishLifeBean.getItemId(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).llComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onComment(position, fishLifeBean.getItemId(), mDynamicDataBean.getType(), mDynamicDataBean);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLike(position, fishLifeBean.getItemId(), mDynamicDataBean.getType(), fishLifeBean.isIsThumb(), ((ViewHolderPost) holder).img_social_like);
                }
            }
        });
        ((ViewHolderPost) holder).img_social_collect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Life posts pass the item id in both id slots.
                    onItemClickListener.onCollect(position, fishLifeBean.getItemId(), fishLifeBean.getItemId(), mDynamicDataBean.getType(), fishLifeBean.isIsFavorites());
                }

            }
        });
        ((ViewHolderPost) holder).mFollowView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFollow(position, mDynamicDataBean.getType(), fishLifeBean.getCustomerHeader().getCustomerId(), ((ViewHolderPost) holder).mFollowView);
                }
            }
        });
        ((ViewHolderPost) holder).img_post_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShowOperation(position, fishLifeBean.getCustomerHeader().getCustomerId(), fishLifeBean.getItemId(), fishLifeBean.isIsFavorites(), mDynamicDataBean.getType(), fishLifeBean.getCustomerHeader().getFullName());
                }
            }
        });
        ((ViewHolderPost) holder).img_social_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Type code 4. The first picture is read directly, so this handler expects a
                    // non-empty picture list.
                    onItemClickListener.onShare(position, fishLifeBean.getItemId(), fishLifeBean.getCustomerHeader().getFullName(), fishLifeBean.getPictures().get(0), 4, fishLifeBean.getItemId());
                }
            }
        });
    }

    /**
     * Binds a banner: top margin, close button, picture and its two taps.
     */
    private void initBanner(DynamicDataBean mDynamicDataBean, RecyclerView.ViewHolder holder, int position) {
        // Only position 0 gets an 8dp top margin. Other positions set it back to 0 because a
        // recycled banner holder may still carry the margin from position 0. The cast assumes the
        // parent supplies margin-type layout params.
        if (position == 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            marginLayoutParams.topMargin = DisplayUtil.dip2px(context, 8);
            holder.itemView.setLayoutParams(marginLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            holder.itemView.setLayoutParams(marginLayoutParams);
        }
        ((ViewHolderBanner) holder).img_close_banner.setVisibility(TextUtils.isEmpty(SpUtil.getCustomerId()) ? View.GONE : View.VISIBLE);
        // The banner picture is loaded with full disk caching and a placeholder but, unlike the
        // spot cover, no error drawable.
        Glide.with(context)
                .load(mDynamicDataBean.getBannerView().getPic())
                .placeholder(R.drawable.defaultpic_51_s)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(((ViewHolderBanner) holder).img_social_banner);
        ((ViewHolderBanner) holder).img_close_banner.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Reports only the bind-time position; the adapter itself does not remove the
                // entry.
                onItemClickListener.onDeleteBanner(position);
            }
        });
        ((ViewHolderBanner) holder).img_social_banner.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onBannerInfo(mDynamicDataBean.getBannerView());
            }
        });

    }

    /**
     * Fills the parts shared by the four post types: time, header, cover ratio, like, hot and
     * collect icons, counters, follow status, optional cover load, header tap and privacy row. It
     * runs after the type-specific setup, and its visibility switch overwrites any share icon
     * state set before it.
     */
    private void initCommonInfo(int type, RecyclerView.ViewHolder holder, float percent, DiscoverPeopleBean fishingIncentivesDataBean, long CreateDate, int thumbsNum, int commentNum, String coverPic, boolean isBetter, long commentDate, boolean isThumb, boolean isFavorites, int visibility) {
        ((ViewHolderPost) holder).tv_post_time.setText(TimeUtil.getPostListTime(CreateDate));
        ((ViewHolderPost) holder).headerView.initCustomHeaderView(false, fishingIncentivesDataBean, CreateDate, commentDate, isRecent);
        // The name block inside the header gets 12dp end and 10dp start margins on every bind. The
        // cast assumes that block's params are RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ViewHolderPost) holder).headerView.findViewById(R.id.ll_info_name).getLayoutParams();
        layoutParams.setMarginEnd(LengthUtil.dp2px(context, 12));
        layoutParams.setMarginStart(LengthUtil.dp2px(context, 10));
        ((ViewHolderPost) holder).headerView.findViewById(R.id.ll_info_name).setLayoutParams(layoutParams);
        ((ViewHolderPost) holder).img_social_photo.setPercent(percent);
        ((ViewHolderPost) holder).img_social_like.setImageResource(isThumb ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
        ((ViewHolderPost) holder).img_social_hot.setImageResource(isBetter ? R.drawable.tag_hot : 0);
        ((ViewHolderPost) holder).tv_social_comment_number.setText(commentNum < 1 ? "" : AppUtil.likeCountConvert(commentNum));
        ((ViewHolderPost) holder).tv_social_like_number.setText(thumbsNum >= 1 ? AppUtil.likeCountConvert(thumbsNum) : "");
        ((ViewHolderPost) holder).img_social_collect.setImageResource(isFavorites ? R.drawable.ic_icon_collect_list_on : R.drawable.ic_icon_collect_list);
        ((ViewHolderPost) holder).mFollowView.setStatus(isFromUserUserInfo || !SpUtil.getInstance().getLoginState() || fishingIncentivesDataBean.getCustomerId().equals(SpUtil.getCustomerId()) || fishingIncentivesDataBean.isIsFocus() ? 2 : 1);
        // Only blogs (3) and life posts (4) load the cover here. Catches hide the cover and spots
        // load their own, so their empty cover string is never used.
        if (type > 2) {
            Glide.with(context).load(coverPic).placeholder(R.drawable.ic_default_pl43).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(((ViewHolderPost) holder).img_social_photo);
        }
        ((ViewHolderPost) holder).headerView.setOnHeaderClick(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserInfo(fishingIncentivesDataBean.getCustomerId());
            }
        });
        // Visibility 2 and any unknown value show the share icon and hide the privacy row. Values
        // 1 and 3 show the row with the follower or lock icon and hide share.
        switch (visibility) {
            case 2://所有人可见
            default:
                ((ViewHolderPost) holder).img_social_share.setVisibility(View.VISIBLE);
                ((ViewHolderPost) holder).llPrivacy.setVisibility(View.GONE);
                break;
            case 1://仅粉丝可见
                ((ViewHolderPost) holder).llPrivacy.setVisibility(View.VISIBLE);
                ((ViewHolderPost) holder).ivPraStatus.setImageResource(R.drawable.ic_pra_follow_12);
                ((ViewHolderPost) holder).img_social_share.setVisibility(View.GONE);
                break;
            case 3://仅自己可见
                ((ViewHolderPost) holder).llPrivacy.setVisibility(View.VISIBLE);
                ((ViewHolderPost) holder).ivPraStatus.setImageResource(R.drawable.ic_pra_lock_12);
                ((ViewHolderPost) holder).img_social_share.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so the result reflects that list at call time.
        return mDynamicDataBeanList.size();
    }

    /**
     * Banner row views, looked up once when the holder is created.
     */
    private class ViewHolderBanner extends RecyclerView.ViewHolder {
        private ImageView img_social_banner, img_close_banner;

        private ViewHolderBanner(View itemView) {
            super(itemView);
            img_social_banner = (ImageView) itemView.findViewById(R.id.img_social_banner);
            img_close_banner = (ImageView) itemView.findViewById(R.id.img_close_banner);
        }
    }

    /**
     * One holder serves catches, spots, blogs and life posts; each bind toggles its views'
     * visibility per type.
     */
    private class ViewHolderPost extends RecyclerView.ViewHolder {
        private CustomHeaderView headerView;
        private TextView tv_post_time, tv_social_like_number, tv_social_comment_number, tv_social_title;
        private MyTextView tv_activity_name;
        private NoScrollTextView tv_catch_info;
        private ImageView img_social_like, img_social_hot, img_post_more, img_social_collect, img_video_play;
        private ScaleImageView img_social_photo;
        private View img_shadow;
        private ImageView img_social_share;

        private LinearLayout llComment, ll_spot_point;
        private SurfaceView surface_video;
        private ProgressBar progressBar;
        private NineImageLayout ry_life_photo;
        private MyTextView tv_follow;
        private TextView tv_blog_type;
        private TextView tv_catch_spot_privacy;
        private SmartTextView tvCatchLocation;
        private ImageView iv_catch_detail;
        private ImageView iv_spot_env;
        private ImageView iv_map_center;
        private RatingBar rating_spot;
        private TextView tv_spot_points;
        private TextView tv_youtube_tips;

        private LinearLayout llPrivacy;
        private ImageView ivPraStatus;
        private TextView tvPraStatus;
        private FollowView mFollowView;

        private ViewHolderPost(View itemView) {
            super(itemView);
            img_shadow = itemView.findViewById(R.id.img_shadow);
            ry_life_photo = (NineImageLayout) itemView.findViewById(R.id.ry_life_photo);
            tv_activity_name = (MyTextView) itemView.findViewById(R.id.tv_activity_name);
            headerView = (CustomHeaderView) itemView.findViewById(R.id.headerView);
            img_post_more = (ImageView) itemView.findViewById(R.id.img_post_more);
            tv_catch_info = (NoScrollTextView) itemView.findViewById(R.id.tv_catch_info);
            img_social_photo = (ScaleImageView) itemView.findViewById(R.id.img_social_photo);
            img_social_hot = (ImageView) itemView.findViewById(R.id.img_social_hot);
            img_social_like = (ImageView) itemView.findViewById(R.id.img_social_like);
            tv_social_like_number = (TextView) itemView.findViewById(R.id.tv_social_like_number);
            img_social_share = (ImageView) itemView.findViewById(R.id.img_social_share);
            tv_social_comment_number = (TextView) itemView.findViewById(R.id.tv_social_comment_number);
            llComment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            tv_social_title = (TextView) itemView.findViewById(R.id.tv_social_title);
            // The topic text view is configured here once per holder rather than on every bind.
            tv_catch_info.setMovementMethodDefault();
            tv_catch_info.setNeedForceEventToParent(true);
            surface_video = (SurfaceView) itemView.findViewById(R.id.surface_video);
            img_video_play = (ImageView) itemView.findViewById(R.id.img_video_play);
            tv_youtube_tips = (TextView) itemView.findViewById(R.id.tv_youtube_tips);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_follow = (MyTextView) itemView.findViewById(R.id.tv_follow);
            tv_post_time = (TextView) itemView.findViewById(R.id.tv_post_time1);
            tv_blog_type = (TextView) itemView.findViewById(R.id.tv_blog_type);
            img_social_collect = (ImageView) itemView.findViewById(R.id.img_social_collect);
            tvCatchLocation = (SmartTextView) itemView.findViewById(R.id.tv_catch_location);
            tv_catch_spot_privacy = (TextView) itemView.findViewById(R.id.tv_catch_spot_privacy);
            iv_catch_detail = (ImageView) itemView.findViewById(R.id.iv_catch_detail);
            iv_spot_env = (ImageView) itemView.findViewById(R.id.iv_spot_env);
            iv_map_center = (ImageView) itemView.findViewById(R.id.iv_map_center);
            rating_spot = (RatingBar) itemView.findViewById(R.id.rating_spot);
            tv_spot_points = (TextView) itemView.findViewById(R.id.tv_spot_points);
            ll_spot_point = (LinearLayout) itemView.findViewById(R.id.ll_spot_point);
            llPrivacy = (LinearLayout) itemView.findViewById(R.id.ll_privacy);
            ivPraStatus = (ImageView) itemView.findViewById(R.id.iv_pra_status);
            tvPraStatus = (TextView) itemView.findViewById(R.id.tv_pra_status);
            // No cast is needed here because findViewById is generic.
            mFollowView = itemView.findViewById(R.id.view_follow);

        }
    }

    /**
     * Read when each row binds, so rows already bound keep the old setting until they are bound
     * again.
     */
    public void setRecent(boolean recent) {
        isRecent = recent;
    }

    /**
     * Null is allowed, since the handlers check it at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read by initCommonInfo at bind time, so rows already bound keep their follow status until
     * rebound.
     */
    public void setFromUserUserInfo(boolean fromUserUserInfo) {
        isFromUserUserInfo = fromUserUserInfo;
    }

    /**
     * Inside this adapter it is called only for spots (type 2, location text) and blogs (type 3,
     * title). Bounds are set from each drawable's minimum size because setCompoundDrawables draws
     * with the bounds already on the drawable.
     */
    public void setTitle(int type, TextView textView, String cityNameData) {
        Drawable drawableSpot = context.getResources().getDrawable(R.drawable.ic_info_spots_big);
        Drawable drawableBlog = context.getResources().getDrawable(R.drawable.ic_icon_article_16);
        drawableSpot.setBounds(0, 0, drawableSpot.getMinimumWidth(), drawableSpot.getMinimumHeight());
        drawableBlog.setBounds(0, 0, drawableBlog.getMinimumWidth(), drawableBlog.getMinimumHeight());
        // Type 1 also maps to the spot icon, type 3 to the article icon, and any other type clears
        // the left icon.
        if (type == 2 || type == 1) {
            textView.setCompoundDrawables(drawableSpot, null, null, null);
        } else if (type == 3) {
            textView.setCompoundDrawables(drawableBlog, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.setText(cityNameData);
    }

    /**
     * Receives every tap on a post or banner row except activity labels. The position is the
     * adapter position at the time the row was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, String itemId, DynamicDataBean dynamicDataBean);

        void onUserInfo(String customerId);

        void onComment(int position, String itemId, int type, DynamicDataBean dynamicDataBean);

        void onVideoPlay(int position, FishLifeBean fishLifeBean, View view);

        /**
         * like is the state at bind time, and imageView is the row's like icon.
         */
        void onLike(int position, String itemId, int type, boolean like, ImageView imageView);

        /**
         * type is the feed code 1 to 4, and this adapter passes the item id as both itemId and id.
         */
        void onShare(int position, String itemId, String userName, String url, int type, String id);

        /**
         * Sent by the more button with the author's customer id and name, the item id, its
         * favorite state and feed type.
         */
        void onShowOperation(int position, String userId, String id, boolean isfavorites, int type, String fullName);

        /**
         * Receives the row's FollowView along with the author id.
         */
        void onFollow(int position, int type, String userId, FollowView textView);

        /**
         * catchId carries the catch, spot or experience id depending on type, or the item id for
         * life posts. save is the favorite state at bind time.
         */
        void onCollect(int position, String itemId, String catchId, int type, boolean save);

        void onDeleteBanner(int position);

        /**
         * Receives the banner data of the tapped entry.
         */
        void onBannerInfo(DynamicDataBean.BannerViewBean bean);

        /**
         * Sent by the catch detail button with the whole catch bean.
         */
        void onWatchCatchDetail(int position, FishCatchBean fishCatchBean);

        void onWatchSpotEnv(int position, FishSpotBean fishSpotBean);

        /**
         * Sent by the catch's spot privacy label, which is only shown for catches linked to a
         * spot.
         */
        void onWatchCatchSpot(int position, FishCatchBean fishCatchBean);

    }
}
