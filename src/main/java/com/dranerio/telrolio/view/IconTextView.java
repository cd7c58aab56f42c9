/*
 * A compound view that inflates a layout holding a left image, a right image and a description
 * text, then offers setters that swap the image resources, set the text and show or hide the right
 * image. Every setter works on the three child references looked up once in initView, which each
 * constructor calls right after its super call. The title and icon arrays hold option labels and
 * drawable ids, grouped into two outer arrays of eight entries each.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranerio.telrolio.R;

public class IconTextView extends LinearLayout {

    private TextView tv_desc;
    private ImageView img_left;
    private ImageView img_right;

    private String[] tideArray = {
            "All tides", "Low tide", "Incoming", "Full tide",
            "Outgoing", "Any running tides"};
    private String[] bestTimeArray = {
            "All day", "Dawn", "Dusk", "After dark", "Dawn & Dusk"};
    private String[] experienceArray = {"Beginner", "Intermediate", "Advanced"};
    private String[] seasonArray = {"All year", "Spring", "Summer", "Autumn", "Winter"};
    private String[] bestWindArray = {"All wind", "S", "N", "W", "E", "NE", "NW", "SE", "SW"};
    private String[] fitnessArray = {
            "All fitness levels", "Average fitness", "Reasonable agility", "Very fit & agile"};
    private String[] berleyArray = {"No", "Yes"};
    private String[] techniqueArray = {
            "Boat Fishing",
            "Bow Fishing",
            "Commercial Net",
            "Drag Net",
            "Drift Fishing",
            "Dropline",
            "Dropline Trolling",
            "Float Fishing",
            "Float Rock Fishing",
            "Fly Fishing",
            "Handline",
            "Heavy Rock Fishing",
            "Jigging",
            "Legering",
            "Longline Fishing",
            "Net",
            "Other Fishing Methods",
            "Plunking",
            "Popping",
            "Reef Fishing",
            "Rock Bottom",
            "Rock Fishing",
            "Surf Fishing",
            "Trap",
            "Trolling",
            "Trolling High-Speed"};
    /**
     * Field initializers run in textual order, so this must stay below the eight arrays it lists;
     * placed above them, its slots would hold null. Its order, tide through technique, matches
     * allIconArray.
     */
    private String[][] allIconTitleArray ={
            tideArray, bestTimeArray, experienceArray, seasonArray,
            bestWindArray, fitnessArray, berleyArray, techniqueArray};

    private int[] tideIconArray = new int[]{
            R.drawable.spot_tide_1,
            R.drawable.spot_tide_2,
            R.drawable.spot_tide_3,
            R.drawable.spot_tide_4,
            R.drawable.spot_tide_5,
            R.drawable.spot_tide_6};
    private int[] bestTimeIconArray = new int[]{
            R.drawable.spot_time_1,
            R.drawable.spot_time_2,
            R.drawable.spot_time_3,
            R.drawable.spot_time_4,
            R.drawable.spot_time_5};
    private int[] experienceIconArray = new int[]{
            R.drawable.spot_experience_1,
            R.drawable.spot_experience_2,
            R.drawable.spot_experience_3};
    private int[] seasonIconArray = new int[]{
            R.drawable.spot_season_1,
            R.drawable.spot_season_2,
            R.drawable.spot_season_3,
            R.drawable.spot_season_4,
            R.drawable.spot_season_5};
    private int[] bestWindIconArray = new int[]{
            R.drawable.spot_wind};
    private int[] fitnessIconArray = new int[]{
            R.drawable.spot_fitness_1,
            R.drawable.spot_fitness_2,
            R.drawable.spot_fitness_3,
            R.drawable.spot_fitness_4};
    private int[] berleyIconArray = new int[]{
            R.drawable.spot_berley};
    private int[] techniqueIconArray = new int[]{
            R.drawable.spot_technique};
    /**
     * Same eight categories in the same order as allIconTitleArray, so index 0 is tide in both;
     * inner lengths differ, for example bestWind has nine labels but only one icon.
     */
    private int[][] allIconArray = {
            tideIconArray, bestTimeIconArray, experienceIconArray, seasonIconArray,
            bestWindIconArray, fitnessIconArray, berleyIconArray, techniqueIconArray};

    public IconTextView(Context context) {
        super(context);
        initView(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this view itself; the ids below must exist in that layout, or the
        // fields stay null and every setter fails.
        View view = LayoutInflater.from(context).inflate(R.layout.double_image_view, this, true);
        img_left = view.findViewById(R.id.img_left);
        img_right = view.findViewById(R.id.img_right);
        tv_desc = view.findViewById(R.id.tv_desc);
    }


    /**
     * Leaves img_right's visibility as it was, unlike setImageLeft.
     */
    public void setContent(int resId,String str){
        img_left.setImageResource(resId);
        tv_desc.setText(str);
    }

    /**
     * Setting the left image always hides the right one, so call setImageRight afterwards to show
     * both.
     */
    public void setImageLeft(int resid){
        img_left.setImageResource(resid);
        img_right.setVisibility(GONE);
    }

    public void setImageRight(int resid){
        img_right.setImageResource(resid);
        img_right.setVisibility(VISIBLE);
    }

    public void setImageGone(){
        img_right.setVisibility(GONE);
    }

    public void setTextDesc(String string){
        // string must be non-null, since toString() is called on it before setText.
        tv_desc.setText(string.toString());
    }
}
