/*
 * Models one spot record as flat mutable state laid out for Gson mapping, with the record's author
 * held in the nested CustomerHeaderBean. Each field has a getter and setter that return or store
 * the value exactly, with no checks, copies, conversions or derived values. No method calls
 * another, so calls may come in any order. Only the author field carries a serialization hint; the
 * rest carry no annotation. Until set, fields keep Java defaults: null for strings and the nested
 * bean, zero for numbers and false for booleans.
 */
package com.dranerio.telrolio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-argument one is used, and field
 * initializers such as discoveryTimeNum = 0 run when an instance is created.
 */
public class SeaSpotBean {
    private String cityId;
    /**
     * A stored count only; nothing here ties it to any list of comments or keeps it non-negative,
     * so the setter accepts any int.
     */
    private int commentNum;
    /**
     * Image reference held as text, like pic, crossSectionPic and thumbnail; none of them is
     * checked for format, and each stays null when never set.
     */
    private String contourPic;

    // 型
    private int type;
    // 公開設定↓
    private int visibility;
    // 土地空間ID↓
    private String spotZone;
    // 地理的座標（緯度）
    private double latitude;
    // 地理的座標（経度）
    private double longitude;
    // 釣り場の写真url↓
    private String pic;
    // 自分がいいね済みかどうか↓
    private boolean isFavorites;
    // 発見時間
    private String discoveryTime;
    // 天気
    private String weather;
    // 水温
    private int waterTemperature;
    // 水深
    private int waterDepth;
    // お気持ち
    private String emotion;
    // いいね↓
    private int favoritesNum;
    // 釣果数
    private int fishCount;
    // 風
    private String wind;
    // 自分がサムズアップ↓
    private boolean isThumb;
    //  ソナー型ID
    private String soundingModel;
    // ドローンモデル
    private String droneModel;
    // 作者顔情報↓
    @SerializedName("CustomerHeader")
    private CustomerHeaderBean customer;
    /**
     * Author id kept apart from the customer object; no code here keeps it equal to
     * customer.getId(), so the two can differ or one can be null.
     */
    private String customerId;
    // 空間ID↓
    private String id;
    // シェア数↓
    private int shareNum;
    // 魚種ID↓
    private String fishIds;
    // 位置マスク
    private int posTrack;
    // 魚種の写真url↓
    private String fishUrls;
    // 水ポイントを増やすこともらった数だ↓
    private int points;
    // 収穫時間数↓
    private int discoveryTimeNum = 0;
    // 魚種名↓
    private String fishNames;
    // サムズアップ数↓
    private int thumbsNum;
    // 水ポイントを増やした機会↓
    private int pointTimes;
    // 水ランキング↓
    private int rank;
    // ドローンID
    private String droneId;

    /**
     * An int rather than a boolean, as are isFishingPoint and isBetter; the class fixes no allowed
     * values and passes through whatever number it is given.
     */
    private int isFrozen;
    private int isFishingPoint;
    // 水の最好適になるかどうか
    private int isBetter;
    /**
     * Stored as text, not as a date type; nothing here parses it or orders it against updateDate.
     */
    private String createDate;
    /**
     * A plain name string, set independently of customer and customerId; no method links them.
     */
    private String createName;

    private String crossSectionPic;

    /**
     * Rank values kept beside rank; each is an independent int with no range or ordering enforced,
     * and 0 is also what an unset rank reads as.
     */
    private int rankCountry;
    private int rankCity;
    private int rankFriend;
    /**
     * Separate from points and pointTimes; no setter updates any of the others.
     */
    private int rankingPoints;
    private String thumbnail;
    private String updateDate;
    private String updateName;

    /**
     * Returns the stored reference unchanged; null until a value is set.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContourPic() {
        return contourPic;
    }

    public void setContourPic(String contourPic) {
        this.contourPic = contourPic;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCrossSectionPic() {
        return crossSectionPic;
    }

    public void setCrossSectionPic(String crossSectionPic) {
        this.crossSectionPic = crossSectionPic;
    }


    /**
     * Returns the held nested object itself, not a copy, so changes made through it show up in
     * this bean; null if no author data was set.
     */
    public CustomerHeaderBean getCustomer() {
        return customer;
    }

    /**
     * Keeps the given reference as-is; passing null clears the author, and customerId is left
     * untouched.
     */
    public void setCustomer(CustomerHeaderBean customer) {
        this.customer = customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(String discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    /**
     * Reads 0 both when never set and when set to 0, because the field initializer gives the same
     * value as the Java default.
     */
    public int getDiscoveryTimeNum() {
        return discoveryTimeNum;
    }

    public void setDiscoveryTimeNum(int discoveryTimeNum) {
        this.discoveryTimeNum = discoveryTimeNum;
    }

    public String getDroneId() {
        return droneId;
    }

    public void setDroneId(String droneId) {
        this.droneId = droneId;
    }

    public String getDroneModel() {
        return droneModel;
    }

    public void setDroneModel(String droneModel) {
        this.droneModel = droneModel;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    /**
     * Not derived from isFavorites; the count and the flag are stored and changed separately.
     */
    public int getFavoritesNum() {
        return favoritesNum;
    }

    public void setFavoritesNum(int favoritesNum) {
        this.favoritesNum = favoritesNum;
    }

    /**
     * Stored separately from fishIds; the count is not computed from how many ids that string
     * holds.
     */
    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    /**
     * Held as one String; this class does not split it, and nothing here keeps it in step with
     * fishNames or fishUrls.
     */
    public String getFishIds() {
        return fishIds;
    }

    public void setFishIds(String fishIds) {
        this.fishIds = fishIds;
    }

    public String getFishNames() {
        return fishNames;
    }

    public void setFishNames(String fishNames) {
        this.fishNames = fishNames;
    }

    public String getFishUrls() {
        return fishUrls;
    }

    public void setFishUrls(String fishUrls) {
        this.fishUrls = fishUrls;
    }

    /**
     * Record id as text; nothing here checks it for uniqueness, and the nested author bean carries
     * its own separate id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBetter() {
        return isBetter;
    }

    public void setIsBetter(int isBetter) {
        this.isBetter = isBetter;
    }

    /**
     * The doubled prefix comes from the field name isFavorites; JavaBeans introspection reads this
     * getter as a property named isFavorites, while Gson maps the field itself.
     */
    public boolean isIsFavorites() {
        return isFavorites;
    }

    /**
     * Stores the flag only; favoritesNum is not changed here, so a caller that changes one sets
     * the other with its own setter.
     */
    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public int getIsFishingPoint() {
        return isFishingPoint;
    }

    public void setIsFishingPoint(int isFishingPoint) {
        this.isFishingPoint = isFishingPoint;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    /**
     * Same doubled naming as isIsFavorites; the flag lives apart from thumbsNum.
     */
    public boolean isIsThumb() {
        return isThumb;
    }

    /**
     * Does not touch thumbsNum; the flag and the count are updated independently.
     */
    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    /**
     * A double, so fractional values survive; no check keeps it within the latitude range.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Also a double with no range check; a spot whose coordinates were never set reads as 0.0,
     * 0.0.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPointTimes() {
        return pointTimes;
    }

    public void setPointTimes(int pointTimes) {
        this.pointTimes = pointTimes;
    }

    /**
     * Independent of pointTimes and rankingPoints; this class derives none of them from the
     * others.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Returned exactly as stored; any meaning of the number is applied by callers, not here.
     */
    public int getPosTrack() {
        return posTrack;
    }

    public void setPosTrack(int posTrack) {
        this.posTrack = posTrack;
    }

    /**
     * The general rank; rankCity, rankCountry and rankFriend sit in their own fields, and none is
     * computed from another.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankCity() {
        return rankCity;
    }

    public void setRankCity(int rankCity) {
        this.rankCity = rankCity;
    }

    public int getRankCountry() {
        return rankCountry;
    }

    public void setRankCountry(int rankCountry) {
        this.rankCountry = rankCountry;
    }

    public int getRankFriend() {
        return rankFriend;
    }

    public void setRankFriend(int rankFriend) {
        this.rankFriend = rankFriend;
    }

    public int getRankingPoints() {
        return rankingPoints;
    }

    public void setRankingPoints(int rankingPoints) {
        this.rankingPoints = rankingPoints;
    }

    /**
     * A stored count; nothing here increments it or keeps it non-negative.
     */
    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getSoundingModel() {
        return soundingModel;
    }

    public void setSoundingModel(String soundingModel) {
        this.soundingModel = soundingModel;
    }

    public String getSpotZone() {
        return spotZone;
    }

    public void setSpotZone(String spotZone) {
        this.spotZone = spotZone;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    /**
     * Plain int with no allowed set declared here; an unset type reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * Like type, an unrestricted int whose default is 0 when never set.
     */
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Whole numbers only, like waterTemperature; no unit is fixed in this class, and a fractional
     * JSON number does not parse into an int field under Gson.
     */
    public int getWaterDepth() {
        return waterDepth;
    }

    public void setWaterDepth(int waterDepth) {
        this.waterDepth = waterDepth;
    }

    public int getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(int waterTemperature) {
        this.waterTemperature = waterTemperature;
    }

    /**
     * Free text, like wind and emotion; nothing maps it to a fixed set of values.
     */
    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    /**
     * Static nested, so it holds no link to an enclosing SeaSpotBean and can be created or mapped
     * on its own; its fields follow the same default and pass-through rules as the outer class.
     */
    public static class CustomerHeaderBean {

        private String id;
        private int achivement;
        private String achivementName;
        private String birth;
        private String firstName;
        private String lastName;
        private String city;
        private String createDate;
        private String createName;
        private String email;
        private String updateDate;
        /**
         * Text here, while the outer bean's ranks are ints; no conversion between them exists in
         * this code.
         */
        private String ranking;
        private String updateName;
        private String description;
        private int accCatches;
        private int accSpots;
        private int category;
        private String cityId;
        private String commentNoticeRTime;
        private String curLocation;
        private String deviceToken;
        private String deviceType;
        private int distance;
        private String droneName;
        private int experience;
        private int extraAdded;
        private int fanCounter;
        private String fanPrompt;
        private String favoriteNoticeRTime;
        /**
         * Separate from isFocus below; setFocus and setIsFocus each change only their own field,
         * so the two flags can hold different values.
         */
        private boolean focus;
        private int focusItemCounter;
        private int gender;
        private String honor;
        private String icon;
        private boolean isFocus;
        private int isFrozen;
        private int isThird;
        /**
         * Held as int, whereas SeaSpotBean keeps its coordinates as double; nothing here converts
         * between the two.
         */
        private int latitude;
        private String loginTime;
        private int longitude;
        private String msgCleanTime;
        private String msgDeletedTime;
        private String msgReadTime;
        private int nextLevelExp;
        private int ownDrone;
        private String passwd;
        private String platform;
        private int points;
        private String respondedNoticeRTime;
        private String sesCode;
        private String token;
        private int totalCatches;
        private int totalDistance;
        private int totalLoginMin;
        private int totalSpots;

        /**
         * Author id; the outer bean's customerId is not kept in step with it.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        /**
         * An int paired with achivementName as text; setting one leaves the other unchanged.
         */
        public int getAchivement() {
            return achivement;
        }

        public void setAchivement(int achivement) {
            this.achivement = achivement;
        }

        public String getAchivementName() {
            return achivementName;
        }

        public void setAchivementName(String achivementName) {
            this.achivementName = achivementName;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getAccCatches() {
            return accCatches;
        }

        public void setAccCatches(int accCatches) {
            this.accCatches = accCatches;
        }

        public int getAccSpots() {
            return accSpots;
        }

        public void setAccSpots(int accSpots) {
            this.accSpots = accSpots;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCommentNoticeRTime() {
            return commentNoticeRTime;
        }

        public void setCommentNoticeRTime(String commentNoticeRTime) {
            this.commentNoticeRTime = commentNoticeRTime;
        }

        public String getCurLocation() {
            return curLocation;
        }

        public void setCurLocation(String curLocation) {
            this.curLocation = curLocation;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Kept apart from totalDistance; neither setter adds to or recomputes the other.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDroneName() {
            return droneName;
        }

        public void setDroneName(String droneName) {
            this.droneName = droneName;
        }

        /**
         * Stored as given; nextLevelExp is a separate field, and nothing here computes one from
         * the other or derives a level.
         */
        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getExtraAdded() {
            return extraAdded;
        }

        public void setExtraAdded(int extraAdded) {
            this.extraAdded = extraAdded;
        }

        public int getFanCounter() {
            return fanCounter;
        }

        public void setFanCounter(int fanCounter) {
            this.fanCounter = fanCounter;
        }

        public String getFanPrompt() {
            return fanPrompt;
        }

        public void setFanPrompt(String fanPrompt) {
            this.fanPrompt = fanPrompt;
        }

        public String getFavoriteNoticeRTime() {
            return favoriteNoticeRTime;
        }

        public void setFavoriteNoticeRTime(String favoriteNoticeRTime) {
            this.favoriteNoticeRTime = favoriteNoticeRTime;
        }

        /**
         * Boolean getter for focus; isIsFocus reads the other flag, isFocus.
         */
        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public int getFocusItemCounter() {
            return focusItemCounter;
        }

        public void setFocusItemCounter(int focusItemCounter) {
            this.focusItemCounter = focusItemCounter;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

        public int getIsFrozen() {
            return isFrozen;
        }

        public void setIsFrozen(int isFrozen) {
            this.isFrozen = isFrozen;
        }

        public int getIsThird() {
            return isThird;
        }

        public void setIsThird(int isThird) {
            this.isThird = isThird;
        }

        public int getLatitude() {
            return latitude;
        }

        public void setLatitude(int latitude) {
            this.latitude = latitude;
        }

        /**
         * A time kept as text, while totalLoginMin is an int; nothing here parses one or derives
         * the other.
         */
        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public int getLongitude() {
            return longitude;
        }

        public void setLongitude(int longitude) {
            this.longitude = longitude;
        }

        /**
         * Like the other time fields of this class, stored as an unparsed string.
         */
        public String getMsgCleanTime() {
            return msgCleanTime;
        }

        public void setMsgCleanTime(String msgCleanTime) {
            this.msgCleanTime = msgCleanTime;
        }

        public String getMsgDeletedTime() {
            return msgDeletedTime;
        }

        public void setMsgDeletedTime(String msgDeletedTime) {
            this.msgDeletedTime = msgDeletedTime;
        }

        public String getMsgReadTime() {
            return msgReadTime;
        }

        public void setMsgReadTime(String msgReadTime) {
            this.msgReadTime = msgReadTime;
        }

        public int getNextLevelExp() {
            return nextLevelExp;
        }

        public void setNextLevelExp(int nextLevelExp) {
            this.nextLevelExp = nextLevelExp;
        }

        public int getOwnDrone() {
            return ownDrone;
        }

        public void setOwnDrone(int ownDrone) {
            this.ownDrone = ownDrone;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getRespondedNoticeRTime() {
            return respondedNoticeRTime;
        }

        public void setRespondedNoticeRTime(String respondedNoticeRTime) {
            this.respondedNoticeRTime = respondedNoticeRTime;
        }

        public String getSesCode() {
            return sesCode;
        }

        public void setSesCode(String sesCode) {
            this.sesCode = sesCode;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Separate from accCatches, as totalSpots is from accSpots; this class keeps no relation
         * between the total and acc counts.
         */
        public int getTotalCatches() {
            return totalCatches;
        }

        public void setTotalCatches(int totalCatches) {
            this.totalCatches = totalCatches;
        }

        public int getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(int totalDistance) {
            this.totalDistance = totalDistance;
        }

        public int getTotalLoginMin() {
            return totalLoginMin;
        }

        public void setTotalLoginMin(int totalLoginMin) {
            this.totalLoginMin = totalLoginMin;
        }

        public int getTotalSpots() {
            return totalSpots;
        }

        public void setTotalSpots(int totalSpots) {
            this.totalSpots = totalSpots;
        }
    }
}
