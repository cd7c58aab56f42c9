/*
 * Wraps one feed entry whose content lives in the nested bean picked by the int type field: 1 is
 * fishCatches, 2 is fishingSpot, 3 is fishingExperience and 4 is distributionOther, while
 * bannerView is held separately. The instance methods branch on a type code to read or update the
 * picked bean's author header, post ID, like, favourite and comment state. The picked bean, and
 * its customerHeader where one is used, must be set first, or a NullPointerException follows.
 * isSamePost and setLikeStatusEvent work as a pair: isSamePost matches a LikeStatusEvent by type
 * and post ID, and setLikeStatusEvent copies the event's absolute counts into the picked bean.
 */
package com.dranerio.telrolio.bean;

import com.dranerio.telrolio.event.LikeStatusEvent;
import com.dranerio.telrolio.util.StringUtils;

import java.io.Serializable;

public class DynamicDataBean implements Serializable {

    //钓获信息
    private FishCatchesBean fishCatches;
    //钓点分享
    private FishingSpotBean fishingSpot;
    //钓经分享
    private FishingExperienceBean fishingExperience;
    //分发其他
    private DistributionOtherBean distributionOther;
    //banner视图
    private BannerViewBean bannerView;
    /**
     * Boxed Long, so it stays null when the value is absent instead of defaulting to 0.
     */
    private Long createDate;

    private FishingGround fishingGround;

    public FishingGround getFishingGround() {
        return fishingGround;
    }

    public void setFishingGround(FishingGround fishingGround) {
        this.fishingGround = fishingGround;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    /**
     * Plain int, so it reads 0 when never set.
     */
    private int autoHot;

    public int getAutoHot() {
        return autoHot;
    }

    public void setAutoHot(int autoHot) {
        this.autoHot = autoHot;
    }

    public BannerViewBean getBannerView() {
        return bannerView;
    }

    public void setBannerView(BannerViewBean bannerView) {
        this.bannerView = bannerView;
    }

    public DistributionOtherBean getDistributionOther() {
        return distributionOther;
    }

    public void setDistributionOther(DistributionOtherBean distributionOther) {
        this.distributionOther = distributionOther;
    }

    public FishCatchesBean getFishCatches() {
        return fishCatches;
    }

    public void setFishCatches(FishCatchesBean fishCatches) {
        this.fishCatches = fishCatches;
    }

    public FishingExperienceBean getFishingExperience() {
        return fishingExperience;
    }

    public void setFishingExperience(FishingExperienceBean fishingExperience) {
        this.fishingExperience = fishingExperience;
    }

    public FishingSpotBean getFishingSpot() {
        return fishingSpot;
    }

    public void setFishingSpot(FishingSpotBean fishingSpot) {
        this.fishingSpot = fishingSpot;
    }

    //1:钓获 2：钓点分享 3：钓经 4：分发
    private int type;

    /**
     * The type code read by changeFollowStatus, getCustomerHeaderUserId, setLikeStatusEvent and
     * getPostId. For values outside 1 to 4 those methods change nothing or return the empty
     * string.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //关注或取消关注
    public void changeFollowStatus(boolean isFocus) {
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            // Only the author header of the bean matching the stored type is changed, and a type
            // outside 1 to 4 changes nothing. Each branch needs both the content bean and its
            // customerHeader to be non-null.
            getFishCatches().getCustomerHeader().setIsFocus(isFocus);
        } else if (type == 2) {
            getFishingSpot().getCustomerHeader().setIsFocus(isFocus);
        } else if (type == 3) {
            getFishingExperience().getCustomerHeader().setIsFocus(isFocus);
        } else if (type == 4) {
            getDistributionOther().getCustomerHeader().setIsFocus(isFocus);
        }
    }

    /**
     * Starts from the empty string, so a type outside 1 to 4 returns "". A null customerId in the
     * matching header is returned as null.
     */
    public String getCustomerHeaderUserId() {
        String userId = "";
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            userId = getFishCatches().getCustomerHeader().getCustomerId();
        } else if (type == 2) {
            userId = getFishingSpot().getCustomerHeader().getCustomerId();
        } else if (type == 3) {
            userId = getFishingExperience().getCustomerHeader().getCustomerId();
        } else if (type == 4) {
            userId = getDistributionOther().getCustomerHeader().getCustomerId();
        }
        return userId;
    }

    //不同内容点赞或取消点赞
    public void changeLikeStatus(int type, boolean isThumb, int thumbsNum) {
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            // The type argument, not the field, picks the branch, and any value other than 1, 2 or
            // 3 goes to distributionOther. thumbsNum is a delta added to the current count: 7
            // likes with thumbsNum +1 become 8, and with -1 become 6.
            getFishCatches().setIsThumb(isThumb);
            getFishCatches().setThumbsNum(getFishCatches().getThumbsNum() + thumbsNum);
        } else if (type == 2) {
            getFishingSpot().setIsThumb(isThumb);
            getFishingSpot().setThumbsNum(getFishingSpot().getThumbsNum() + thumbsNum);
        } else if (type == 3) {
            getFishingExperience().setIsThumb(isThumb);
            getFishingExperience().setThumbsNum(getFishingExperience().getThumbsNum() + thumbsNum);
        } else {
            getDistributionOther().setIsThumb(isThumb);
            getDistributionOther().setThumbsNum(getDistributionOther().getThumbsNum() + thumbsNum);
        }
    }

    //不同内容收藏或取消收藏
    public void changeFavoriteStatus(int type, boolean isFavorite) {
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            // Branches on the argument the same way changeLikeStatus does, so any value other than
            // 1, 2 or 3 goes to distributionOther. The favourite flag is set outright, with no
            // count to adjust.
            getFishCatches().setIsFavorites(isFavorite);
        } else if (type == 2) {
            getFishingSpot().setIsFavorites(isFavorite);
        } else if (type == 3) {
            getFishingExperience().setIsFavorites(isFavorite);
        } else {
            getDistributionOther().setIsFavorites(isFavorite);
        }
    }

    //根据外层type同步评论、点赞和收藏状态
    public void setLikeStatusEvent(LikeStatusEvent event) {
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            // Unlike changeLikeStatus, the event's numbers replace the stored counts instead of
            // adjusting them: a bean at 7 likes that gets an event with like number 9 ends at 9. A
            // stored type outside 1 to 4 leaves everything unchanged.
            getFishCatches().setCommentNum(event.getCommentNumber());
            getFishCatches().setIsThumb(event.getLikeStatus());
            getFishCatches().setThumbsNum(event.getLikeNumber());
            getFishCatches().setIsFavorites(event.getFavouriteStatus());
        } else if (type == 2) {
            getFishingSpot().setCommentNum(event.getCommentNumber());
            getFishingSpot().setIsThumb(event.getLikeStatus());
            getFishingSpot().setThumbsNum(event.getLikeNumber());
            getFishingSpot().setIsFavorites(event.getFavouriteStatus());
        } else if (type == 3) {
            getFishingExperience().setCommentNum(event.getCommentNumber());
            getFishingExperience().setIsThumb(event.getLikeStatus());
            getFishingExperience().setThumbsNum(event.getLikeNumber());
            getFishingExperience().setIsFavorites(event.getFavouriteStatus());
        } else if (type == 4) {
            getDistributionOther().setCommentNum(event.getCommentNumber());
            getDistributionOther().setIsThumb(event.getLikeStatus());
            getDistributionOther().setThumbsNum(event.getLikeNumber());
            getDistributionOther().setIsFavorites(event.getFavouriteStatus());
        }
    }

    /**
     * Returns the itemId of the bean picked by type, or "" when no branch matches. The result can
     * still be null or empty when that bean's own itemId is.
     */
    public String getPostId() {
        //1:钓获 2：钓点分享 3：钓经 4：分发
        if (type == 1) {
            return getFishCatches().getItemId();
        } else if (type == 2) {
            return getFishingSpot().getItemId();
        } else if (type == 3) {
            return getFishingExperience().getItemId();
        } else if (type == 4) {
            return getDistributionOther().getItemId();
        }
        return "";
    }

    public boolean isSamePost(LikeStatusEvent event) {
        // An event with no post ID never matches, so two entries that both lack an ID are not
        // treated as the same post.
        if (StringUtils.isEmpty(event.getPostId())) {
            return false;
        }
        // This entry also needs its own non-empty ID. getPostId branches on type again on each
        // call.
        if (StringUtils.isEmpty(getPostId())) {
            return false;
        }
        // Type and ID must both agree. An event of type 2 with ID "a1" matches an entry of type 2
        // whose fishingSpot itemId is "a1", but not an entry of type 1 with that ID.
        if (event.getType() == type && event.getPostId().equals(getPostId())) {
            return true;
        }
        return false;
    }

    /**
     * Adds no members, so every field and method comes from FishCatchBean, including
     * customerHeader, itemId and the like and favourite state used above.
     */
    public static class FishCatchesBean extends FishCatchBean implements Serializable {
    }

    /**
     * Adds no members of its own. The header, itemId and counter methods used above come from
     * FishSpotBean.
     */
    public static class FishingSpotBean extends FishSpotBean implements Serializable {
    }

    /**
     * Adds no members of its own. The header, itemId and counter methods used above come from
     * FishBlogBean.
     */
    public static class FishingExperienceBean extends FishBlogBean implements Serializable {
    }

    /**
     * Adds no members of its own. The header, itemId and counter methods used above come from
     * FishLifeBean.
     */
    public static class DistributionOtherBean extends FishLifeBean implements Serializable {
    }

    /**
     * Banner data with its own String createDate, separate from the outer Long createDate.
     */
    public static class BannerViewBean implements Serializable {

        public static int TYPE_OUT_LINK = 1;
        public static int TYPE_IN_LINK = 0;
        public static int TYPE_ACTIVITY_LINK = 2;//活动
        private String bannerId;

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        private String linkId;
        private String createDate;
        private String detail;
        private String link;
        /**
         * An unset linkType reads 0, the same number as TYPE_IN_LINK.
         */
        private int linkType;
        private String name;
        private String pic;

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
