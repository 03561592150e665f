/*
 * Holds one sticker's image address and parses it into a Uri on each call.
 */
package speedy.lovestickers.model;

import android.net.Uri;

public class Sticker {
    public String urlPath;

    public Uri getUriAsUri() {
        return Uri.parse(urlPath);
    }
}
