/*
 * Draws one sonar frame per message with what 9 onto the view's surface, on whatever looper is
 * passed in, using arg1 as the frame index. Each draw locks the canvas and paints the background
 * (bitmap, transparent clear or solid colour). It then paints the frame's waveform, optional
 * labels and fill area, and a scale on tall views, and posts the canvas. All state lives in the
 * view's fields, read directly while holding the view's monitor for the whole draw.
 */
package app.sonar2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

public class SonarRenderHandler extends Handler {

    public final FdSonarSurfaceView view;

    public SonarRenderHandler(FdSonarSurfaceView view, Looper looper){
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        // Other message codes are ignored.
        if (message.what == 9) {
            drawFrame(message.arg1);
            // 最新帧待绘制数量 -1
            if (view.pendingCount > 0) {
                // Decremented only when positive, so extra messages never drive the pending count
                // below zero.
                view.pendingCount--;
            }
        }
    }

    /**
     * 绘制一帧
     */
    private void drawFrame(int index) {
        synchronized (view) {
            // A destroyed view returns before locking, so nothing is drawn or posted.
            if (view.destroyed) {
                return;
            }
            // If lockCanvas gives null nothing is drawn, but the finally block still calls
            // unlockCanvasAndPost and swallows any exception it raises.
            Canvas canvas = view.holder.lockCanvas();
            try {
                if (canvas != null) {
                    if (view.bgBitmap != null) {
                        view.paint.setShader(null);
                        // The bgRect region of the bitmap is stretched to the clip bounds;
                        // clearing the shader keeps an earlier shader from tinting it.
                        canvas.drawBitmap(view.bgBitmap, view.bgRect, canvas.getClipBounds(), view.paint);
                    } else {
                        // bgColorRes is used directly as a colour value: 0 clears every pixel to
                        // transparent, and any other value fills the canvas.
                        if (view.bgColorRes == 0) {
                            canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
                        } else {
                            canvas.drawColor(view.bgColorRes);
                        }
                    }
                    // A negative index draws the background only.
                    if (index >= 0) {
                        int size = view.frameList.size();
                        if (size > 0) {
                            // An index past the end is clamped, e.g. size 5 and index 9 draws
                            // frame 4.
                            if (index >= size)
                                index = size - 1;
                            FdFrameInfo frameInfo = view.frameList.get(index);

                            int listIndex = 0;
                            // With endOffset 100, index 120 gives listIndex 21, index 50 gives 0,
                            // and endOffset 0 leaves listIndex equal to index.
                            if (view.endOffset <= 0) {
                                listIndex = index;
                            } else if (index >= view.endOffset) {
                                listIndex = index - view.endOffset + 1;
                            }

                            // Defaults: plotHeight 500 and max depth 50 give 10 per depth unit,
                            // and a scale step of 5.0 (a tenth of max depth). A frame with a
                            // nonzero depthScale overrides both with its own depthScale and
                            // displayDepth.
                            float scaleY = view.plotHeight / view.currentMaxDepth;
                            float drawSpace = view.currentMaxDepth / 10.0F;
                            if (frameInfo.depthScale != 0) {
                                scaleY = frameInfo.depthScale;
                                drawSpace = frameInfo.displayDepth;
                            }

                            view.drawWaveFrames(canvas, index, listIndex, scaleY);

                            if (view.showFish) {
                                view.drawDepthLabels(canvas, index, listIndex, scaleY);
                            }
                            if (view.showWaveView) {
                                view.drawFillArea(canvas, index, scaleY);
                            }
                            // The scale is drawn only when the view is at least half the screen
                            // height, e.g. 1000 px on a 2000 px display.
                            if (view.height >= view.getResources().getDisplayMetrics().heightPixels / 2) {
                                view.drawScale(canvas, drawSpace);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                // Runs even when drawing threw, so a locked canvas is still handed back.
                try {
                    view.holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
        }
    }
}
