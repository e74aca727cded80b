// Stand-in for the B4A Animation library (anywheresoftware.b4a.objects.AnimationWrapper): Android view
// animations; when one ends by itself, eventName_AnimationEnd is raised.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation animation;
    private BA ba;
    private String event;
    private boolean stopped;

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.event = eventName.toLowerCase() + "_animationend";
        this.animation = a;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (!stopped) AnimationWrapper.this.ba.raiseEventFromUI(AnimationWrapper.this, event);
            }
        });
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    /** Turns the view from fromDegrees to toDegrees around its centre. */
    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        // The view argument is ignored in this stub, so the pivot is the centre of whichever view
        // the animation is later started on, unlike the library, which takes the pivot from the
        // given view's size here.
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public boolean IsInitialized() {
        return animation != null;
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public long getDuration() {
        return animation.getDuration();
    }

    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    public int getRepeatCount() {
        return animation.getRepeatCount();
    }

    public void Start(View view) {
        stopped = false;
        view.startAnimation(animation);
    }

    /** Stops the animation without raising AnimationEnd. */
    public void Stop(View view) {
        if (animation == null) return;
        stopped = true;
        if (view.getAnimation() == animation) view.clearAnimation();
        animation.cancel();
    }
}
