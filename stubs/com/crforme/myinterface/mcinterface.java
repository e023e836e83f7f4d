// Stand-in for a third-party library that MainActivity calls at start; it does nothing here.
package com.crforme.myinterface;

import android.app.Activity;

public class mcinterface {
	public void setmyinterfaceP3(Activity activity, int mode) {
	}
}
