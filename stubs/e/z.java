// Stand-in for the shrunk OkHttp HttpUrl: wraps an okhttp3.HttpUrl; g holds its path segments.
package e;

import java.util.List;
import okhttp3.HttpUrl;

public class z {
    public final HttpUrl url;
    public final List<String> g;

    public z(HttpUrl url) {
        this.url = url;
        this.g = url.pathSegments();
    }

    /** Parses a URL, or gives null when it is not a well-formed http or https URL. */
    public static z c(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new z(parsed);
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
