/*
 * Stores configuration parameters in the private params_mgr_config preferences file and reads them
 * back as a map. save writes the ConfigBean's data list as a JSON string under config_msg and its
 * timestamp under timestamp. getConfigMsg parses that string back into ParamsBean objects and
 * folds them by name into a HashMap through getConfigHash. getConfigVersion returns the stored
 * timestamp, or 0 when none was saved. DownloadControl writes its download id and APK name into
 * the same file, so initConfigMsg clears those as well.
 */
package com.wellelor.parameter.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.wellelor.parameter.bean.ConfigBean;
import com.wellelor.parameter.bean.ParamsBean;
import com.wellelor.parameter.util.ParserJsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置信息的逻辑控制类
 */
public class ConfigControl {

    private Context context;
    private SharedPreferences preferences;
    // 配置信息
    public static final String CONFIG_MSG = "config_msg";
    // 配置更新版本
    public static final String CONFIG_VERSION = "timestamp";

    public ConfigControl(Context context) {
        this.context = context;
        // 首选项配置
        preferences = context.getSharedPreferences("params_mgr_config", Context.MODE_PRIVATE);
    }

    /**
     * 保存配置参数
     * 将配置项列表保存为json字符串，并保存配置的时间戳
     *
     * @param configBean
     */
    public void save(ConfigBean configBean) {
        // A null bean resets both entries: config_msg becomes an empty string, which getConfigMsg
        // treats as no data, and the version becomes 0.
        if (configBean == null) {
            // 当配置为空的时候保存为空字符串
            saveConfigMsg("");
            saveConfigVersion(0L);
        } else {
            // 将ParamsBean保存为json字符串到本地
            saveConfigMsg(ParserJsonUtils.toJson(configBean.getData()));
            saveConfigVersion(configBean.getTimestamp());
        }
    }

    /**
     * 获取配置的数据，以键值对的方式存储
     *
     * @return
     */
    public HashMap<String, Object> getConfigMsg() {
        // 配置信息，解析json字符串
        HashMap<String, Object> configMap = new HashMap<>();
        // 获取数据
        String configJson = preferences.getString(CONFIG_MSG, "");
        Log.i("ParamsLog", "configJson = " + configJson);
        // 不为空时返回数据
        if (!TextUtils.isEmpty(configJson)) {
            // 解析数据
            ArrayList<ParamsBean> result = ParserJsonUtils.fromJson(configJson, new TypeToken<ArrayList<ParamsBean>>() {
            });
            // A null parse result keeps the empty map created above, so callers get an empty map
            // rather than null.
            if (result != null) {
                // 将获取到的数据变成hashmap存储，方便取出
                configMap = getConfigHash(result);
            }
        }
        return configMap;
    }

    /**
     * 将配置的数据以hashmap存储
     *
     * @param beans
     * @return
     */
    public HashMap<String, Object> getConfigHash(ArrayList<ParamsBean> beans) {
        HashMap<String, Object> configMap = new HashMap<String, Object>();
        for (int i = 0, size = beans.size(); i < size; i++) {
            ParamsBean paramsBean = beans.get(i);
            // Duplicate names overwrite earlier ones; for entries a=1 then a=2 the map ends with
            // a=2.
            configMap.put(paramsBean.getName(), paramsBean.getValue());
        }
        return configMap;
    }

    /**
     * 初始化配置信息
     */
    public void initConfigMsg() {
        // Removes every key in the shared file, including download_id and apk_name written by
        // DownloadControl, not just the config entries.
        preferences.edit().clear().commit();
    }

    /**
     * 保存配置信息
     *
     * @param request
     */
    public void saveConfigMsg(String request) {
        Log.i("ParamsLog", "保存 = " + request);
        // commit writes synchronously before returning, so a read right after this call sees the
        // new value.
        preferences.edit().putString(CONFIG_MSG, request).commit();
    }

    /**
     * 获取配置版本号
     *
     * @return
     */
    public long getConfigVersion() {
        return preferences.getLong(CONFIG_VERSION, 0L);
    }

    /**
     * 保存配置版本号
     *
     * @param configVersion
     */
    public void saveConfigVersion(long configVersion) {
        preferences.edit().putLong(CONFIG_VERSION, configVersion).commit();
    }

}
