/*
 * Boots the application under Robolectric and checks that startup makes InitApplication the global
 * context and fills the FacebookAdsUtil singleton with its ad key and intervals. It then checks
 * that each resumed activity gets one AdView banner in its decor view. The activity is taken
 * through pause and back, with reflection on InitApplication's private static activity field
 * showing the held reference cleared on pause and set again on resume.
 */
package cn.garnotor.facebookads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.talnero.playit.AppConfig;
import com.talnero.playit.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InitApplicationTest {

    @Test
    public void startReadsTheManifestAndEachResumedActivityGetsTheBanner() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InitApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.get());
        assertTrue(AppConfig.isFirstVersion());
        FacebookAdsUtil ads = FacebookAdsUtil.getInstance();
        assertEquals("umeng_key", ads.umengKey);
        assertEquals(90000, ads.interstitialInterval);
        assertEquals(240000, ads.rewardInterval);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner is expected as the decor view's last child, with no top margin.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(last instanceof AdView);
        assertEquals("banner_unit", ((AdView) last).getPlacementId());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) last.getLayoutParams()).topMargin);

        // Home and back: the ad timers lose the activity while it is away, the old banner goes,
        // one banner is kept
        controller.pause();
        assertNull(heldActivity());
        // Every AdView child is counted, so a banner left over from the first resume would make
        // the count two.
        controller.stop().restart().start().resume();
        assertSame(activity, heldActivity());
        int banners = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            banners += decor.getChildAt(i) instanceof AdView ? 1 : 0;
        }
        assertEquals(1, banners);
    }

    private static Object heldActivity() throws ReflectiveOperationException {
        Field field = InitApplication.class.getDeclaredField("activity");
        field.setAccessible(true);
        // get(null) reads the field as a static one.
        return field.get(null);
    }
}
