/*
 * Describes an available app version: display name, update style, change log and download link,
 * with lowercase field names unlike most sibling classes.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 新版本信息
 */
public class VersionInfoData implements Serializable {
    private String versionName;
    /**
     * Unset it reads 0, which is neither of the two listed styles, so callers branching on it need
     * a default path.
     */
    private int updateStyle;// 1可关闭, 2强制
    private String changeLog;
    /**
     * Kept as an opaque String; nothing here checks that it is a well-formed URL.
     */
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getUpdateStyle() {
        return updateStyle;
    }

    public void setUpdateStyle(int updateStyle) {
        this.updateStyle = updateStyle;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
