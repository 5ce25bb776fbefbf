/*
 * Read-only view of the loaded properties: getString gives null for any key that was not loaded,
 * and for every key when loading failed.
 */
package com.u8.sdk;

import java.util.Properties;

/**
 * The keys of assets/developer_config.properties.
 */
public class SDKParams {

    private Properties configs;

    public SDKParams(Properties configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return this.configs.getProperty(key);
    }
}
