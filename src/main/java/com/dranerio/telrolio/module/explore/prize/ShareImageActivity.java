/*
 * Builds shareable cards, each showing an image, a title and the user's avatar and name, and
 * exports a snapshot of the card area to the photo album or to one chosen app. The three launch
 * overloads store fromType 0 (a badge bean), 1 (a prize list) or 2 (a point rule copied into an
 * IntegralTaskViewsBean) in the intent. initView reads that value and inflates either one card per
 * prize or a single card, then puts the cards in a ViewPager. initClick maps each button to a
 * share target. share asks for storage permissions, then saves the rendered bitmap or writes a
 * JPEG on a background thread and sends it with an ACTION_SEND intent limited to the target
 * package.
 */
package com.dranerio.telrolio.module.explore.prize;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.PrizeImageAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.PointRuleBean;
import com.dranerio.telrolio.databinding.ActivityShareImageBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.other.MyFileProvider;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShareImageActivity extends BindBaseActivity<ActivityShareImageBinding> {
    /**
     * Holds the single bean from the intent in the non-prize case; it is cleared before that bean
     * is added.
     */
    private ArrayList<IntegralTaskViewsBean> integralTaskViewsBeanArrayList = new ArrayList<>();
    private ArrayList<LuckyDrawPrizeBean> drawPrizeBeanArrayList;
    /**
     * The ViewPager pages, in the same order as the cards were inflated.
     */
    private ArrayList<View> viewArrayList = new ArrayList<>();
    private static int comeFromPage;
    private int fromType = 0;

    public static void launch(Context context, IntegralTaskViewsBean integralTaskViewsBean) {
        Intent intent = new Intent(context, ShareImageActivity.class);
        // Badge case: the bean goes under "fromMedal" with fromType 0.
        intent.putExtra("fromMedal", integralTaskViewsBean);
        intent.putExtra("fromType", 0);
        context.startActivity(intent);
    }

    public static void launch(Context context, ArrayList<LuckyDrawPrizeBean> prizeBeanArrayList) {
        Intent intent = new Intent(context, ShareImageActivity.class);
        intent.putExtra("prizelist", prizeBeanArrayList);
        intent.putExtra("fromType", 1);
        context.startActivity(intent);
    }

    public static void launch(Context context, PointRuleBean data) {
        Intent intent = new Intent(context, ShareImageActivity.class);
        // Copies only the image and classify name into a new IntegralTaskViewsBean, so the
        // single-card branch can treat a point rule like a badge.
        IntegralTaskViewsBean integralTaskViewsBean=new IntegralTaskViewsBean();
        integralTaskViewsBean.setImage(data.getImage());
        integralTaskViewsBean.setClassifyName(data.getClassifyName());
        intent.putExtra("fromMedal",integralTaskViewsBean);
        intent.putExtra("fromType", 2);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar(boolean isDarkFont) {
        // Ignores isDarkFont and always requests light icons over a translucent black bar (ARGB
        // 0xCC000000).
        super.setStatusBar(false);
        getWindow().setStatusBarColor(0xcc000000);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, which sends control to the single-card branch.
        fromType = getIntent().getIntExtra("fromType", 0);
        int width = ScreenUtils.getScreenWidth(this) / 4;
        if (fromType == 1) {
            // The prize list arrives as a Serializable extra; one card is inflated per element.
            drawPrizeBeanArrayList = (ArrayList<LuckyDrawPrizeBean>) getIntent().getSerializableExtra("prizelist");
            // 1. 实例化视图容器
            for (LuckyDrawPrizeBean luckyDrawPrizeBean : drawPrizeBeanArrayList) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.share_item_img, null, false);
                ImageView imgShare = inflate.findViewById(R.id.img_share);
                ImageView imgHeader = inflate.findViewById(R.id.img_header);
                TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
                TextView tvContent = inflate.findViewById(R.id.tv_content);
                TextView imgTitle = inflate.findViewById(R.id.tv_img_name);

                MyGlide.showBigImage(ShareImageActivity.this,luckyDrawPrizeBean.getFrontPic(),imgShare);
                imgTitle.setText(luckyDrawPrizeBean.getName());
                // The avatar and first name come from SpUtil entries "icon" and "firstName", so
                // every card shows the same user.
                MyGlide.showCircleImage(ShareImageActivity.this, SpUtil.getInstance().getString("icon"), imgHeader);
                tvUserName.setText(SpUtil.getInstance().getString("firstName"));

                tvContent.setText(getResources().getString(R.string.social_share_gotItem));
                viewArrayList.add(inflate);
            }
            PrizeImageAdapter prizeImageAdapter = new PrizeImageAdapter(this, viewArrayList);
            // 2. 设置适配器
            mBinding.vpDrone.setAdapter(prizeImageAdapter);
            // With one prize both arrows are hidden. With several, the arrows start visible and
            // onPageSelected updates them.
            if (drawPrizeBeanArrayList != null && drawPrizeBeanArrayList.size() == 1) {
                mBinding.imgLeft.setVisibility(View.GONE);
                mBinding.imgRight.setVisibility(View.GONE);
            }
        }else {
            integralTaskViewsBeanArrayList.clear();
            IntegralTaskViewsBean integralTaskViewsBean = (IntegralTaskViewsBean) getIntent().getSerializableExtra("fromMedal");
            integralTaskViewsBeanArrayList.add(integralTaskViewsBean);
            View inflate = LayoutInflater.from(this).inflate(R.layout.share_item_img, null, false);
            ImageView imgShare = inflate.findViewById(R.id.img_share);
            ImageView imgHeader = inflate.findViewById(R.id.img_header);
            TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            TextView imgTitle = inflate.findViewById(R.id.tv_img_name);

            MyGlide.showBigImage(ShareImageActivity.this, integralTaskViewsBeanArrayList.get(0).getImage(), imgShare);
            imgTitle.setText(integralTaskViewsBeanArrayList.get(0).getClassifyName());
            MyGlide.showCircleImage(ShareImageActivity.this, SpUtil.getInstance().getString("icon"), imgHeader);
            tvUserName.setText(SpUtil.getInstance().getString("firstName"));

            // This branch runs for any fromType other than 1. Only 0 and 2 use the badge text; any
            // other value falls back to the item text.
            if (fromType == 0 || fromType == 2) {
                tvContent.setText(getResources().getString(R.string.social_share_gotBadge));
            } else {
                tvContent.setText(getResources().getString(R.string.social_share_gotItem));
            }

            viewArrayList.add(inflate);
            // 2. 设置适配器
            PrizeImageAdapter prizeImageAdapter = new PrizeImageAdapter(this, viewArrayList);
            mBinding.vpDrone.setAdapter(prizeImageAdapter);

            // A single card needs no arrows.
            mBinding.imgLeft.setVisibility(View.GONE);
            mBinding.imgRight.setVisibility(View.GONE);
        }
        // Always opens on the first card.
        mBinding.vpDrone.setCurrentItem(0);
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initClick() {
        // "Album" is a marker for saving locally; the other arguments are package names, used
        // later to restrict the share intent to one app.
        mBinding.imgDownload.setOnClickListener(v -> {
            share("Album");
        });
        mBinding.imgShareFacebook.setOnClickListener(v -> {
            share("com.facebook.katana");
        });
        mBinding.imgShareTwitter.setOnClickListener(v -> {
            share("com.twitter.android");
        });
        mBinding.imgShareWhatsapp.setOnClickListener(v -> {
            share("com.whatsapp");
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            finish();
        });
        mBinding.vpDrone.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Hides the arrow at each end; for example, with three prizes, page 0 hides the
                // left arrow and page 2 hides the right arrow.
                mBinding.imgLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                mBinding.imgRight.setVisibility(position == drawPrizeBeanArrayList.size() - 1 ? View.GONE : View.VISIBLE);

            }
        });
    }

    private void share(String share) {
        // Both read and write storage permissions are requested; nothing is captured or saved
        // unless all of them are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (share.equals("Album")) {
                            // Saving renders the whole rlDialog area, not only the current page,
                            // to a bitmap, hands it to MyGlide.saveBitmap and stops here.
                            Bitmap temp1 = AppUtil.getBitmapFromViewByArchetype(mBinding.rlDialog);
                            MyGlide.saveBitmap(temp1, ShareImageActivity.this);
                            return;
                        }
                        // For an app target, the package must be reported as installed; otherwise
                        // a toast is shown and nothing is written.
                        if (share.equals("Album") || SimpleDialog.checkAppInstalled(this, share)) {
                            // The view is drawn into a bitmap on the main thread before the worker
                            // thread starts, so the thread only encodes and writes.
                            Bitmap temp = AppUtil.getBitmapFromViewByArchetype(mBinding.rlDialog);
                            // Returns silently if external storage is not mounted.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                return;
                            }
                            new Thread(() -> {
                                // Uses the app-specific external "img" directory and creates it if
                                // it is missing.
                                String pic2Path = this.getExternalFilesDir("img").getAbsolutePath();
                                File file = new File(pic2Path);
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                // The file name is the current time in milliseconds, for example
                                // 1234567890123.jpg.
                                String path = System.currentTimeMillis() + ".jpg";
                                final File saveMyBitmapFile = new File(file, path);
                                BufferedOutputStream bos = null;
                                try {
                                    bos = new BufferedOutputStream(new FileOutputStream(saveMyBitmapFile));
                                    // Encodes as JPEG at quality 75; the stream is flushed and
                                    // closed before the file is shared.
                                    temp.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                    bos.flush();
                                    bos.close();
                                    if (share.equals("Album")) {
                                        Uri uri = Uri.fromFile(saveMyBitmapFile);
                                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                        sendBroadcast(scannerIntent);
                                        runOnUiThread(() -> {
                                            showToast(getResources().getString(R.string.social_universal_save));
                                        });
                                    } else {
                                        // setPackage limits the intent to the chosen app, and
                                        // FLAG_ACTIVITY_NEW_TASK is set for the launch.
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.setType("image/*");
                                        shareIntent.setPackage(share);
                                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Uri photoURI = MyFileProvider.getUriForFile(this, "com.dranerio.telrolio.fileProvider",
                                                    saveMyBitmapFile);
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                                        } else {
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saveMyBitmapFile));
                                        }
                                        // Wraps the intent in a chooser titled "Share To" and
                                        // starts it from the worker thread.
                                        startActivity(Intent.createChooser(shareIntent, "Share To"));
                                    }
                                } catch (IOException e) {
                                    // The failure toast is posted to the UI thread because this
                                    // code runs on the worker thread.
                                    e.printStackTrace();
                                    runOnUiThread(() -> {
                                        if (share.equals("Album")) {
                                            showToast(getResources().getString(R.string.social_lucky_draw_19));
                                        } else {
                                            showToast(getResources().getString(R.string.social_lucky_draw_20));
                                        }
                                    });

                                }
                            }).start();
                        } else {
                            showToast(getResources().getString(R.string.social_lucky_draw_17));
                        }
                    } else {
                        // Shown when any of the requested storage permissions is denied.
                        Toast.makeText(this, getResources().getString(R.string.social_lucky_draw_16), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void shareToFriend(String whatsapp) {

    }

}
