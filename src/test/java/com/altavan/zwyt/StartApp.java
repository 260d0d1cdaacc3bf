/*
 * Runs the app once so a person can look at it, and is skipped unless the start system property is
 * true. It brings up the backend and builds SplashActivity. It then follows the intent the splash
 * starts to the next screen, lets two seconds of real time pass for that screen's requests, and
 * prints the screen's class and its visible texts. collect walks the view tree depth first from
 * the decor view, so the texts print in layout order.
 */
package com.altavan.zwyt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavan.TestBackend;
import com.altavan.zwyt.login.SplashActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not part of the normal run (only with -Dstart=true): starts the
 * backend stand-in, then the app through its launcher, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Assume marks the test as skipped, not failed, when the property is false or absent.
        Assume.assumeTrue(Boolean.getBoolean("start"));
        System.out.println("backend stand-in: " + TestBackend.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the class name in the intent, so the run goes wherever the
        // splash leads.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        long until = System.currentTimeMillis() + 2000;
        TestBackend.waitFor(() -> System.currentTimeMillis() > until);
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Only shown TextViews with non-empty text are collected; hidden views and empty labels
        // are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
