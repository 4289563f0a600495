/*
 * Robolectric tests that check the packaged app's launcher entry, theme, version and resource
 * table. launchAndGetBackground finds the activity the launcher intent names, builds it, checks
 * its title and icon, and returns the resolved window background. Two tests compare that
 * background with a splash drawable for each SDK level. The other tests compare PackageInfo with
 * BuildConfig and check every R field by reflection.
 */
package com.lorravik.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the activity that the launcher intent resolves to and returns its window background's id. */
    private int launchAndGetBackground() throws Exception {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The activity class comes from the manifest's launcher component, not from a fixed class.
        // With no launcher entry, launch is null and this throws NullPointerException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.drawable.icon, pm.getActivityInfo(launch.getComponent(), 0).getIconResource());
        TypedValue background = new TypedValue();
        // Passing true resolves references all the way, so resourceId is the final drawable and
        // not an attribute that points to one.
        assertTrue(activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true));
        return background.resourceId;
    }

    @Test
    public void launcherEntryOpensWithAndroid11Splash() throws Exception {
        // With no @Config, this runs at the runner's default SDK level, unlike the next test,
        // which sets 28.
        assertEquals(R.drawable.splash_for_android11, launchAndGetBackground());
    }

    @Test
    @Config(sdk = 28)
    public void launcherEntryOpensWithSplashBeforeAndroid11() throws Exception {
        assertEquals(R.drawable.splash, launchAndGetBackground());
    }

    @Test
    public void packageIdentityMatchesBuildConfig() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        // VERSION_CODE is widened to long here, so the assertEquals(long, long) overload is used.
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void eachRIdNamesItsResource() throws Exception {
        Resources res = context.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Fields with the agc_ prefix are skipped, so their ids are never checked.
                if (field.getName().startsWith("agc_")) {
                    continue;
                }
                int id = field.getInt(null);
                // The field name is the failure message, so a mismatch names the bad entry. For
                // example, R.drawable.icon must resolve to type "drawable".
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }
}
