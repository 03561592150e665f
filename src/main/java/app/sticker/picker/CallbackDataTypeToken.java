/*
 * Gson type token for an ArrayList of Data; the constructor ignores its observer argument.
 */
package app.sticker.picker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import speedy.lovestickers.model.Data;

public class CallbackDataTypeToken extends TypeToken<ArrayList<Data>> {

    public CallbackDataTypeToken(ServerDataObserver callback) {
    }
}
