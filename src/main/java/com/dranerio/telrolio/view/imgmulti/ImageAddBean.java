package com.dranerio.telrolio.view.imgmulti;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the multi-image picker: an image (type 1) or the trailing "add" cell (type 0).
 */
public class ImageAddBean implements MultiItemEntity {

    private String imgurl;
    private int type = 1;

    public ImageAddBean() {
    }

    public ImageAddBean(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
