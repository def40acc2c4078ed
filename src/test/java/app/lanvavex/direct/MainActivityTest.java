/*
 * Starts the activity under Robolectric and checks that the page served by its bridge's local
 * server has a bridge script injected into the bundled index file.
 */
package app.lanvavex.direct;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startServesPageWithBridgeScript() throws Exception {
        // Registers a WebView provider package with Robolectric before the activity is created, so
        // code that queries the current WebView package finds one.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        byte[] page = activity.getBridge().getLocalServer()
            .getJavaScriptInjectedStream(activity.getAssets().open("public/index.html")).readAllBytes();
        // Decodes with the platform default charset.
        assertTrue(new String(page).contains("var nativeBridge"));
    }
}
