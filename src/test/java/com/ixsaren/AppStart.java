package com.ixsaren;

import android.content.Intent;

import com.ixsaren.activity.IntroPageSwipeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start in its host (tools/start-app.sh runs it; its name keeps it out of the test run): Robolectric creates
 * IxsarenApplication, BackendRule starts the backend stand-in and creates the manifest's Firebase init provider, then the
 * launcher starts from its launcher intent, its window is laid out at a phone's size and drawn to
 * target/screens/launcher.png, and the texts it shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void launcher() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), IntroPageSwipeActivity.class.getName());
        IntroPageSwipeActivity launcher = Robolectric.buildActivity(IntroPageSwipeActivity.class, launch).setup().get();
        File png = Views.screenshot(launcher, "launcher");
        System.out.println("Launcher texts: " + Views.texts(launcher.getWindow().getDecorView()));
        System.out.println("Launcher screen: " + png.getAbsolutePath());
    }
}
