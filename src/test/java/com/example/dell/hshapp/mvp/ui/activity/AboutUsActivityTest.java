/*
 * Starts the test server, opens the About-us screen and checks that its version, phone, email and
 * introduction lines show what the server's aboutUs reply holds.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the About-us screen shows what the aboutUs action returns. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsWhatAboutUsReturns() {
        HshServer.start();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.tv_about_us_version);
        // The screen fills these fields from a server reply that arrives later, so this polls the
        // main looper (up to 15 seconds) until the version is non-empty; asserting straight after
        // setup would read blank fields.
        waitFor(() -> version.getText().length() > 0);

        assertEquals("版本 1.1.0", version.getText().toString());
        assertEquals("客服电话：400-000-0000", ((TextView) activity.findViewById(R.id.tv_about_us_tel)).getText().toString());
        assertEquals("邮箱：service@app.example", ((TextView) activity.findViewById(R.id.tv_about_us_email)).getText().toString());
        assertEquals(true, ((TextView) activity.findViewById(R.id.tv_about_us_content)).getText().toString().startsWith("读新闻、赚金币"));
    }
}
