// Stand-in for the shrunk ObjectBox BoxStoreBuilder: holds the model bytes and, in m, the entity infos;
// androidContext() puts the store under the app's files dir, build() opens it.
package d.a;

import android.content.Context;
import io.objectbox.BoxStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final byte[] model;
    public final List<c_2<?>> m = new ArrayList<>();
    public File directory;

    public b_2(byte[] model) {
        this.model = model;
    }

    public b_2 androidContext(Context context) {
        directory = new File(context.getFilesDir(), "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
