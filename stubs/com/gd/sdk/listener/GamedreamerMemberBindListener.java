// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.listener;

import java.util.HashMap;

public interface GamedreamerMemberBindListener {
    void onLogout();

    void onClose();

    void onBind(HashMap<String, Object> map);
}
