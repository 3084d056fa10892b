/*
 * Loads the native library "megjb" when the application process starts.
 */
package com.fc.leilong;

import android.app.Application;

public class CmApplication extends Application{
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
