/*
 * Serves as the Android entry activity, inheriting all behavior from Capacitor's BridgeActivity
 * unchanged.
 */
package app.lanvavex.direct;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
