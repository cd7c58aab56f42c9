package com.dranerio.telrolio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class EquipsList implements Serializable, MultiItemEntity, Comparable<EquipsList> {
    private String id;
    private String name;
    private String pic;
    private String typeId;
    private String typeName;
    private String classifyId;
    private String classifyName;
    private String brandId;
    private String brandName;
    private boolean check;
    /** Header rows (a letter only, no id) are type 0, brand rows type 1. */
    @Override
    public int getItemType() {
        return id == null ? 0 : 1;
    }
    
    @Override
    public int compareTo(EquipsList o) {
        return String.valueOf(name).compareTo(String.valueOf(o.name));
    }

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
