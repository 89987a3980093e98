/*
 * Holds the integer codes for statistic and action types and sHashMap, which maps each constant's
 * name to its code. _QdSendStatistic looks the incoming type string up here and switches on the
 * code it gets back.
 */
package com.obvifen.x3dgame;

import java.util.HashMap;

public class PlatformSdkAction {

	/**
	 * Codes 1 to 20, one per constant, with no duplicates.
	 */
	public static final int Level_Change = 1;
	public static final int Role_Name =2;
	public static final int Server_Id =3;
	public static final int Create_Role_Time =4;
	public static final int Show_Webus_Ques =5;
	public static final int Show_Svip_Page =6;
	public static final int Webus_Switch =7;
	public static final int Show_Webus_Chat =8;
	public static final int Action_Check_Anti =9;
	public static final int Action_Open_Realview =10;
	public static final int Action_Select_Server =11;
	/**
	 * Distinct from Level_Change (1); of the two, only this code has a case in _QdSendStatistic.
	 */
	public static final int Level_Change_Action =12;
	public static final int Action_Qd_On_Webus =13;
	public static final int total_pay_quantity = 14;
	public static final int game_ext_static = 15;
	public static final int get_account_bindurl = 16;
	public static final int Enter_Server = 17;
	public static final int SHOW_MEMBER_CENTER = 18;
	public static final int Report_Event = 19;
	public static final int SHOW_SCORE_VIEW = 20;

	/**
	 * Each key is spelled exactly like its constant, and the lookup is case-sensitive, so
	 * "report_event" is not found. The double-brace form builds an anonymous HashMap subclass that
	 * is filled when the class loads.
	 */
	public static HashMap<String, Integer> sHashMap = new HashMap<String, Integer>() {{
		put("Level_Change", Level_Change);
		put("Level_Change_Action", Level_Change_Action);
		put("Role_Name", Role_Name);
		put("Server_Id", Server_Id);
		put("Create_Role_Time", Create_Role_Time);
		put("Show_Webus_Ques", Show_Webus_Ques);
		put("Show_Svip_Page", Show_Svip_Page);
		put("Webus_Switch", Webus_Switch);
		put("Show_Webus_Chat", Show_Webus_Chat);
		put("Action_Check_Anti", Action_Check_Anti);
		put("Action_Open_Realview", Action_Open_Realview);
		put("Action_Select_Server", Action_Select_Server);
		put("Action_Qd_On_Webus", Action_Qd_On_Webus);
		put("total_pay_quantity", total_pay_quantity);
		put("game_ext_static", game_ext_static);
		put("get_account_bindurl", get_account_bindurl);
		put("Enter_Server", Enter_Server);
		put("SHOW_MEMBER_CENTER", SHOW_MEMBER_CENTER);
		put("Report_Event", Report_Event);
		put("SHOW_SCORE_VIEW", SHOW_SCORE_VIEW);
	}};
}
