/*
 * Serializable data holder for one activity or fish detail screen. It holds ranking and area-scope
 * constants, descriptive strings, counters, times, and lists of catches, other distributions and
 * leaderboard rows. Apart from getFishName, every accessor reads or writes its field unchanged.
 * The nested FishcatchesBean and DistributionOtherBean add nothing to their parent types beyond
 * Serializable, and LeaderboardBean holds one ranked entry.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and each nested class declared here does too.
 */
public class ActivityDetailBean implements Serializable {
    /**
     * 排名规则类型：0=公共，1=长度，2=重量
     */
    public static final int RANK_PUBLIC = 0;
    /**
     * Compare with activityRankType, whose documented codes use the same numbers.
     */
    public static final int RANK_LENGTH = 1;
    public static final int RANK_WEIGHT = 2;
    /**
     * 活动范围分类(0=国家，1=州，2=城市）
     */
    public static final int AREALAYER_COUNTRY = 0;
    public static final int AREALAYER_STATE   = 1;
    public static final int AREALAYER_CITY    = 2;


    /**
     * 1=fishes 作为活动主体返回（我的跟随、附近热门的鱼）
     * 2=event 作为活动主体返回（我的活动）
     */
    private int activityType;
    /**
     * 鱼的别名
     */
    private String commonName;
    /**
     * 鱼的拉丁名
     */
    private String latinName;
    /**
     * Location is held as separate strings and ids (country, state, city, cityId, region,
     * regionId); none is derived from another here.
     */
    private String country;
    private String fishName;
    private String city;
    private String rules;
    private String cityId;
    /**
     * Comment count as sent; it is stored apart from any list and nothing here recomputes it.
     */
    private int commentCounter;
    private String activityId;
    /**
     * A double stored as received, with no range enforced.
     */
    private double score;
    /**
     * 已发表过评论
     */
    private boolean isPublishComment;
    private String fishId;
    /**
     * startTime, endTime and currentTime are raw long values; no unit or conversion is applied
     * here.
     */
    private long startTime;
    private String fishDetail;
    private String introduction;
    /**
     * Stored as an int with no range check.
     */
    private int threatLevel;
    /**
     * 历史评论者昵称
     */
    private String commenterFirstName;
    /**
     * 活动战绩规则 0无 2重量 1长度
     */
    private int activityRankType;
    /**
     * 已加入活动
     */
    private boolean isJoinActivity;
    private String activityPic;
    private String activityName;
    /**
     * 历史评论者姓氏
     */
    private String commenterLastName;
    private long currentTime;
    /**
     * 是否关注
     */
    private boolean isFocus;
    /**
     * Kept apart from the fishcatches list size; nothing here keeps the two in step.
     */
    private int catchesCounter;
    private String fishPic;
    private String state;
    /**
     * Integer rather than int, so an absent value stays null instead of defaulting to 0, which
     * equals AREALAYER_COUNTRY.
     */
    private Integer areaLayer;
    private String regionId;
    private String region;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns null when no scope was set; unboxing that into an int throws NullPointerException.
     */
    public Integer getAreaLayer() {
        return areaLayer;
    }

    public void setAreaLayer(Integer areaLayer) {
        this.areaLayer = areaLayer;
    }



    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private String prizes;

    private long endTime;

    /**
     * Starts null, not empty, until a setter runs.
     */
    private List<FishcatchesBean> fishcatches;
    /**
     * Count kept next to distributionOther rather than taken from its size, so the two can differ.
     */
    private int distributionOtherCounter;
    private List<DistributionOtherBean> distributionOther;
    /**
     * 排行榜
     */
    private List<LeaderboardBean> leaderboard;

    /**
     * Null until set, like the other lists in this class.
     */
    public List<LeaderboardBean> getLeaderboard() {
        return leaderboard;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * bean.
     */
    public void setLeaderboard(List<LeaderboardBean> leaderboard) {
        this.leaderboard = leaderboard;
    }


    public int getDistributionOtherCounter() {
        return distributionOtherCounter;
    }

    public void setDistributionOtherCounter(int distributionOtherCounter) {
        this.distributionOtherCounter = distributionOtherCounter;
    }

    public List<DistributionOtherBean> getDistributionOther() {
        return distributionOther;
    }

    public void setDistributionOther(List<DistributionOtherBean> distributionOther) {
        this.distributionOther = distributionOther;
    }

    /**
     * The setter stores any int; only 1 and 2 are documented on the field.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getLatinName() {
        return latinName;
    }

    public void setLatinName(String latinName) {
        this.latinName = latinName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Example: fishName "Bass" with commonName "Bass" gives ""; with commonName "Perch" it gives
     * "Bass"; a null fishName is returned as null.
     */
    public String getFishName() {
        // 与commonName相同时返回空
        if(fishName!=null&&fishName.equals(commonName))return "";
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getCommentCounter() {
        return commentCounter;
    }

    public void setCommentCounter(int commentCounter) {
        this.commentCounter = commentCounter;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isIsPublishComment() {
        return isPublishComment;
    }

    public void setIsPublishComment(boolean isPublishComment) {
        this.isPublishComment = isPublishComment;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFishDetail() {
        return fishDetail;
    }

    public void setFishDetail(String fishDetail) {
        this.fishDetail = fishDetail;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getThreatLevel() {
        return threatLevel;
    }

    public void setThreatLevel(int threatLevel) {
        this.threatLevel = threatLevel;
    }

    public String getCommenterFirstName() {
        return commenterFirstName;
    }

    public void setCommenterFirstName(String commenterFirstName) {
        this.commenterFirstName = commenterFirstName;
    }

    public boolean isIsJoinActivity() {
        return isJoinActivity;
    }

    public void setIsJoinActivity(boolean isJoinActivity) {
        this.isJoinActivity = isJoinActivity;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCommenterLastName() {
        return commenterLastName;
    }

    public void setCommenterLastName(String commenterLastName) {
        this.commenterLastName = commenterLastName;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public int getCatchesCounter() {
        return catchesCounter;
    }

    public void setCatchesCounter(int catchesCounter) {
        this.catchesCounter = catchesCounter;
    }


    public String getPrizes() {
        return prizes;
    }

    public void setPrizes(String prizes) {
        this.prizes = prizes;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored code; by the field's documented mapping 1 is length and 2 is weight, the
     * same numbers as RANK_LENGTH and RANK_WEIGHT.
     */
    public int getActivityRankType() {
        return activityRankType;
    }

    public void setActivityRankType(int activityRankType) {
        this.activityRankType = activityRankType;
    }

    public String getFishPic() {
        return fishPic;
    }

    public void setFishPic(String fishPic) {
        this.fishPic = fishPic;
    }

    public List<FishcatchesBean> getFishcatches() {
        return fishcatches;
    }

    public void setFishcatches(List<FishcatchesBean> fishcatches) {
        this.fishcatches = fishcatches;
    }

    /**
     * Adds no members of its own; it extends FishCatchBean and declares Serializable for use as
     * the fishcatches element type.
     */
    public static class FishcatchesBean  extends FishCatchBean implements Serializable {

    }

    //排行榜
    public static class LeaderboardBean implements Serializable {
        /**
         * Position as sent; this class does not sort or renumber entries.
         */
        private int rank;
        public int getRank() {
            return rank;
        }
        public void setRank(int rank) {
            this.rank = rank;
        }

        private String id;
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Length and weight are both stored for each entry; rankType is a plain int and is not
         * checked against the RANK_ constants.
         */
        private double fishLength;
        public double getFishLength() {
            return fishLength;
        }
        public void setFishLength(double fishLength) {
            this.fishLength = fishLength;
        }

        private double fishWeight;
        public double getFishWeight() {
            return fishWeight;
        }
        public void setFishWeight(double fishWeight) {
            this.fishWeight = fishWeight;
        }

        private String customerName;
        public String getCustomerName() {
            return customerName;
        }
        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        private String customerHead;
        public String getCustomerHead() {
            return customerHead;
        }
        public void setCustomerHead(String customerHead) {
            this.customerHead = customerHead;
        }

        private int rankType;
        public int getRankType() {
            return rankType;
        }
        public void setRankType(int rankType) {
            this.rankType = rankType;
        }
    }

    /**
     * Adds no members; it extends FishLifeBean and declares Serializable for the distributionOther
     * list.
     */
    public static class DistributionOtherBean extends FishLifeBean implements Serializable {

    }
}
