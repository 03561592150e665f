/*
 * Scroll listener on the sticker grid that sets the details screen's divider visibility on every
 * scroll event.
 */
package app.core.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

/** Shows the divider above the sticker grid once the grid is scrolled down. */
public class StickerScrollListener extends RecyclerView.OnScrollListener {
    public final ThirdPartyStickerPackDetailsActivity activity;

    public StickerScrollListener(ThirdPartyStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The total offset is checked rather than dy, so scrolling back to the very top, where the
        // offset is 0, hides the divider again.
        boolean scrolled = recyclerView.computeVerticalScrollOffset() > 0;
        // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift.
        ThirdPartyStickerPackDetailsActivity.getDividerView(activity).setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
    }
}
