// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

public interface GamedreamerCheckServerControlByGameListener {
    void onCheckServerSuccess(Server server);

    void onCheckServerFail(String reason);
}
