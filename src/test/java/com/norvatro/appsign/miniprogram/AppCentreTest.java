package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * The user opens services from the home tab's app centre; a web service opens in the app's
 * web screen, a uni mini program is downloaded from the server, released and started.
 */
public class AppCentreTest extends MiniProgramTestBase {

    @Test
    public void aWebServiceOpensInTheWebScreenAndAUniProgramIsDownloadedAndStarted() throws Exception {
        logIn("周芷若");
        backend.apps().addApp("电子发票查验", "01", "01", "https://portal.example/invoice/check");
        backend.apps().addUniApp("合同签署", "__UNI__C0FFEE1", "1.0.2", "01", wgt("__UNI__C0FFEE1", "1.0.2"));
        backend.apps().addApp("税务网站", "02", "01", "https://tax.example/portal");

        // Three services and the "more" entry.
        RecyclerView grid = appGrid(4);

        tap(grid.getChildAt(0));
        Intent web = nextStartedActivity();
        assertEquals(MiniProgramWebActivity.class.getName(), web.getComponent().getClassName());
        MiniProgramWebActivity webScreen = Robolectric.buildActivity(MiniProgramWebActivity.class, web).setup().get();
        assertEquals("https://portal.example/invoice/check",
                shadowOf((WebView) webScreen.findViewById(R.id.webView)).getLastLoadedUrl());
        // the page fills the screen under the title bar
        assertTrue(webScreen.findViewById(R.id.webView).getMeasuredHeight() > 0);

        tap(grid.getChildAt(1));
        Intent uni = nextStartedActivity();
        assertEquals(MiniProgramUniActivity.class.getName(), uni.getComponent().getClassName());
        MiniProgramUniActivity uniScreen = Robolectric.buildActivity(MiniProgramUniActivity.class, uni).setup().get();
        waitFor(() -> DCUniMPSDK.getInstance().getOpenedUniMP("__UNI__C0FFEE1") != null);

        DCUniMPSDK.UniMP opened = DCUniMPSDK.getInstance().getOpenedUniMP("__UNI__C0FFEE1");
        assertTrue(opened.isRunning());
        assertEquals(me.getUserId(), opened.getConfiguration().extraData.optString("userId"));
        assertEquals("1.0.2", DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__C0FFEE1").optString("name"));
        assertTrue(uniScreen.isFinishing());
        // The app keeps the running program, as the file-sharing path reads it.
        assertSame(opened, ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get());

        // A service of the third kind opens outside the app.
        tap(grid.getChildAt(2));
        Intent outside = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://tax.example/portal", outside.getDataString());

        // "More" lists every service.
        tap(grid.getChildAt(3));
        Intent more = nextStartedActivity();
        MiniProgramListActivity list = Robolectric.buildActivity(MiniProgramListActivity.class, more).setup().get();
        RecyclerView all = ((ZTBLoadingRecyclerView) list.findViewById(R.id.rv_app)).getRecyclerView();
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theFullListSaysWhenItCannotLoad() throws Exception {
        logIn("张无忌");
        backend.failNextRequest(502);
        Robolectric.buildActivity(MiniProgramListActivity.class).setup();
        waitFor(() -> "服务器异常(502)".equals(latestToast()));
    }
}
