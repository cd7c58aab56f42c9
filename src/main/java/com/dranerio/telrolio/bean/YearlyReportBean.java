/*
 * Holds the data behind a paged yearly report: the year as text, an active flag, a smart-gear
 * flag, and one nested holder for each of the first to fifth pages, a hidden page and a
 * mystery-box page. Every method is a plain getter or setter, so counts, percentages, measurements
 * and image references are stored exactly as given and nothing is computed. The outer class and
 * all seven nested static classes implement Serializable, letting a filled-in report travel as one
 * object graph through Java serialization.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing its
 * fields or methods changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class YearlyReportBean implements Serializable{

    /**
     * Boxed Boolean, so it is null until set, and unboxing it, for example in an if condition,
     * throws NullPointerException in that case; active, by contrast, is a primitive.
     */
    private Boolean hasSmartGear;
    private MysteryBoxPageBean mysteryBoxPage;
    private boolean active;
    private String year;
    /**
     * Each page holder stays null until its setter is called, and Java serialization writes
     * whatever holder is referenced, so each holder type must itself be Serializable, which all
     * seven nested classes are.
     */
    private FirstPageBean firstPage;
    private SecondPageBean secondPage;
    private ThirdPageBean thirdPage;
    private FourthPageBean fourthPage;
    private FifthPageBean fifthPage;
    private HiddenPageBean hiddenPage;


    public Boolean getHasSmartGear() {
        return hasSmartGear;
    }

    public void setHasSmartGear(Boolean hasSmartGear) {
        this.hasSmartGear = hasSmartGear;
    }

    public MysteryBoxPageBean getMysteryBoxPage() {
        return mysteryBoxPage;
    }

    public void setMysteryBoxPage(MysteryBoxPageBean mysteryBoxPage) {
        this.mysteryBoxPage = mysteryBoxPage;
    }

    /**
     * Primitive boolean using the isX getter form; it reads false until setActive is called.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The year is kept as a String; nothing here parses or validates it.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public FirstPageBean getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(FirstPageBean firstPage) {
        this.firstPage = firstPage;
    }

    public SecondPageBean getSecondPage() {
        return secondPage;
    }

    public void setSecondPage(SecondPageBean secondPage) {
        this.secondPage = secondPage;
    }

    public ThirdPageBean getThirdPage() {
        return thirdPage;
    }

    public void setThirdPage(ThirdPageBean thirdPage) {
        this.thirdPage = thirdPage;
    }

    public FourthPageBean getFourthPage() {
        return fourthPage;
    }

    public void setFourthPage(FourthPageBean fourthPage) {
        this.fourthPage = fourthPage;
    }

    public FifthPageBean getFifthPage() {
        return fifthPage;
    }

    public void setFifthPage(FifthPageBean fifthPage) {
        this.fifthPage = fifthPage;
    }

    public HiddenPageBean getHiddenPage() {
        return hiddenPage;
    }

    public void setHiddenPage(HiddenPageBean hiddenPage) {
        this.hiddenPage = hiddenPage;
    }

    /**
     * Static nested classes like this one hold no reference to an enclosing YearlyReportBean and
     * can be created on their own.
     */
    public static class MysteryBoxPageBean implements Serializable{

        /**
         * The explicit zero initializers give the same values Java would assign to int fields by
         * default.
         */
        private int totalNumOfDraws = 0;
        private int normalPrizeNum = 0;
        private int hiddenPrizeNum = 0;
        /**
         * Held as one String; no splitting or parsing of it happens here.
         */
        private String hiddenPrizePics;

        public int getTotalNumOfDraws() {
            return totalNumOfDraws;
        }

        public void setTotalNumOfDraws(int totalNumOfDraws) {
            this.totalNumOfDraws = totalNumOfDraws;
        }

        public int getNormalPrizeNum() {
            return normalPrizeNum;
        }

        public void setNormalPrizeNum(int normalPrizeNum) {
            this.normalPrizeNum = normalPrizeNum;
        }

        public int getHiddenPrizeNum() {
            return hiddenPrizeNum;
        }

        public void setHiddenPrizeNum(int hiddenPrizeNum) {
            this.hiddenPrizeNum = hiddenPrizeNum;
        }


        public String getHiddenPrizePics() {
            return hiddenPrizePics;
        }

        public void setHiddenPrizePics(String hiddenPrizePics) {
            this.hiddenPrizePics = hiddenPrizePics;
        }

    }

    public static class HiddenPageBean implements Serializable{

        private String angelImage;
        private String angelClassifyName;
        /**
         * Boxed Integers, unlike the int counters on UserTaskBean, so a missing value reads as
         * null rather than 0, and unboxing a null one throws NullPointerException.
         */
        private Integer contribution;
        private Integer integration;

        public Integer getContribution() {
            return contribution;
        }

        public void setContribution(Integer contribution) {
            this.contribution = contribution;
        }

        public Integer getIntegration() {
            return integration;
        }

        public void setIntegration(Integer integration) {
            this.integration = integration;
        }

        public String getAngelImage() {
            return angelImage;
        }

        public void setAngelImage(String angelImage) {
            this.angelImage = angelImage;
        }

        public String getAngelClassifyName() {
            return angelClassifyName;
        }

        public void setAngelClassifyName(String angelClassifyName) {
            this.angelClassifyName = angelClassifyName;
        }
    }

    public static class FirstPageBean implements Serializable{

        private String icon;
        private String createName;
        /**
         * Registration time is kept as text and daysPassed is set separately; nothing here derives
         * one from the other.
         */
        private String registrationTime;
        private int daysPassed;

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        public int getDaysPassed() {
            return daysPassed;
        }

        public void setDaysPassed(int daysPassed) {
            this.daysPassed = daysPassed;
        }
    }

    public static class SecondPageBean implements Serializable{

        private String image;
        private String classifyName;
        private int classify;
        /**
         * The surpass percentage is a String, so its formatting is whatever was set and nothing
         * here parses it as a number.
         */
        private String expSurpassPercent;
        /**
         * badgeNum is stored on its own and is not tied to badgeImages.size(), so the two can
         * differ.
         */
        private int badgeNum;
        /**
         * For Java serialization the list object set here must itself be serializable, as
         * ArrayList is; a list without that support makes writing the report throw
         * NotSerializableException.
         */
        private List<String> badgeImages;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public String getExpSurpassPercent() {
            return expSurpassPercent;
        }

        public void setExpSurpassPercent(String expSurpassPercent) {
            this.expSurpassPercent = expSurpassPercent;
        }

        public int getBadgeNum() {
            return badgeNum;
        }

        public void setBadgeNum(int badgeNum) {
            this.badgeNum = badgeNum;
        }

        public List<String> getBadgeImages() {
            return badgeImages;
        }

        public void setBadgeImages(List<String> badgeImages) {
            this.badgeImages = badgeImages;
        }
    }

    public static class ThirdPageBean implements Serializable{

        private int postNum;
        /**
         * catchNum, like badgeNum, is independent of catchImages.size(), and postNum is a separate
         * count with no link to either.
         */
        private int catchNum;
        private String catchSurpassPercent;

        private List<String> catchImages;


        public int getPostNum() {
            return postNum;
        }

        public void setPostNum(int postNum) {
            this.postNum = postNum;
        }

        public int getCatchNum() {
            return catchNum;
        }

        public void setCatchNum(int catchNum) {
            this.catchNum = catchNum;
        }

        public String getCatchSurpassPercent() {
            return catchSurpassPercent;
        }

        public void setCatchSurpassPercent(String catchSurpassPercent) {
            this.catchSurpassPercent = catchSurpassPercent;
        }

        public List<String> getCatchImages() {
            return catchImages;
        }

        /**
         * Stores the given list itself, so later edits by the caller change what getCatchImages
         * returns and what gets serialized.
         */
        public void setCatchImages(List<String> catchImages) {
            this.catchImages = catchImages;
        }
    }

    public static class FourthPageBean implements Serializable{

        /**
         * All six fields are Strings, including length and weight, so any units or number format
         * come from the text that was set and nothing here converts them.
         */
        private String commonName;
        private String longestCatchImage;
        private String heaviestCatchImage;
        private String longestCatchLength;
        private String heaviestCatchWeight;
        private String mostFishPhoto;

        public String getMostFishPhoto() {
            return mostFishPhoto;
        }

        public void setMostFishPhoto(String mostFishPhoto) {
            this.mostFishPhoto = mostFishPhoto;
        }

        public String getLongestCatchImage() {
            return longestCatchImage;
        }

        public void setLongestCatchImage(String longestCatchImage) {
            this.longestCatchImage = longestCatchImage;
        }

        public String getHeaviestCatchImage() {
            return heaviestCatchImage;
        }

        public void setHeaviestCatchImage(String heaviestCatchImage) {
            this.heaviestCatchImage = heaviestCatchImage;
        }

        public String getLongestCatchLength() {
            return longestCatchLength;
        }

        public void setLongestCatchLength(String longestCatchLength) {
            this.longestCatchLength = longestCatchLength;
        }

        public String getHeaviestCatchWeight() {
            return heaviestCatchWeight;
        }

        public void setHeaviestCatchWeight(String heaviestCatchWeight) {
            this.heaviestCatchWeight = heaviestCatchWeight;
        }

        public String getCommonName() {
            return commonName;
        }

        public void setCommonName(String commonName) {
            this.commonName = commonName;
        }
    }

    public static class FifthPageBean implements Serializable{

        /**
         * spotNum is a primitive int that reads 0 until set, while the area and background image
         * are Strings that stay null until set.
         */
        private int spotNum;
        private String favoriteArea;
        private String backgroundImage;

        public int getSpotNum() {
            return spotNum;
        }

        public void setSpotNum(int spotNum) {
            this.spotNum = spotNum;
        }

        public String getFavoriteArea() {
            return favoriteArea;
        }

        public void setFavoriteArea(String favoriteArea) {
            this.favoriteArea = favoriteArea;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }
    }
}
