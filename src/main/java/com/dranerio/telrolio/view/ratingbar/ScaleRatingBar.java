package com.dranerio.telrolio.view.ratingbar;


public class ScaleRatingBar extends android.widget.LinearLayout {
}
