/*
 * Holds the details of one piece of equipment as plain serializable state: an id, names, picture
 * references, text fields and a nested list of models, each a name and picture pair. Every member
 * is a field with a getter and setter that stores or returns the reference as given, so nothing is
 * validated or copied here.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class EquipsDetail implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String description;
    private String equipName;
    private String equipPic;
    private String remarks;
    /**
     * Null until setModels is called; the getter hands back the same list it was given, so changes
     * a caller makes to it show through here.
     */
    private List<ModelsBean> models;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getEquipPic() {
        return equipPic;
    }

    public void setEquipPic(String equipPic) {
        this.equipPic = equipPic;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing EquipsDetail; it must
     * stay Serializable for a detail holding a non-null models list to serialize.
     */
    public static class ModelsBean implements Serializable {
        private String name;
        private String pic;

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
