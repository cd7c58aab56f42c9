/*
 * A transparent SurfaceView placed on top that owns a DrawingThread. When the surface is created,
 * it builds and starts the thread with three fish icons and the background image size. Surface
 * size changes are forwarded to the thread, and the thread is quit when the surface is destroyed.
 * addFish and updateRiverHight forward to the thread only while one exists.
 */
package com.dranerio.telrolio.module.drone.sonar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.dranerio.telrolio.R;

public class FishSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private DrawingThread mThread;
	BitmapFactory.Options opts;
	/**
	 * 画布宽度
	 */
	private int Riverwidth;
	/**
	 * 画布高度
	 */
	private int RiverHeight;

	private Context mContext;

	public FishSurfaceView(Context context) {
		super(context);
		setZOrderOnTop(true);
		this.getHolder().setFormat(PixelFormat.TRANSLUCENT); //设置surfaceView背景为透明 
		mContext = context;
		getHolder().addCallback(this);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// These are display dimensions, used until surfaceChanged reports the real surface size.
		Riverwidth = display.getWidth();
		RiverHeight = display.getHeight();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		opts = new BitmapFactory.Options();
		Canvas canvas = holder.lockCanvas();

		BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_sea_sonar, opts);
		opts.inJustDecodeBounds = true;
		Bitmap bitmap_bg = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_sea_sonar);
		Matrix matrix = new Matrix();
		// outWidth and outHeight were filled by the first decode with opts. The later decode takes
		// no options and returns the full bitmap.
		float imageHeight = opts.outHeight;
		float imageWidth = opts.outWidth;
		matrix.setScale(Riverwidth / imageWidth, RiverHeight / imageHeight);

		getHolder().unlockCanvasAndPost(canvas);

		mThread = new DrawingThread(mContext, holder,
				BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_fish_bb),
				BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_fish_mm),
				BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_fish_ss),
				imageHeight,
				imageWidth,
				bitmap_bg
		);
		// The thread must be started first: addItem and clearItems call getLooper, which waits for
		// a started thread's looper.
		mThread.start();
		mThread.updateSize(Riverwidth, RiverHeight);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mThread != null) {
			Riverwidth = width;
			RiverHeight = height;

			mThread.updateSize(width, height);
		}

	}

	/**
	 * Stops the thread; surfaceCreated starts a new one when the surface returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		quitThread();
	}

	/**
	 * 添加鱼
	 *
	 * @param y      深度
	 * @param radius 鱼大小
	 */
	public void addFish(float y, int radius) {
		if (mThread != null) {
			// New fish enter at the right edge (x = current width) and then scroll left.
			mThread.addItem(Riverwidth, y, radius);
		}
	}

	public void updateRiverHight(double deepestDepth) {
		if (mThread != null) {
			mThread.updateSize(Riverwidth, RiverHeight, deepestDepth);
		}
	}

	public void quitThread() {
		if (mThread != null) {
			mThread.quit();
			// Clearing the field makes addFish, updateRiverHight and surfaceChanged do nothing
			// until surfaceCreated builds a new thread.
			mThread = null;
		}
	}

}
