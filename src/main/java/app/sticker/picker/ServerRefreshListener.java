/*
 * Pull-to-refresh handler that starts a new server fetch on the fragment; ServerDataObserver stops
 * the spinner when the fetch succeeds or fails.
 */
package app.sticker.picker;

import android.support.v4.widget.SwipeRefreshLayout;

public class ServerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ServerStickersFragment fragment;

    public ServerRefreshListener(ServerStickersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ServerStickersFragment.refreshData(fragment);
    }
}
