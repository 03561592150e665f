package speedy.lovestickers;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import speedy.lovestickers.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        Waits.backend(BackendServer.FILES);
    }

    @Test
    public void startShowsTheTwoTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Stickers", tabs.getTabAt(0).getText());
        assertEquals("My Stickers", tabs.getTabAt(1).getText());
    }
}
