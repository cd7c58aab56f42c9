package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishingMapSpotInfo implements Serializable {
    private String fishingSpotId;
    private String catchesId;
    private String luremateSpotId;
    private String luremateCatchSpotId;
    private String labelName;
    private String labelPic;
    private Double latitude;
    private Double longitude;
    private Double points;
    private int visibility;
    private Long createDate;
    private List<String> urlList;
    private List<SpeciesBean> species;

    public String getFishingSpotId() {
        return fishingSpotId;
    }

    public void setFishingSpotId(String fishingSpotId) {
        this.fishingSpotId = fishingSpotId;
    }

    public String getCatchesId() {
        return catchesId;
    }

    public void setCatchesId(String catchesId) {
        this.catchesId = catchesId;
    }

    public String getLuremateSpotId() {
        return luremateSpotId;
    }

    public void setLuremateSpotId(String luremateSpotId) {
        this.luremateSpotId = luremateSpotId;
    }

    public String getLuremateCatchSpotId() {
        return luremateCatchSpotId;
    }

    public void setLuremateCatchSpotId(String luremateCatchSpotId) {
        this.luremateCatchSpotId = luremateCatchSpotId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<SpeciesBean> getSpecies() {
        return species;
    }

    public void setSpecies(List<SpeciesBean> species) {
        this.species = species;
    }

    public static class SpeciesBean implements Serializable {
        private String id;
        private String name;
        private String pic;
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
}
