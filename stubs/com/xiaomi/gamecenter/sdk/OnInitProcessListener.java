// Stand-in for the Xiaomi game center's init listener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int loginType);

    void onMiSplashEnd();
}
