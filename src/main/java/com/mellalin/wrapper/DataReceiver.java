package com.mellalin.wrapper;

import android.content.Intent;

/**
 * Takes scan data that arrives as an Intent.
 */
public interface DataReceiver {

	void handleData(Intent intent);
}
