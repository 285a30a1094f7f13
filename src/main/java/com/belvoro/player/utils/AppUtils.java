package com.belvoro.player.utils;

import android.view.View;

import com.belvoro.player.R;
import com.blankj.utilcode.util.ClickUtils;
import com.zhangyf.loadmanagerlib.OnLoadingAndRetryListener;

/**
 * 应用级辅助类
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Listener for the LoadManager state views: fills the empty view from the app's empty layout
     * (ids img_empty and txt_empty_tip) and reports clicks on the retry view, at most one per
     * second.
     */
    public abstract static class SafeClickListener extends OnLoadingAndRetryListener {

        @Override
        public int generateEmptyLayoutId() {
            // Every LoadManager empty state uses this layout, and initEmptyView then fills it.
            return R.layout.view_empty;
        }

        @Override
        public void onEmptyEvent(View emptyView) {
            initEmptyView(emptyView);
        }

        @Override
        public void onRetryEvent(View retryView) {
            // bindErrorView runs before the click listener is set. A click listener it sets on
            // retryView itself is therefore replaced.
            bindErrorView(retryView);
            ClickUtils.applySingleDebouncing(retryView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
        }

        /**
         * 点击重试
         */
        public void onRetryClick(View view) {
        }

        /**
         * 空数据视图创建后调用一次
         */
        public void initEmptyView(View view) {
        }

        /**
         * 错误（重试）视图创建后调用一次
         */
        public void bindErrorView(View view) {
        }
    }

    /**
     * 调试开关
     */
    public static class DebugFlags {

        private static final DebugFlags INSTANCE = new DebugFlags();

        private DebugFlags() {
        }

        public static DebugFlags getInstance() {
            return INSTANCE;
        }

        /**
         * True when the installed app is a debuggable build.
         */
        public boolean isDebugEnabled() {
            // This reads the installed package's debuggable flag at runtime, so a release build
            // marked debuggable also returns true.
            return com.blankj.utilcode.util.AppUtils.isAppDebug();
        }
    }
}
