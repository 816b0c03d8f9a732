package component;

import android.content.Intent;

/**
 * Receives the result of a request a component made, such as opening the browser.
 */
public interface ComponentListener {
    void onRequestResult(int requestCode, int resultCode, Intent data);
}
