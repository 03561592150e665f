/*
 * Gson type token for an ArrayList of Data; the constructor ignores its fragment argument.
 */
package app.sticker.picker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import speedy.lovestickers.model.Data;

public class FragmentDataTypeToken extends TypeToken<ArrayList<Data>> {

    public FragmentDataTypeToken(ServerStickersFragment item) {
    }
}
