package com.belvoro.player.activity.usercenter;

class CleanCacheConsumer  implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    CleanCacheConsumer(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Boolean cleared) throws Exception {
        activity.showToast("清除缓存成功");
        activity.linearCleanCache.infoView.setText("");
    }
}
