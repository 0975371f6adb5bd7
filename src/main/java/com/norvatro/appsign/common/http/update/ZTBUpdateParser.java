/*
 * Turns an update-check JSON body into an UpdateEntity, or null when the body can't be parsed, has
 * no data, or is an ignorable "02" update while ignorable mode is on. Both parseJson overloads run
 * getParseResult synchronously. compareVersion sets hasUpdate by comparing the server version
 * against the fixed "2.1.0".
 */
package com.norvatro.appsign.common.http.update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import json.JsonUtil;

import parser.ParseCallback;

import update.UpdateParser;

public class ZTBUpdateParser implements UpdateParser {
    /**
     * When true, a response whose isMandatory is "02" is reported as no update at all.
     */
    private boolean mIsIgnorable;

    public ZTBUpdateParser(boolean isIgnorable) {
        mIsIgnorable = isIgnorable;
    }

    /**
     * 比较版本
     *
     * @param vers1 版本1
     * @param vers2 版本2
     * @return 比较大小
     */
    public static int compareVersion(String vers1, String vers2) {
        // Returns 1, -1 or 0 by comparing dot-separated numeric segments. Extra trailing segments
        // count only if nonzero, so "2.1" equals "2.1.0", while "2.1.1" against "2.1" gives 1. Any
        // exception, such as a null argument or a non-numeric segment, yields 0.
        try {
            if (vers1.equals(vers2)) {
                return 0;
            }
            String[] version1 = vers1.split("\\.");
            String[] version2 = vers2.split("\\.");
            int idx = 0;
            int minLength = Math.min(version1.length, version2.length);// 取最小长度值
            int diff = 0;
            // Stops at the first differing segment, leaving diff nonzero. For example, "2.3.1"
            // against "2.10" compares 3 with 10, so diff is -7 and the result is -1.
            while (idx < minLength
                    && (diff = Integer.parseInt(version1[idx])
                    - Integer.parseInt(version2[idx])) == 0) {// 逐段比较数值
                idx++;
            }
            if (diff != 0) {
                return diff > 0 ? 1 : -1;
            } else {
                // All shared segments are equal here. Any leftover nonzero segment on one side
                // makes that side newer.
                for (int i = idx; i < version1.length; i++) {
                    if (Integer.parseInt(version1[i]) > 0) {
                        return 1;
                    }
                }
                for (int i = idx; i < version2.length; i++) {
                    if (Integer.parseInt(version2[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private UpdateEntity getParseResult(String json) {
        VersionBean bean;
        try {
            // A malformed body is swallowed and treated the same as no update.
            bean = new JsonUtil().fromJson(json, VersionBean.class);
        } catch (Exception e) {
            return null;
        }

        if (bean == null || bean.getData() == null) {
            return null;
        }

        if (mIsIgnorable && "02".equals(bean.getData().getIsMandatory())) {
            // 如果是可忽略的更新，而且版本忽略，则立刻显示为无更新
            return null;
        }

        // An update exists only when the server version is strictly greater than "2.1.0". A server
        // value of "2.1.0" or "2.1" therefore gives hasUpdate false. An isMandatory of "01" marks
        // the update as forced.
        return new UpdateEntity().setHasUpdate(compareVersion(bean.getData().getVersion(), "2.1.0") > 0)
                .setForce("01".equals(bean.getData().getIsMandatory()))     // 是否强制更新
                .setVersionName(bean.getData().getVersion())    // 显示用的版本号
                .setUpdateContent(bean.getData().getContents()) // 更新内容
                .setDownloadUrl(bean.getData().getUrl());   // 下载Url
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    @Override
    public void parseJson(String json, ParseCallback parseCallback) throws Exception {
        parseCallback.onParsed(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        // Reports this parser as synchronous. Both overloads already return or call back before
        // they exit.
        return false;
    }
}
