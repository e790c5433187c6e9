/*
 * Declares a single no-argument dispose method for implementers to provide.
 */
package com.velsalor.friendsplus.view.gesture.zoom.utils;

public interface IDisposable {
	void dispose();
}
