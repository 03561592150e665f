/*
 * Page-change listener that lets the superclass keep the tab layout in step with the pager and
 * collapses the fragment's search view on every page change.
 */
package app.sticker.picker;

import android.support.design.widget.TabLayout;

import speedy.lovestickers.fragments.FragServerStickersListAndSavedStickersList;

public class ViewPagerTabListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final FragServerStickersListAndSavedStickersList fragment;

    public ViewPagerTabListener(FragServerStickersListAndSavedStickersList fragment, TabLayout tabLayout) {
        super(tabLayout);
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The superclass call comes first so the tab selection follows the new page before the
        // search view collapses.
        super.onPageSelected(position);
        // Close the search view whenever the page changes
        fragment.searchView.onActionViewCollapsed();
    }
}
