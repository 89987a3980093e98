// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.listener;

public interface GamedreamerStartListener {
    void onSuccess();

    void onExit();
}
