/*
 * Animates an ImageView by cycling through three frame images with a main-thread Handler. start
 * clears any pending frame message and schedules the first frame after the delay. Each handled
 * message shows its frame and schedules the next one, wrapping back to the first. stop removes the
 * pending message, which ends the chain; the handler holds the view only weakly, so a collected
 * view also ends it.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;

import java.lang.ref.WeakReference;

/**
 * 使用handler控制加载界面动画效果
 */
public class LoadingImageView extends ImageView {
    private static final int[] FRAMES = new int[]{R.mipmap.loading_1, R.mipmap.loading_2, R.mipmap.loading_3}; //加载动画帧

    private static final int FRAME_DELAY_MS = 100; //动画中两帧之间停留时间，单位毫秒

    private static final int MSG_NEXT_FRAME = 1; //消息ID：更换加载动画帧

    private FrameHandler frameHandler = new FrameHandler(this);

    private static class FrameHandler extends Handler {
        private WeakReference<ImageView> imageRef;

        FrameHandler(ImageView imageView) {
            super(Looper.getMainLooper());
            imageRef = new WeakReference<>(imageView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEXT_FRAME) {
                ImageView imageView = imageRef.get();
                if (imageView != null) {
                    imageView.setImageResource(FRAMES[msg.arg1]);
                    Message next = obtainMessage(MSG_NEXT_FRAME);
                    // Example: after frame 2 is shown, the next index 3 reaches FRAMES.length and
                    // wraps to 0.
                    next.arg1 = ++msg.arg1;

                    if (next.arg1 >= FRAMES.length) {
                        next.arg1 = 0;
                    }

                    sendMessageDelayed(next, FRAME_DELAY_MS);
                }
            }
        }
    }

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Calling stop first keeps a second start from running two message chains at once.
        stop();
        Message start = frameHandler.obtainMessage();
        start.what = MSG_NEXT_FRAME;
        start.arg1 = 0;
        frameHandler.sendMessageDelayed(start, FRAME_DELAY_MS);
    }

    public void stop() {
        frameHandler.removeMessages(MSG_NEXT_FRAME);
    }
}
