/*
 * Animates fish markers on a SurfaceHolder from its own looper thread. addItem posts MSG_ADD
 * messages that append items to mLocations. Each MSG_MOVE frame shifts every item 0.8 px left,
 * recomputes its Y from its depth, and draws one of three icons with the depth text beside it.
 * Items that pass x < 100 are dropped on the next frame. While mRunning is set, every handled
 * message queues another MSG_MOVE, so frames run back to back. updateSize sets the size and depth
 * range that each frame reads.
 */
package com.dranerio.telrolio.module.drone.sonar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;

import com.dranerio.telrolio.util.LengthUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DrawingThread extends HandlerThread implements Handler.Callback {
	private static final int MSG_ADD 	= 100;
	private static final int MSG_MOVE 	= 101;
	private static final int MSG_CLEAR 	= 102;

	private Handler mReceiver;

	private SurfaceHolder mDrawingSurface;
	private Bitmap mIcon_BigFish;							// 显示图标 大鱼
	private Bitmap mIcon_Fish;								// 显示图标 中鱼
	private Bitmap mIcon_SmallFish;							// 显示图标 小鱼
	/**
	 * 底部背景位图
	 */
	private Bitmap bitmap_bg;

	private int mDrawingWidth;
	private int mDrawingHeight;

	/**
	 * Depth mapped to the bottom edge. Depth is scaled by (height - 80dp) / deepestDepth, so with
	 * 4 a depth of 2 sits halfway down the area below the 80dp offset.
	 */
	private double deepestDepth = 4;

	private Paint mPaint;									// 画笔
	private ArrayList<DrawingItem> mLocations; 				// 显示的鱼
	private boolean mRunning;								// 线程运行标志

	private Context mContext;

	/**
	 * Items found past the left limit during a frame. They are removed at the start of the next
	 * frame, because removing them inside the for-each over mLocations would throw
	 * ConcurrentModificationException.
	 */
	ArrayList<DrawingItem> tmepList = new ArrayList<>();

	/**
	 * 鱼深度格式化
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".00");

	/**
	 * 背景图片高度
	 */
	private float imageH;
	/**
	 * 背景图片宽度
	 */
	private float imageW;

	public DrawingThread(Context context, SurfaceHolder holder, Bitmap bigFish, Bitmap Fish, Bitmap SmallFish, float imageH, float imageW, Bitmap bagImage) {
		super("DrawingThread");

		mContext = context;
		mDrawingSurface = holder;

		mLocations = new ArrayList<>();

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(24f);

		mIcon_BigFish = bigFish;
		mIcon_Fish = Fish;
		mIcon_SmallFish = SmallFish;

		this.imageH = imageH;
		this.imageW = imageW;
		bitmap_bg = bagImage;
	}

	@Override
	protected void onLooperPrepared() {
		mReceiver = new Handler(this.getLooper(), this);

		mRunning = true;
		// Starts the first frame; later frames are queued at the end of handleMessage.
		mReceiver.sendEmptyMessage(MSG_MOVE);
	}

	private int index = 1;

	@Override
	public boolean quit() {
		mRunning = false;
		if (mReceiver != null)
			mReceiver.removeCallbacksAndMessages(null);

		return super.quit();
	}

	Matrix matrix = new Matrix();

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_ADD: {
			DrawingItem emit = (DrawingItem) msg.obj;
			mLocations.add(emit);
		}
		break;

		case MSG_MOVE: {
			// Every 1000th MSG_MOVE draws nothing and resets the counter to 1, then still reaches
			// the re-queue below.
			if (++index % 1000 == 0) {
				index = 1;
			}else {
				if (!mRunning) {
					return true;
				}
				// Returning here skips the re-queue, so frames stop while the list is empty; the
				// next MSG_ADD queues a MSG_MOVE and restarts them.
				if (mLocations.size() < 1) {
					return true;
				}

				Canvas canvas = mDrawingSurface.lockCanvas();
				if (canvas == null) {
					// With no canvas available nothing is drawn, but the break still reaches the
					// re-queue, so drawing is retried on the next message.
					break;
				}
				// 清屏
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);

				matrix.setScale(mDrawingWidth / imageW, mDrawingHeight / imageH);
				// 显示运动
				for (DrawingItem item : tmepList) {
					mLocations.remove(item);
				}
				tmepList.clear();
				for (DrawingItem item : mLocations) {
					item.setX(item.getX() - 0.8f);

					/**
					 * 80dp为距离顶部的距离
					 */
					float oldY = (float) (((mDrawingHeight - LengthUtil.dp2px(mContext, 80)) / deepestDepth * item.getFishHeight()) + LengthUtil.dp2px(mContext, 80));
					String value = decimalFormat.format(item.getFishHeight());
					int fishH = getTextHeight(value, mPaint);
					item.setY(oldY);
					// Size 7 and above uses the big icon, 4 to 6 the medium one, and anything
					// smaller, including negatives, the small one.
					if (item.getSize() >= 7) {
						canvas.drawBitmap(mIcon_BigFish, item.getX(), item.getY(), mPaint);
						// Text starts 10 px right of the icon. The icon height and the text height
						// are each halved with integer division, which lines up the text baseline
						// with the icon's vertical middle.
						canvas.drawText(decimalFormat.format(item.getFishHeight()), (item.getX() + mIcon_BigFish.getWidth() + 10), item.getY() + mIcon_BigFish.getHeight() / 2 + fishH / 2, mPaint);
					}else if (item.getSize() >= 4) {
						canvas.drawBitmap(mIcon_Fish, item.getX(), item.getY(), mPaint);
						canvas.drawText(decimalFormat.format(item.getFishHeight()) + "", (item.getX() + mIcon_Fish.getWidth() + 10), item.getY() + mIcon_Fish.getHeight() / 2 + fishH / 2, mPaint);
					}else {
						canvas.drawBitmap(mIcon_SmallFish, item.getX(), item.getY(), mPaint);
						canvas.drawText(decimalFormat.format(item.getFishHeight()) + "", (item.getX() + mIcon_SmallFish.getWidth() + 10), item.getY() + mIcon_SmallFish.getHeight() / 2 + fishH / 2, mPaint);
					}

					// The item is still drawn in this frame and is removed only before the next
					// one.
					if (item.getX() < 100) {
						tmepList.add(item);
					}
				}
				mDrawingSurface.unlockCanvasAndPost(canvas);
			}
		}
		break;

		case MSG_CLEAR: {
			mLocations.clear();
		}
		break;

		default:
			break;
		}

		// Also runs after MSG_ADD and MSG_CLEAR, but only queues a MSG_MOVE when none is pending.
		if (mRunning && !mReceiver.hasMessages(MSG_MOVE)) {
			mReceiver.sendEmptyMessage(MSG_MOVE);
		}
		return true;
	}

	public void addItem(float x, float y, int radius) {
		//转为比例
		float oldY = (float) (mDrawingHeight / deepestDepth * y);
		DrawingItem item = new DrawingItem(x, oldY,y, radius);
		// mReceiver exists only after onLooperPrepared; getLooper waits for the looper, so a fish
		// added right after start is queued too.
		Handler receiver = new Handler(getLooper(), this);
		Message msg = Message.obtain(receiver, MSG_ADD, item);
		receiver.sendMessage(msg);
	}

	public void updateSize(int w, int h) {
		mDrawingWidth = w;
		mDrawingHeight = h;
	}

	public void updateSize(int w, int h, double m) {
		mDrawingWidth = w;
		mDrawingHeight = h;
		deepestDepth = m;
	}

	public void clearItems() {
		new Handler(getLooper(), this).sendEmptyMessage(MSG_CLEAR);
	}

	/**
	 * 获取文本的高度
	 */
	private int getTextHeight(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}

	/**
	 * 获取文本的宽度
	 */
	private int getTextWidth(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}
}
