/*
 * Holds the full description of one fishing ground: identity and address, ownership and
 * properties, contact details, fee text and charge marker, a favorite marker, three scores with a
 * count of scores, picture links, and lists of baits, labels, species and techniques. Baits nest
 * two levels deep, a species entry holding its own list of bait items. Every nested type is a
 * static Serializable class, which a detail holding non-null lists of them needs in order to
 * serialize. Accessors store and return references unchanged, so lists stay shared with whoever
 * set them.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishingGroundDetail implements Serializable {
    private String id;
    private String name;
    private String location;
    private String ownership;
    private String properties;
    /**
     * Kept as a String, unlike the Double distance in FishingGround, so it is shown or parsed as
     * text and its format is not fixed here.
     */
    private String distance;
    /**
     * Primitive doubles, so a detail without coordinates reads as 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String tel;
    private String website;
    private String chargesFee;
    /**
     * Both markers are ints here, while FishingGround holds isCharge as a nullable Integer, so an
     * absent value becomes 0 in this type.
     */
    private int isCharge;
    private int isFavorite;
    /**
     * The three scores are boxed and may each be null on their own; nothing here derives
     * totalScore from the other two.
     */
    private Double groundScore;
    private Double spotScore;
    private Double totalScore;
    /**
     * A primitive count defaulting to 0; it is not checked against the scores.
     */
    private int scoresNum;
    /**
     * Picture links as plain strings in list order; null until set.
     */
    private List<String> urlList;
    /**
     * One entry per fish species, each carrying its own bait list.
     */
    private List<BaitsBean> baits;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<LabelsBean> labels;
    private List<SpeciesBean> species;
    private List<TechniquesBean> techniques;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getChargesFee() {
        return chargesFee;
    }

    public void setChargesFee(String chargesFee) {
        this.chargesFee = chargesFee;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Double getGroundScore() {
        return groundScore;
    }

    public void setGroundScore(Double groundScore) {
        this.groundScore = groundScore;
    }

    public Double getSpotScore() {
        return spotScore;
    }

    public void setSpotScore(Double spotScore) {
        this.spotScore = spotScore;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public int getScoresNum() {
        return scoresNum;
    }

    public void setScoresNum(int scoresNum) {
        this.scoresNum = scoresNum;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<BaitsBean> getBaits() {
        return baits;
    }

    public void setBaits(List<BaitsBean> baits) {
        this.baits = baits;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<SpeciesBean> getSpecies() {
        return species;
    }

    public void setSpecies(List<SpeciesBean> species) {
        this.species = species;
    }

    public List<TechniquesBean> getTechniques() {
        return techniques;
    }

    public void setTechniques(List<TechniquesBean> techniques) {
        this.techniques = techniques;
    }

    /**
     * Groups bait items under one species by name, other names and picture; the species has no id
     * field here, unlike SpeciesBean, so entries can only be matched by name.
     */
    public static class BaitsBean implements Serializable {
        private String speciesName;
        /**
         * A single string, so any separation between several names is left to the data.
         */
        private String speciesOtherNames;
        private String speciesPic;
        private List<BaitListBean> baitList;

        public String getSpeciesName() {
            return speciesName;
        }

        public void setSpeciesName(String speciesName) {
            this.speciesName = speciesName;
        }

        public String getSpeciesOtherNames() {
            return speciesOtherNames;
        }

        public void setSpeciesOtherNames(String speciesOtherNames) {
            this.speciesOtherNames = speciesOtherNames;
        }

        public String getSpeciesPic() {
            return speciesPic;
        }

        public void setSpeciesPic(String speciesPic) {
            this.speciesPic = speciesPic;
        }

        public List<BaitListBean> getBaitList() {
            return baitList;
        }

        public void setBaitList(List<BaitListBean> baitList) {
            this.baitList = baitList;
        }

        /**
         * Nested inside BaitsBean, so its full name is FishingGroundDetail.BaitsBean.BaitListBean;
         * being static, it can be built without either outer object.
         */
        public static class BaitListBean implements Serializable {
            private String baitName;
            private String baitPic;
            /**
             * Boxed, so a bait with no count is null, not 0; unboxing it without a check throws
             * NullPointerException.
             */
            private Integer baitNum;
            private String description;

            public String getBaitName() {
                return baitName;
            }

            public void setBaitName(String baitName) {
                this.baitName = baitName;
            }

            public String getBaitPic() {
                return baitPic;
            }

            public void setBaitPic(String baitPic) {
                this.baitPic = baitPic;
            }

            public Integer getBaitNum() {
                return baitNum;
            }

            public void setBaitNum(Integer baitNum) {
                this.baitNum = baitNum;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * A label reduced to its name; two labels with the same name cannot be told apart.
     */
    public static class LabelsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A species entry with an id, unlike BaitsBean, so entries here can be matched by id.
     */
    public static class SpeciesBean implements Serializable {
        private String id;
        private String name;
        private String pic;
        /**
         * A boxed count that may be null; the same holds for num in TechniquesBean below.
         */
        private Integer num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }

    /**
     * A technique with name, picture, description and count; it has no id, so it can be matched
     * only by its fields.
     */
    public static class TechniquesBean implements Serializable {
        private String name;
        private String pic;
        private String description;
        private Integer num;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }
}
