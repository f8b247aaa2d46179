/*
 * Click listener that reloads the page through the activity every time the view it is attached to
 * is clicked.
 */
package app.webview;

import android.view.View;

import com.dorlavik.hakimi.MainActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reloadPage();
    }
}
