package com.belvoro.player.config;

import android.app.Application;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.Utils;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.pay.weixin.WXPayManager;
import com.belvoro.player.service.ErrorLogService;
import com.belvoro.player.utils.FileDownloader;
import com.belvoro.player.utils.ApiEnvironment;
import com.belvoro.player.utils.AppUtils;
import com.belvoro.player.utils.netstate.TANetworkStateReceiver;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application：启动时初始化各组件
 */
public class App extends Application {

    /**
     * 微信支付 AppId
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;

        // Utils.init must come first because CrashUtils and the other utilcode helpers below
        // depend on it.
        Utils.init(this);
        // 崩溃日志写入 crash 目录，由 ErrorLogService 上传
        CrashUtils.init(FileDownloader.getDownloadDir(this, "crash"));
        // 数据库（RequestModel 构造时读取本地用户）
        DatabaseManager.getInstance().init(this);
        // 友盟：AppKey 和渠道取自 manifest 的 UMENG_APPKEY / UMENG_CHANNEL
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // WeChat Pay is registered with the id held in WX_APP_ID.
        WXPayManager.init(WX_APP_ID);
        // 环信
        ChatHelper.getInstance().init(this);
        // 网络状态监听
        TANetworkStateReceiver.register(this);
        // 域名切换（仅在开启请求日志时，调试包开启）
        ApiEnvironment.getInstance().setLoggingEnabled(AppUtils.DebugFlags.getInstance().isDebugEnabled());
        // Must follow setLoggingEnabled, because whether the check may switch domains depends on
        // that flag.
        ApiEnvironment.getInstance().startEnvCheck(this);
        // 上传错误日志
        ErrorLogService.enqueue(this);
    }
}
