/*
 * On first creation, places the tabs fragment in the activity's content view.
 */
package speedy.lovestickers.activity;

import a.c.j.a.l;

import android.os.Bundle;

import speedy.lovestickers.fragments.FragServerStickersListAndSavedStickersList;

/** The launcher: the tabs of server stickers and the user's own packs. */
public class MainActivity extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FragServerStickersListAndSavedStickersList()).commit();
        }
    }
}
