/*
 * Holds fixed game, app and channel identifiers, plus isObb, which ObbActivity.goMainActivity sets
 * before the main activity starts.
 */
package com.obvifen.x3dgame;

public class PlatformConfig {

	//游戏id
	public static final String GameID     = "1087";
	//应用id
	public static final String AppID      = "1234";
	//渠道id
	public static final String ChanelID   = "1622";
	//游戏名称
	public static final String GameName   = "紫青双剑";
	//用于校验的key
	public static final String LoginKey   = "YOUR_LOGIN_KEY";
	//obb模式标记
	public static boolean isObb = false;
	

}
