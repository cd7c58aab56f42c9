package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishingMapSpotInfo implements Serializable {
    private List<SpeciesBean> species;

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
