package com.belvoro.player.activity.usercenter;

class CleanCacheConsumer  implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    CleanCacheConsumer(SettingActivity aThis) {
        activity = aThis;
    }
    @Override
    public void accept(Boolean aBoolean) throws Exception {
        activity.showToast("清除缓存成功");
        activity.linearCleanCache.infoView.setText("");
    }
}
