// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.dto;

/** The server a login or a server check answers with; the game reads none of its fields. */
public class Server {
}
