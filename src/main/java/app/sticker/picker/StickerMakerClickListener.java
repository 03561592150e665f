/*
 * Click handler that runs the fragment's runner with the fragment's e() value and a
 * StickerMakerCallback, so proceed follows the runner's result. If getting or starting the runner
 * throws, proceed is called at once instead.
 */
package app.sticker.picker;

import android.view.View;

import speedy.lovestickers.fragments.FragStickerMakerList;

public class StickerMakerClickListener implements View.OnClickListener {
    public final FragStickerMakerList fragment;

    public StickerMakerClickListener(FragStickerMakerList fragStickerMakerList) {
        this.fragment = fragStickerMakerList;
    }

    @Override
    public void onClick(View v) {
        try {
          FragStickerMakerList.getRunner(fragment).run(this.fragment.e(), new StickerMakerCallback(this));
        } catch (Exception e) {
            FragStickerMakerList.proceed(this.fragment);
        }
    }


}
