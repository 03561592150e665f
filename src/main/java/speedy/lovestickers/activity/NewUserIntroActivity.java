/*
 * A screen whose whole content is one TextView holding the intro string, built in code with no
 * layout file.
 */
package speedy.lovestickers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

import speedy.lovestickers.R;

/** Tells a new user how to make a sticker pack. */
public class NewUserIntroActivity extends BaseActivity {

    /**
     * Static entry point, so callers don't build the intent themselves.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewUserIntroActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView intro = new TextView(this);
        intro.setText(R.string.new_user_intro);
        setContentView(intro);
    }
}
