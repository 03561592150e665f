package app.base;

import android.support.v7.app.AppCompatActivity;

/** The app's screens with an action bar. */
public class BaseActivity extends AppCompatActivity {
}
