// Stand-in for the shrunk support-library Fragment: hands each call on to android.support.v4.app.Fragment.
package a.c.j.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {
    /** The "called" flag a lifecycle callback sets. */
    public boolean I;
    /** The root view, set once onCreateView has returned it. */
    public View K;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K = view;
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Q();
    }

    public void Q() {
        I = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        i(hidden);
    }

    public void i(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        N();
    }

    public void N() {
        I = true;
    }

    /**
     * The cast throws ClassCastException when the host activity is not an l; the support
     * Fragment's getActivity() has no such cast.
     */
    public l e() {
        return (l) getActivity();
    }

    public Context l() {
        return getContext();
    }
}
