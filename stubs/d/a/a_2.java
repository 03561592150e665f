// Stand-in for the shrunk ObjectBox Box. ObjectBox's native core is not served for every machine, so this
// box keeps its rows itself, as JSON in one file of the store's folder: b() gives all rows, d() a writing
// cursor over a copy of them, a(cursor) commits the cursor's rows to the file, c(cursor) releases it.
package d.a;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.objectbox.Cursor;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class a_2<T> {
    public final c_2<T> info;
    public final File file;
    public TreeMap<Long, T> rows = new TreeMap<>();
    public long lastId;
    private final Gson gson = new Gson();

    public a_2(c_2<T> info, File file) {
        this.info = info;
        this.file = file;
        if (file.exists()) {
            try {
                JsonObject stored = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                lastId = stored.get("lastId").getAsLong();
                for (JsonElement row : stored.getAsJsonArray("rows")) {
                    T entity = gson.fromJson(row, info.c());
                    rows.put(info.e().a(entity), entity);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public synchronized List<T> b() {
        return new ArrayList<>(rows.values());
    }

    public synchronized Cursor<T> d() {
        return info.b().a(this);
    }

    /**
     * Each commit rewrites the whole file and takes the cursor's rows as the box's own; ObjectBox
     * writes changes through its native database.
     */
    public synchronized void a(Cursor<T> cursor) {
        JsonObject stored = new JsonObject();
        stored.addProperty("lastId", cursor.lastId);
        JsonArray array = new JsonArray();
        for (T row : cursor.rows.values()) {
            array.add(gson.toJsonTree(row));
        }
        stored.add("rows", array);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        rows = new TreeMap<>(cursor.rows);
        lastId = cursor.lastId;
    }

    public void c(Cursor<T> cursor) {
        cursor.close();
    }
}
