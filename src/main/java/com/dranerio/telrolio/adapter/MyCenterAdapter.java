/*
 * Binds a list of mixed feed items into cards whose main image is sized to fit a half-screen
 * column. Each bind first resets the image height and hides the video, title and multi-image
 * markers. It then branches on the item's type (1, 3 or 4) to choose the picture, work out its
 * height from a "#W*H" suffix on the URL, and show the matching markers, so a recycled holder
 * carries nothing over from its previous item. A click on the card opens the detail screen for the
 * same type. Items of any other type keep the default height and load no image.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.databinding.ItemPersonCenterBinding;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCenterAdapter extends RecyclerView.Adapter<MyCenterAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument, so the adapter shows and indexes into the caller's own
     * list.
     */
    private List<DynamicDataBean> mDynamicDataBeanList = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPersonCenterBinding mBinding;
        // Height of the image as inflated, restored on every bind before any sizing.
        final int defaultImgHeight;

        private ViewHolder(ItemPersonCenterBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Read once, when the holder is created, before any bind has changed the height.
            this.defaultImgHeight = binding.imgContent.getLayoutParams().height;
        }
    }

    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter for the
     * rows to follow.
     */
    public MyCenterAdapter(Context context, List<DynamicDataBean> dynamicDataBeanList) {
        this.context = context;
        this.mDynamicDataBeanList = dynamicDataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemPersonCenterBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        initItem(i, viewHolder);
    }

    /**
     * Does all the work of onBindViewHolder. The holder's height, visibility and click state are
     * set on every call, which keeps reuse correct.
     */
    private void initItem(int i, ViewHolder mHolder){
        DynamicDataBean dynamicDataBean = mDynamicDataBeanList.get(i);
        ViewGroup.LayoutParams imgParams = mHolder.mBinding.imgContent.getLayoutParams();
        // Undoes any height left by the previous item, so an item with no size suffix falls back
        // to the inflated height.
        imgParams.height = mHolder.defaultImgHeight;
        mHolder.mBinding.imgContent.setLayoutParams(imgParams);
        // Column width is the screen width minus 48, halved; a 1080 screen gives 516.
        float width = (ScreenUtils.getScreenWidth(context) - 48) / 2;
        // All overlays start hidden, and each type branch turns on only the ones it needs.
        mHolder.mBinding.imgVideo.setVisibility(View.GONE);
        mHolder.mBinding.imgBlog.setVisibility(View.GONE);
        mHolder.mBinding.imgMultiImage.setVisibility(View.GONE);
        // 钓鱼
        if (dynamicDataBean.getType() == 1){
            FishCatchBean fishCatchBean = dynamicDataBean.getFishCatches();
            // The photo string carries the pixel size after its last '#', as width*height; the
            // text before it is still passed to the image loader unchanged.
            int start = fishCatchBean.getGroupPhotos().lastIndexOf("#");
            if (start != -1 && start < fishCatchBean.getGroupPhotos().length()) {
                String size = fishCatchBean.getGroupPhotos().substring(start + 1, fishCatchBean.getGroupPhotos().length());
                if (size.contains("*")) {
                    // Both parts must be integers; any other text after the '*' makes parseInt
                    // throw.
                    int imgWidth = Integer.parseInt(size.split("\\*")[0]);
                    int imgHeight = Integer.parseInt(size.split("\\*")[1]);
                    // Images narrower than 3:4 are capped at a 3:4 box. Width 300 and height 600
                    // give a ratio of 0.5 and a height of (int)(516*4)/3 = 688. Width 600 and
                    // height 800 give exactly 0.75, so they take the else branch: 800*516/600 =
                    // 688.
                    if ((float) imgWidth / (float) imgHeight < 0.75) {
                        imgParams.height = (int) (width * 4) / 3;
                    } else {
                        // Scales the height by the same factor that maps the image width onto the
                        // column width, which keeps the aspect ratio.
                        imgParams.height = (int) ((float) imgHeight * (width / (float) imgWidth));
                    }
                    mHolder.mBinding.imgContent.setLayoutParams(imgParams);
                }
            }
            MyGlide.showBigImage(context, fishCatchBean.getGroupPhotos(), mHolder.mBinding.imgContent);
            // The marker depends on the number of catch pictures, although the image shown is the
            // group photo.
            if (fishCatchBean.getCatchPics().size() > 1)
                mHolder.mBinding.imgMultiImage.setVisibility(View.VISIBLE);
        }
        // 帖子
        if (dynamicDataBean.getType() == 3){
            FishBlogBean blogBean = dynamicDataBean.getFishingExperience();
            int start = blogBean.getCoverPic().lastIndexOf("#");
            if (start != -1 && start < blogBean.getCoverPic().length()) {
                String size = blogBean.getCoverPic().substring(start + 1, blogBean.getCoverPic().length());
                if (size.contains("*")) {
                    int imgWidth = Integer.parseInt(size.split("\\*")[0]);
                    int imgHeight = Integer.parseInt(size.split("\\*")[1]);
                        // Blog covers have no 3:4 cap, so a tall cover grows with its ratio; width
                        // 500 and height 1500 give 1548 at a column width of 516.
                        imgParams.height = (int) ((float) imgHeight * (width / (float) imgWidth));
                    mHolder.mBinding.imgContent.setLayoutParams(imgParams);
                }
            }
            MyGlide.showBigImage(context, blogBean.getCoverPic(), mHolder.mBinding.imgContent);
            // imgBlog shows the post title over the card.
            mHolder.mBinding.imgBlog.setText(blogBean.getTitle());
            mHolder.mBinding.imgBlog.setVisibility(View.VISIBLE);
        }
        // 文章
        if (dynamicDataBean.getType() == 4){
            FishLifeBean lifeBean = dynamicDataBean.getDistributionOther();
            // The video marker follows hasVideo, whatever the source of the thumbnail.
            mHolder.mBinding.imgVideo.setVisibility(lifeBean.hasVideo() ? View.VISIBLE : View.GONE);
            if (lifeBean.isYouTubeLink()) {
                // Gives a 16:9 box in integer arithmetic: 516/16 = 32, and 32*9 = 288.
                imgParams.height = (int) width / 16 * 9;
                mHolder.mBinding.imgContent.setLayoutParams(imgParams);
                MyGlide.showBigImage(context, lifeBean.getVideoThumb(), mHolder.mBinding.imgContent);
            } else {
                // With no pictures, imgContent is cleared for this item.
                if (lifeBean.getPictures() != null && lifeBean.getPictures().size() > 0) {
                    int start = lifeBean.getPictures().get(0).lastIndexOf("#");
                    if (start != -1 && start < lifeBean.getPictures().get(0).length()) {
                        // Reads only the first picture's suffix; the other pictures affect only
                        // the multi-image marker.
                        String size = lifeBean.getPictures().get(0).substring(start + 1);
                        if (size.contains("*")) {
                            int imgWidth = Integer.parseInt(size.split("\\*")[0]);
                            int imgHeight = Integer.parseInt(size.split("\\*")[1]);
                                imgParams.height = (int) ((float) imgHeight * (width / (float) imgWidth));
                            mHolder.mBinding.imgContent.setLayoutParams(imgParams);
                        }
                    }
                    MyGlide.showBigImage(context, lifeBean.getPictures().get(0), mHolder.mBinding.imgContent);
                    if (lifeBean.getPictures().size() > 1)
                        mHolder.mBinding.imgMultiImage.setVisibility(View.VISIBLE);
                } else {
                    mHolder.mBinding.imgContent.setImageDrawable(null);
                }
            }
        }
        // Set again on every bind, so the lambda always captures the item now in this holder.
        mHolder.mBinding.getRoot().setOnClickListener(v -> {
            if (dynamicDataBean.getType() == 1){
                CatchDetailActivity.launch(context, dynamicDataBean.getFishCatches());
            }else if (dynamicDataBean.getType() == 3){
                ExperienceDetailActivity.launch(context, dynamicDataBean.getFishingExperience());
            }else if (dynamicDataBean.getType() == 4){
                LifeDetailActivity.launch(context, dynamicDataBean.getDistributionOther());
            }
        });
    }

    /**
     * The count comes straight from the shared list, so it changes as soon as the caller edits
     * that list.
     */
    @Override
    public int getItemCount() {
        return mDynamicDataBeanList.size();
    }
}
