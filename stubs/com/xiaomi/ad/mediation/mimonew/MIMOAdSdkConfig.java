// Stand-in for the Xiaomi ad mediation's SDK settings.
package com.xiaomi.ad.mediation.mimonew;

/**
 * Keeps debug and staging flags, set at construction or later.
 */
public class MIMOAdSdkConfig {
    private boolean debug;
    private boolean staging;

    public MIMOAdSdkConfig(boolean debug, boolean staging) {
        this.debug = debug;
        this.staging = staging;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setStaging(boolean staging) {
        this.staging = staging;
    }
}
