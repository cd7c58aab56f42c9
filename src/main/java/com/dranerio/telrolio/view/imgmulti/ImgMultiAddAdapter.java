/*
 * Backs a list of picked images that ends in an add footer, where type 1 is an image and type 0 is
 * the footer. The constructor seeds the list with just the footer. addImg inserts each image
 * before the footer, and on the image that fills the list it drops the footer. removeImg puts the
 * footer back before removing from a full list. The getters read image strings straight out of the
 * data list.
 */
package com.dranerio.telrolio.view.imgmulti;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *  多图添加
 */

public class ImgMultiAddAdapter extends BaseMultiItemQuickAdapter<ImageAddBean, BaseViewHolder> {

    //最多添加9张图
    private int max_img = 9;


    public ImgMultiAddAdapter() {
        super(null);
        // Item view type 1 binds an image and type 0 uses the footer layout; convert switches on
        // the same numbers.
        addItemType(1, R.layout.item_img_multi_add);
        addItemType(0, R.layout.item_img_multi_add_foot);

        addData(createFoot());
    }

    /**
     * The limit counts list items, footer slot included. With 9, eight images plus the footer make
     * a full list.
     */
    public void setMax_img(int max_img) {
        this.max_img = max_img;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageAddBean bean) {

        switch (helper.getItemViewType()) {
            case 0:
                // The footer has nothing to bind.
                break;
            default:
                // Strings containing this marker are decoded as Base64 into a bitmap. They are
                // re-encoded as JPEG at quality 60 and handed to Glide as bytes. Any other string
                // goes to Glide as a path or URL.
                if (bean.getImgurl().contains("/9j/")){
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Bitmap bitmap = Base64Util.stringToBitmap(bean.getImgurl().trim());
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    MyGlide.showCornerImage(getContext(), byteArray, (ImageView) helper.getView(R.id.ic_img));
                    break;
                }else {
                    MyGlide.showCornerImage(getContext(), bean.getImgurl(), (ImageView) helper.getView(R.id.ic_img));
                    break;
                }

        }
    }

    /**
     * 添加图片
     */
    public void addImg(String url) {
        // At the limit the last item is the footer. With max 9, eight images plus the footer
        // become nine images, and there is no footer left.
        if (getData().size() == max_img) {
            getData().remove(max_img - 1);
            getData().add(new ImageAddBean(url));
        } else if (getData().size() > 1) {
            // Inserting at size minus one keeps the footer last.
            getData().add(getData().size() - 1, new ImageAddBean(url));
        } else {
            getData().add(0, new ImageAddBean(url));
        }

        notifyDataSetChanged();
    }

    /**
     * 删除图片
     */
    public void removeImg(int position) {
        if (getData().size() == max_img) {
            if (getData().get(max_img - 1).getType() == 1) {
                // A full list of images has no footer, so one is appended first. It goes to the
                // end, so the position of the image being removed stays the same.
                addData(createFoot());
            }
        }
        removeAt(position);
        notifyDataSetChanged();
    }

    //获取全部图片
    public List<String> getImgList() {
        List<String> list = new ArrayList<>();
        for (ImageAddBean bean : getData()){
            if(StringUtils.isNotEmpty(bean.getImgurl())){
                list.add(bean.getImgurl());
            }
        }
        return list;
    }
    //获取第一张图片
    public String getFirstImgPath() {
        // Returns an empty string when the list is empty or its first item has an empty string.
        if (getData().size() > 0 && StringUtils.isNotEmpty(getData().get(0).getImgurl())) {
            return getData().get(0).getImgurl();
        }
        return "";
    }

    //获取其他图片
    public List<String> getOtherImgList() {
        List<String> list = new ArrayList<>();
        for (int i = 0 ; i < getData().size() ; i++ ){
            // Index 0 is left out, since getFirstImgPath returns it.
            if (i == 0){
                continue;
            }
            if(StringUtils.isNotEmpty(getData().get(i).getImgurl())) {
                list.add(getData().get(i).getImgurl());
            }
        }
        return list;
    }

    private ImageAddBean createFoot() {
        ImageAddBean bean = new ImageAddBean();
        bean.setType(0);
        return bean;
    }

}
