/*
 * Builds the main screen once its views exist: a search view, a two-tab TabLayout and a ViewPager
 * over two child fragments held as fields. Tabs and pages are kept in step both ways: page changes
 * go to ViewPagerTabListener, and tab picks move the pager. Typed text filters the server tab's
 * adapter only.
 */
package speedy.lovestickers.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;

import app.base.BaseFragment;
import app.sticker.picker.ServerStickersFragment;
import app.sticker.picker.ViewPagerTabListener;

import speedy.lovestickers.R;

/** The main screen: a search view over two tabs, the server's stickers and the user's own packs. */
public class FragServerStickersListAndSavedStickersList extends BaseFragment implements SearchView.OnQueryTextListener {
    public SearchView searchView;
    /**
     * The fragment is created with its parent and reused, so getItem returns the same instances
     * and the search can reach serverFragment.adapter.
     */
    public final ServerStickersFragment serverFragment = new ServerStickersFragment();
    public final FragStickerMakerList makerFragment = new FragStickerMakerList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public void initViews() {
        searchView = K.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        TabLayout tabLayout = K.findViewById(R.id.tabLayout);
        ViewPager viewPager = K.findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_server_stickers));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_my_stickers));
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the server tab, which matches the order in which the tabs were
                // added.
                return position == 0 ? serverFragment : makerFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPagerTabListener(this, tabLayout));
        // The server tab is hidden while the other tab shows
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                (position == 0 ? transaction.show(serverFragment) : transaction.hide(serverFragment)).commit();
            }
        });
        // Tapping a tab moves the pager to that page.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The adapter may still be null before the server tab has built it; a query typed then is
        // dropped.
        if (serverFragment.adapter != null) {
            serverFragment.adapter.getFilter().filter(query);
        }
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, as each text change has already filtered the list.
        return false;
    }
}
