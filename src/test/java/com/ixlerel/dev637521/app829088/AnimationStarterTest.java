/*
 * Checks that running an AnimationStarter attaches the animation to a visible view and leaves a
 * GONE view with no animation.
 */
package com.ixlerel.dev637521.app829088;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationStarterTest {

	@Test
	public void startsOnAVisibleViewButNotOnAGoneOne() {
		Animation animation = new AlphaAnimation(0f, 1f);
		View visible = new View(RuntimeEnvironment.getApplication());
		View gone = new View(RuntimeEnvironment.getApplication());
		gone.setVisibility(View.GONE);
		// Both starters share one animation, and only the visible view should end up holding it.
		new AnimationStarter(visible, animation).run();
		new AnimationStarter(gone, animation).run();
		assertSame(animation, visible.getAnimation());
		assertNull(gone.getAnimation());
	}
}
