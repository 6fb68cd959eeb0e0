package com.mellalin.wrapper;

import android.content.BroadcastReceiver;

/**
 * The receiver a wrapper registers for scan data and unregisters when it is destroyed.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
