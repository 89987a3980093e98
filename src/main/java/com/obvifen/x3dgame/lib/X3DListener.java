/*
 * The single callback that ObbDialog runs when the player presses OK.
 */
package com.obvifen.x3dgame.lib;

public interface X3DListener {
	void x3dCallback();
}
