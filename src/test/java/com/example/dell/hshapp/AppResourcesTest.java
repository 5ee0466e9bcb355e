/*
 * Checks under Robolectric that the merged manifest and resources load. The package name must
 * match, and the application's label resource must give the same text as the string named
 * app_name.
 */
package com.example.dell.hshapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when the app's manifest or its resources cannot be loaded. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void manifestAndResourcesLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.example.dell.hshapp", app.getPackageName());
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
        // getIdentifier returns 0 when app_name is missing, and getString(0) then throws
        // Resources.NotFoundException, which also fails the test.
        assertEquals(app.getString(info.labelRes), app.getResources().getString(
                app.getResources().getIdentifier("app_name", "string", app.getPackageName())));
    }
}
