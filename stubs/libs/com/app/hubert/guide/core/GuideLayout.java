// Stand-in for NewbieGuide (not served): the dimmed overlay of one page, clear over its highlighted views.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

class GuideLayout extends FrameLayout {
    private final GuidePage mPage;

    GuideLayout(Context context, GuidePage page) {
        super(context);
        mPage = page;
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path holes = new Path();
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        for (View view : mPage.highLights) {
            view.getLocationInWindow(at);
            Rect r = new Rect(at[0] - own[0], at[1] - own[1], at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight());
            holes.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(holes, Region.Op.DIFFERENCE);
        canvas.drawColor(mPage.backgroundColor);
        canvas.restore();
    }
}
