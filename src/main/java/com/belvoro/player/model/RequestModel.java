/*
 * Holds the parameters, single-file uploads and multi-file uploads for one network request, and
 * fills in shared fields as soon as it is built. The constructor creates a key-sorted parameter
 * map, then init() adds the stored user's uid and token (when a local user exists), port, version
 * and edition. Callers add more values through put(), putBaseInfo(), putFile() and putMultiFile().
 * They then call makeSign() or encryptParam() to add a "sign" MD5 hash. Signing should be the last
 * step, because any value added after the hash is computed is not covered by it.
 */
package com.belvoro.player.model;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ParamsEncoder;
import com.belvoro.player.utils.DisplayUtils;
import com.belvoro.player.utils.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用于网络请求的Model
 */
public class RequestModel {

    /**
     * Kept sorted by key so that both signing methods walk the parameters in one fixed order, no
     * matter in which order put() was called.
     */
    private Map<String, Object> priParams;

    /**
     * A key maps to at most one file here, so putFile() with an existing key replaces the earlier
     * file.
     */
    private Map<String, File> mDataFile = new HashMap<>();

    /**
     * A list rather than a map, so several files may share one key and keep the order in which
     * they were added.
     */
    private List<MultiFile> mMultiFile = new ArrayList<>();

    public RequestModel() {
        // The map must exist before init() runs, since init() writes into it through put(). A null
        // key would throw when compareTo() is called.
        priParams = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                // 按键升序排序
                return key1.compareTo(key2);
            }
        });

        init();
    }

    private String getParamStr() {
        return ParamsEncoder.encode(getPriParams());
    }

    /**
     * Hashes the encoded parameter string followed by the fixed key string. Unlike makeSign(), no
     * "key=" label or separator is put between them.
     */
    private String getSign() {
        String paramsStr = getParamStr();
        return Md5Util.md5(paramsStr + "YOUR_SIGN_KEY");
    }

    /**
     * Reads the first line of /proc/meminfo and returns total RAM in MB, rounded up, as a string.
     * Example: "MemTotal: 3882056 kB" splits into [MemTotal:, 3882056, kB]; 3882056 / 1024 =
     * 3791.07, which gives "3792". Any exception leaves firstLine null, and the result is then
     * "0".
     */
    static String getTotalRam() {
        String path = "/proc/meminfo";//系统内存信息文件
        String firstLine = null;
        int totalRam = 0;//系统内存大小
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            firstLine = bufferedReader.readLine().split("\\s+")[1];//读取meminfo第一行中的系统总内存大小
            bufferedReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        //获得系统总内存，单位是KB，除以1024转换为MB
        totalRam = firstLine != null ? (int) Math.ceil(Float.valueOf(firstLine) / 1024) : 0;
        return totalRam + "";
    }

    private void init() {
        putUser();
        put("port", 2);
        put("version", "1.0.0");
        setApiVersion(1);
    }

    /**
     * With no stored local user, neither "uid" nor "token" is set. The user's name is sent as uid
     * and the remark as token.
     */
    private void putUser() {
        LocalDataModel userModel = DatabaseManager.getLastLocalUser();
        if (userModel != null) {
            put("uid", userModel.getName());
            put("token", userModel.getRemark());
        }
    }

    /**
     * 签名
     */
    public void encryptParam() {
        // Once a "sign" entry exists, later calls do nothing, even if parameters have changed
        // since the first signing.
        if (getPriParams().get("sign") != null) {
            return;
        }
        put("sign", getSign());
    }

    public Object get(String key) {
        return priParams.get(key);
    }

    public Map<String, File> getDataFile() {
        return mDataFile;
    }

    public List<MultiFile> getMultiFile() {
        return mMultiFile;
    }

    /**
     * Returns the live map, so writes through it skip put()'s null and Double handling.
     */
    public Map<String, Object> getPriParams() {
        return priParams;
    }

    /**
     * 生成签名并加入参数
     */
    public void makeSign() {
        // Builds "k1=v1&k2=v2&...&key=<fixed key>" in ascending key order, then hashes it. Example
        // with only the init() fields: "edition=1&port=2&version=1.0.0&key=" plus the key. An
        // existing "sign" entry is part of the hashed string before being overwritten.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : getPriParams().entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key").append('=').append("YOUR_SIGN_KEY");
        String sign = Md5Util.md5(sb.toString());
        put("sign", sign);
    }

    /**
     * 参数添加
     *
     * @param key    键
     * @param param 值：参数
     */
    public void put(String key, Object param) {
        // A null value is dropped, so an earlier value under the same key stays in place.
        if (param == null) {
            return;
        }
        //Double以字符串形式保存
        if (param instanceof Double) {
            // Example: 2.5 is stored as the string "2.5". Other types, Float included, are stored
            // as given.
            priParams.put(key, ((Double) param).toString());
        } else {
            priParams.put(key, param);
        }
    }

    /**
     * 基本参数添加
     */
    public void putBaseInfo() {
        put("os", "android");
        put("osver", Build.VERSION.RELEASE);
        put("identifier", Build.MODEL);
        put("brand", Build.BRAND);
        // Stored as a string, while screen width and height are stored as the ints returned by
        // DisplayUtils.
        put("ram", getTotalRam());
        put("horz", DisplayUtils.getScreenWidth(App.getInstance()));
        put("vert", DisplayUtils.getScreenHeight(App.getInstance()));
        put("appver", "1.0.0");
        put("uuid", DeviceUtils.getAndroidID());
        put("platform", 2);
    }

    public void putFile(String key, File file) {
        mDataFile.put(key, file);
    }

    public void putMultiFile(String key, File file) {
        mMultiFile.add(new MultiFile(key, file));
    }

    /**
     * 添加版本信息
     */
    public void setApiVersion(int version) {
        put("edition", version);
    }

    /**
     * Replaces the map rather than copying it, so later putFile() calls write into the caller's
     * map.
     */
    public void setDataFile(Map<String, File> dataFile) {
        this.mDataFile = dataFile;
    }

    /**
     * A non-static inner class, so each instance also holds a reference to its RequestModel.
     */
    public class MultiFile {

        public final File file;

        public final String key;

        public MultiFile(String key, File file) {
            this.key = key;
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public String getKey() {
            return key;
        }
    }

}
