/*
 * Debug-only switching between three API servers, plus a bounded log of request URLs, kept in one
 * lazily created shared instance. The three arrays are parallel by index: entry i of each
 * describes one server. showSwitchDialog lists the servers as radio rows, UrlChoiceListener maps
 * the checked row back to a base URL, and switchBaseUrl rewrites the global URLs, resets ApiClient
 * and restarts at InitActivity. Until setLoggingEnabled(true) is called, the add methods drop
 * every entry.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 辅助类：域名切换
 */
public class ApiEnvironment implements EnvSwitchChecker.EnvSwitchCallback {

    /**
     * Capacity of the log queue. The add methods poll the oldest entry at this size, because offer
     * on a full ArrayBlockingQueue returns false instead of adding.
     */
    private static final int MAX_LOG_SIZE = 50;

    String[] baseUrls = {
            "http://test-api.devserver.example/",       //0:测试服
            "http://alpha-api.videoapp.example/",       //1:公测服
            "https://api.videoapp.example/"             //2:正式
    };

    /**
     * Entry i here is the file server paired with baseUrls[i], and switchBaseUrl picks it by that
     * index.
     */
    private String[] fileUrls = {
            "http://test-file.devserver.example/",      //0:测试服
            "http://alpha-file.videoapp.example/",      //1:公测服
            "https://file.videoapp.example/"            //2:正式
    };

    /**
     * 条目描述
     */
    private String[] regionLabels = {
            "内网",       //0:测试服
            "alpha",       //1:公测服
            "正式"        //2:正式
    };

    private String savedBaseUrl;

    /**
     * 域名切换对话框
     */
    private Dialog switchDialog;

    private static ApiEnvironment instance;
    private Queue<String> logQueue;
    private boolean loggingEnabled;

    public static ApiEnvironment getInstance() {
        if (instance == null) {
            synchronized (ApiEnvironment.class) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance after the first thread has created one.
                if (instance == null) {
                    instance = new ApiEnvironment();
                }
            }
        }
        return instance;
    }

    private ApiEnvironment() {
        logQueue = new ArrayBlockingQueue<>(MAX_LOG_SIZE);
        loggingEnabled = false;
    }

    private void restoreBaseUrl() {
        UrlConfig.apiBaseUrl = savedBaseUrl;
    }

    private void saveBaseUrl() {
        savedBaseUrl = UrlConfig.apiBaseUrl;
    }

    public Queue<String> getLogQueue() {
        return logQueue;
    }

    public boolean isSwitchDialogShowing() {
        return switchDialog != null && switchDialog.isShowing();
    }

    public String pollLog() {
        return logQueue.poll();
    }

    /**
     * 显示请求日志队列，用于debug请求日志
     */
    public void showLogDialog() {
        if (logQueue.isEmpty()) return;

        String[] items = new String[logQueue.size()];
        logQueue.toArray(items);
        // Arrays.asList is a view over items, so the reverse below reorders the snapshot array
        // too. The queue holds the oldest entry first, so after the reverse, row 0 is the newest
        // entry.
        List<String> urls = Arrays.asList(items);
        //最新的在前
        Collections.reverse(urls);
        urls.toArray(items);

        //弹出对话框列出所有条目
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ActivityStack.getInstance().currentActivity(), android.R.layout.test_list_item, urls);
        // The same reversed list goes to CopyItemListener, so a clicked row position indexes the
        // entry shown in that row.
        new AlertDialog.Builder(ActivityStack.getInstance().currentActivity())
                .setTitle("查看链接")
                .setAdapter(adapter, new CopyItemListener(this, urls))
                .show();
    }

    /**
     * Stores "tag,url requestBody". For example, tag GET, url u and body {} give "GET,u {}". With
     * 50 entries held, the oldest is polled first so offer has room.
     */
    public void addLogWithTag(String tag, String url, String requestBody) {
        if (!loggingEnabled) return;
        if (logQueue.size() >= MAX_LOG_SIZE) {
            logQueue.poll();
        }
        String log = tag + "," + url + " " + requestBody;
        logQueue.offer(log);
    }

    /**
     * Stores the url alone, under the same on/off and size rules.
     */
    public void addLog(String tag, String url) {
        if (!loggingEnabled) return;
        if (logQueue.size() >= MAX_LOG_SIZE) {
            logQueue.poll();
        }
        logQueue.offer(url);
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        if (!enabled) {
            this.logQueue.clear();
        }
    }

    public void startEnvCheck(Context context) {
        // Nothing runs while logging is off or without a context. This object is passed as the
        // callback, and it implements showSwitchDialog.
        if (!loggingEnabled || context == null) return;
        new EnvSwitchChecker().check(context, this);
    }

    @Override
    public void showSwitchDialog() {
        //前提：DeBug模式打开
        if (!AppUtils.DebugFlags.getInstance().isDebugEnabled()) return;

        // Acts as a toggle: a call while the dialog is up closes it and drops the reference
        // instead of opening a second one.
        if (isSwitchDialogShowing()) {
            switchDialog.dismiss();
            switchDialog = null;
        } else {
            RadioGroup radioGroup = new RadioGroup(ActivityStack.getInstance().currentActivity());
            radioGroup.setOrientation(LinearLayout.VERTICAL);
            // Stays 0 when apiBaseUrl matches no entry, so the first row is checked and its label
            // is used in the title.
            int currEnvIndex = 0;

            //初始化，并定位当前域名所在条目
            for (int indexEnv = 0; indexEnv < baseUrls.length; indexEnv++) {
                RadioButton button = new RadioButton(ActivityStack.getInstance().currentActivity());
                button.setText(regionLabels[indexEnv]);
                radioGroup.addView(button);

                // Buttons are added in baseUrls order, so child index equals URL index. For
                // example, apiBaseUrl equal to baseUrls[2] checks the third button.
                if (UrlConfig.apiBaseUrl.equals(baseUrls[indexEnv])) {
                    currEnvIndex = indexEnv;
                }
            }
            radioGroup.check(radioGroup.getChildAt(currEnvIndex).getId());

            switchDialog = new AlertDialog.Builder(ActivityStack.getInstance().currentActivity(), R.style.Theme_AppCompat_Dialog_Alert)
                    .setTitle(regionLabels[currEnvIndex] + "==>" + UrlConfig.apiBaseUrl)
                    .setView(radioGroup)
                    .setPositiveButton("切换域名", new UrlChoiceListener(this, radioGroup))
                    .setNegativeButton("查看链接", new LogListListener(this))
                    .show();
        }
    }

    void switchBaseUrl(String newBaseUrl) {
        if (TextUtils.isEmpty(newBaseUrl)) return;

        //用于寻找文件服务器正确序号
        int indexEnv = 0;
        // A URL not in baseUrls leaves indexEnv at 0, so the first file server is paired with it.
        for (int i = 0; i < baseUrls.length; i++) {
            String url = baseUrls[i];
            if (newBaseUrl.equals(url)) {
                indexEnv = i;
            }
        }

        //存储旧域名以恢复
        saveBaseUrl();
        //更改域名
        UrlConfig.apiBaseUrl = newBaseUrl;
        //更新对应的文件服务器
        UrlConfig.fileBaseUrl = fileUrls[indexEnv];
        //重置
        ApiClient.reset();

        //重启初始化页，使新域名生效
        Activity activity = ActivityStack.getInstance().currentActivity();
        // Without a current activity the URLs still change and only the restart is skipped. The
        // current activity is finished last so it can still launch InitActivity.
        if (activity != null) {
            ActivityStack.getInstance().finishAllExcept(activity);
            activity.startActivity(new Intent(activity, InitActivity.class));
            activity.finish();
        }
    }

    void copyToClipboard(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) return;
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", url));
        ToastUtils.showToast("已复制，长按输入框即可粘贴");
    }
}
