package com.obvifen.x3dgame;

/**
 * A platform function that the game's script runs by name; its result goes to the script function
 * named in callStrFunc.
 */
public interface PlatformInterface {
	String PlatformFunc(String param, String callStrFunc);
}
