/*
 * Receives the name-to-value config map after configuration parameters change.
 */
package com.wellelor.parameter.listener;

import java.util.HashMap;

public interface OnConfigChangeListener {
    /**
     * 配置参数改变后的响应事件
     */
    void ConfigChange(HashMap<String, Object> configMap);
}
