/*
 * Turns an optional user settings map into the JSON string held in extraConfig. An Upload object
 * under "upload" is split: its capture settings go under "captureConfig" and the rest under
 * "blobConfig". Client extension parameters and a false continue-detection flag are then added.
 */
package com.veldavan.toyger.base.algorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.RecordService;

import config.ConfigManager;

import java.util.Map;

public class ToygerCommonConfig {
    public int logLevel = 0;
    public int productCode = 0;
    public long useXNN = 0;

    public String extraConfig = "{}"; // JSON string

    /**
     * Each call replaces extraConfig. A null map, or an "upload" value that is not an Upload,
     * leaves out both upload keys.
     */
    public void parseConfig(Map<String, Object> userConfig) {
        JSONObject extraObj = new JSONObject();
        try {
            if (null != userConfig) {
                if (userConfig.containsKey("upload")) {
                    Object uploadObj = userConfig.get("upload");
                    if (uploadObj instanceof Upload) {
                        Upload upload = (Upload) uploadObj;
                        if (upload.captureConfig != null)
                            extraObj.put("captureConfig", upload.captureConfig);
                        // the rest of the upload settings goes into blobConfig
                        JSONObject blobObj = (JSONObject) JSON.toJSON(uploadObj);
                        // Dropping this key stops the capture settings from appearing twice.
                        blobObj.remove("captureConfig");
                        extraObj.put("blobConfig", blobObj);

                    }
                }
            }
            extraObj.put("wlclientcfg", ConfigManager.instance().config().clientExtParams);
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
        // Set outside the try so the flag is still written when any step above throws.
        extraObj.put("canContinueDetectAction", false);
        extraConfig = extraObj.toJSONString();
    }
}
