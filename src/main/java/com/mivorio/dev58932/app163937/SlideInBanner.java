/*
 * Base for a banner that is inflated from a subclass layout, added to a container and, for UP or
 * DOWN, slid off after a delay. Subclasses give the layout id, decide through shouldShow whether
 * to inflate at all, and fill in the view in configureView. When AnimationSupport.isAvailable is
 * true for the host, show plans a 500 ms accelerating slide. A DelayedAnimationStarter starts it
 * 20 seconds later, and a SlideoutAnimationListener gets the animation's events.
 */
package com.mivorio.dev58932.app163937;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInBanner
{
	boolean enabled = true;

    protected abstract boolean configureView(View slideoutView);
    
    protected abstract boolean shouldShow();
    
    protected abstract int getLayoutResId();
    
    /**
     * Returns null when shouldShow is false, the inflater is null, or inflation gives nothing.
     * Otherwise the view is returned whatever configureView reports.
     */
    public View inflate(LayoutInflater inflater) {
    	View slideout = null;
    	
    	int layoutResId = getLayoutResId();
    	if (shouldShow()
    	&& (inflater != null)) {
        	// No parent is passed here; show attaches the view itself with addView.
        	slideout = inflater.inflate(layoutResId, null);
        	if (slideout != null) {
        		configureView(slideout);
        	}
    	}
    	
    	return slideout;
	}

	public boolean show(Activity host, ViewGroup root, final SlideDirection dir) {
    	boolean shown = false;
    	
		if (host != null
		&& root != null) {

	    	LayoutInflater inflater = host.getLayoutInflater();
	    	View slideout = inflate(inflater);
	    	if (slideout != null) {
		        
		        // The view is added before any animation is set up, so it stays on screen if
		        // animations are unavailable or dir is NONE. From here on, show returns true.
		        root.addView(slideout);
	
		        shown = true;
		        // Only UP and DOWN schedule a slide. NONE matches no case and leaves the banner in
		        // place.
		        switch (dir) {
			        case UP: {
			        	// Slide out upwards after a delay
			        	if (AnimationSupport.isAvailable(host)) {
				            Handler handler = new Handler();
				            // Relative-to-self values move the view by its own height. A toY of
				            // -1.0 on a 100 px banner ends 100 px above its start, so it leaves
				            // upward.
				            TranslateAnimation slide = new TranslateAnimation(
				                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
				            slide.setDuration(500);
				            slide.setInterpolator(new AccelerateInterpolator(1.0f));
				            slide.setAnimationListener(new SlideoutAnimationListener(slideout));
				            // The Handler is tied to the calling thread. After 20000 ms the
				            // starter runs there and skips a view that is gone or GONE.
				            handler.postDelayed(new DelayedAnimationStarter(slideout, slide), 20000);
			        	}
			        	
			        	break;
			        }
			        case DOWN: {
			        	// Slide out downwards after a delay
			        	if (AnimationSupport.isAvailable(host)) {
	    		            Handler handler = new Handler();
	    		            // A toY of 1.0 moves the view down by its full height, for example 80
	    		            // px for an 80 px banner.
	    		            TranslateAnimation slide = new TranslateAnimation(
	    		            		Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
	    		            		Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
	    		            slide.setDuration(500);
	    		            slide.setInterpolator(new AccelerateInterpolator(1.0f));
	    		            slide.setAnimationListener(new SlideoutAnimationListener(slideout));
	    		            handler.postDelayed(new DelayedAnimationStarter(slideout, slide), 20000);
			            }
			            break;
			        }
		        }
	        }
		}
        
        return shown;
    }
}
