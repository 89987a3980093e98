// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

public interface GamedreamerLoginListener {
    void onLogin(User user, Server server);
}
