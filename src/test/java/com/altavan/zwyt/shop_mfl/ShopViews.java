/*
 * Shared helpers for the shop tests. They start the app as a logged-in user, give the root view a
 * screen's bindings attach to, and read a RecyclerView's rows by forcing a layout large enough to
 * bind them. rows is the basis for texts and row, and each call first drains the main looper so
 * posted adapter updates are in place. waitASecond moves the main looper's clock past a one-second
 * guard.
 */
package com.altavan.zwyt.shop_mfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.TestBackend;
import com.altavan.ui.App;
import com.bytedance.sdk.djx.utils.InnerManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support for the shop screens: a logged-in start and the rows a list shows. */
final class ShopViews {
    private ShopViews() {
    }

    /**
     * Logs in, then starts the app as it starts with a kept token: the SDKs come up, and with them
     * the context that the list screens take from InnerManager.
     */
    static void loggedInStart() {
        // Login comes before onCreate, so the app starts as it would with a saved token.
        TestBackend.login();
        App app = (App) RuntimeEnvironment.getApplication();
        // onCreate is called again by hand. Robolectric already ran it once, before the login,
        // when it created the application.
        app.onCreate();
        // The SDKs finish starting asynchronously. The wait ends once InnerManager holds this app
        // as its context.
        TestBackend.waitFor(() -> InnerManager.getContext() == app);
    }

    /** The screen's layout root, for binding the screen's views in a test. */
    static View content(Activity screen) {
        // android.R.id.content is the frame that holds the setContentView layout, so its first
        // child is the root that the generated bindings bind to.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lays the list out on a large area and returns every row's view. */
    static List<View> rows(RecyclerView rv) {
        // Drains pending main-looper tasks first, so adapter changes posted by network callbacks
        // are applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The fixed 1080 by 4000 area binds every row only if all of them fit. A row past it has
        // no view holder, so the loop below would throw a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(rv)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row whose view id shows the text. */
    static View row(RecyclerView rv, int id, String text) {
        for (View row : rows(rv)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        // A miss fails with an AssertionError instead of returning null, which differs from the
        // row helper in MyAddressTest.
        throw new AssertionError("no row shows " + text);
    }

    /** Lets the one-second guard against double taps run out. */
    static void waitASecond() {
        // Advances the paused looper clock by 1100 ms and runs the tasks that fall due, leaving
        // 100 ms of margin over one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
