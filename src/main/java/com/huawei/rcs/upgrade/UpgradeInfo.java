package com.huawei.rcs.upgrade;

import java.io.Serializable;

/**
 * The new version that an upgrade check found: version name, full and delta package urls with
 * their MD5 sums, the force flag (1 forces the upgrade) and the change description. Sent to the
 * app under the extra "upgrade_info".
 */
public class UpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String newVersion;
    private String url;
    private String md5;
    private String url2;
    private String md52;
    private int forceUpgradeFlag;
    private String changeDescription;

    public UpgradeInfo(String newVersion, String url, String md5, String url2, String md52,
            int forceUpgradeFlag, String changeDescription) {
        this.newVersion = newVersion;
        this.url = url;
        this.md5 = md5;
        this.url2 = url2;
        this.md52 = md52;
        this.forceUpgradeFlag = forceUpgradeFlag;
        this.changeDescription = changeDescription;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl1() {
        return url;
    }

    public String getFirstUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl2() {
        return url2;
    }

    public String getSecondUrl() {
        return url2;
    }

    public int getForceUpgradeFlag() {
        return forceUpgradeFlag;
    }

    public int getForceType() {
        return forceUpgradeFlag;
    }

    public int getUpgradeType() {
        return forceUpgradeFlag;
    }
}
