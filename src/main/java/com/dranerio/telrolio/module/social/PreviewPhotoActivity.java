/*
 * Shows images full-screen in a swipeable pager, where each entry is either base64 data or a
 * location handed to MyGlide. Both ShowImage helpers start it with a scene transition. initData
 * builds one PhotoView per image, initView puts them in the pager, and updateUi fills a page when
 * it is shown. base64UrlList is a static list that callers can fill before launch; its entries are
 * appended after the intent images, and it is emptied on back.
 */
package com.dranerio.telrolio.module.social;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.PreviewPhotoAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.view.SlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoActivity extends BaseActivity {

    private SlideViewPager vp_preview_photo;
    private ImageView img_save;
    private ProgressBar progressBar;
    private TextView tv_indicator;
    /**
     * Replaced in initData by the intent's list, which then gets base64UrlList appended, so intent
     * images come first.
     */
    private List<String> imgInfoList = new ArrayList<>();
    private int position;
    private List<PhotoView> photoViewList = new ArrayList<>();
    /**
     * Count taken after the merge; updateUi uses it as the indicator's total.
     */
    private int size;

    /**
     * Static, so it is shared by every instance and outlives each one until onBackPressed clears
     * it.
     */
    public static List<String> base64UrlList = new ArrayList<>();

    public static void ShowImage(Context context, List<String> imgList, View v, int position) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        intent.putStringArrayListExtra("imgInfo", new ArrayList(imgList));
        intent.putExtra("position", position);
        // The cast requires context to be an Activity, or it throws ClassCastException.
        Activity activity = (Activity) context;
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());

    }

    public static void ShowImage(Context context, String imgInfo) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        List<String> imgList = new ArrayList<>();
        imgList.add(imgInfo);
        // A single image at page 0; the indicator still shows if base64UrlList adds more entries.
        intent.putStringArrayListExtra("imgInfo", new ArrayList(imgList));
        intent.putExtra("position", 0);
        Activity activity = (Activity) context;
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());

    }

    @Override
    protected void setStatusBar(boolean setLuminance) {
        // Always passes false, whatever value the caller supplied.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_preview_photo;
    }

    @Override
    protected void initData() {
        imgInfoList = getIntent().getStringArrayListExtra("imgInfo");
        position = getIntent().getIntExtra("position", 0);

        // The merge happens before size is read, so pages and views cover both sources.
        if (base64UrlList.size() != 0) {
            imgInfoList.addAll(base64UrlList);
        }

        size = imgInfoList.size();

        for (int i = 0; i < size; i++) {
            PhotoView photoView = new PhotoView(this);
            // Every PhotoView gets the same transition name.
            photoView.setTransitionName("share");
            photoViewList.add(photoView);
            // Tapping any image closes the preview through onBackPressed, which also clears
            // base64UrlList.
            photoView.setOnClickListener(v -> {
                onBackPressed();
            });
        }
    }

    @Override
    protected void initToolBar() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {


        img_save = (ImageView) findViewById(R.id.img_save);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tv_indicator = (TextView) findViewById(R.id.tv_indicator);

        // The save button is hidden, though its handler in initClick stays attached.
        img_save.setVisibility(View.GONE);

        // The position counter is hidden when there is only one image.
        tv_indicator.setVisibility(imgInfoList.size() == 1 ? View.GONE : View.VISIBLE);

        vp_preview_photo = findViewById(R.id.vp_preview_photo);
        vp_preview_photo.setAdapter(new PreviewPhotoAdapter(photoViewList));
        vp_preview_photo.setCurrentItem(position);
        // Fills the starting page directly; other pages are loaded only when onPageSelected fires,
        // so views not yet visited stay empty.
        updateUi(position, size);
    }

    @Override
    protected void initClick() {

        img_save.setOnClickListener(v -> {
            // Saving needs both storage permissions; if any is denied, nothing is saved and no
            // message is shown.
            String imgInfo = imgInfoList.get(vp_preview_photo.getCurrentItem());
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            MyGlide.saveImage(this, imgInfo);
                        }
                    });
        });

        vp_preview_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateUi(position, size);
            }
        });

    }

    private void updateUi(int position, int size) {
        // The indicator is 1-based: position 2 of 5 images shows "3 / 5".
        tv_indicator.setText((position + 1) + " / " + size);
        String imgInfo = imgInfoList.get(position);
        // base64-encoded JPEG data is decoded directly, anything else is loaded as a URL
        if (imgInfo.startsWith("/9j/")) {
            Bitmap bitmap = Base64Util.stringToBitmap(imgInfo);
            photoViewList.get(position).setImageBitmap(bitmap);
        } else {
            // Non-base64 entries go through MyGlide, which gets progressBar as well.
            MyGlide.showBigImage(this, imgInfoList.get(position), photoViewList.get(position), progressBar);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These flags are set after super.onBackPressed(), which has already begun closing the
        // activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Emptied here so that the next launch does not append the same base64 images again.
        base64UrlList.clear();
    }


}
