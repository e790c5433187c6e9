/*
 * Response body of the version check, holding a single VersionInfoData with a plain getter and
 * setter.
 */
package me.velsalor.protocol.vo.basic;

import me.velsalor.protocol.vo.common.VersionInfoData;

/**
 * 版本检测返回; versionInfo is what UpgradeDialog shows.
 */
public class ClientVersionCheckResp {
    private VersionInfoData versionInfo;

    public VersionInfoData getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoData versionInfo) {
        this.versionInfo = versionInfo;
    }
}
