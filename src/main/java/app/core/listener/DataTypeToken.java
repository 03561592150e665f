/*
 * Because TypeToken is subclassed with Data fixed, Gson reads the type from the superclass, so
 * getType() returns Data.
 */
package app.core.listener;

import com.google.gson.reflect.TypeToken;

import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.model.Data;

/** The Data type for Gson; StickerPackListActivity reads its extra with it. */
public class DataTypeToken extends TypeToken<Data> {
    public DataTypeToken(StickerPackListActivity activity) {
    }
}
