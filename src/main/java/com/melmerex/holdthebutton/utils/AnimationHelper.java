/*
 * Plays short animations of a pet image around the main button. startRandomAnimation draws one of
 * four kinds from a pending list kept by the caller, refilling the list when it is empty, so each
 * kind plays once per round. Each kind adds a new ImageView to the parent and sets the button's z
 * above or below the image's z. It then runs an AnimatorSet whose shared listener removes the
 * image and resets the button's z to 0 when the set ends or is cancelled.
 */
package com.melmerex.holdthebutton.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melmerex.holdthebutton.R;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class AnimationHelper {

    /**
     * Peak tilts in degrees. Each rotation swings to plus and minus its value and returns to 0.
     */
    private static final int ANIMATION_WALK_ROTATION_DEGREES = 10;
    private static final int ANIMATION_FALL_ROTATION_DEGREES = 30;
    private static final int ANIMATION_HI_ROTATION_DEGREES = 10;

    /**
     * Drawing order by z: the button at 10 covers the pet image at 6, and at 3 it sits behind the
     * image. resetZPos later returns the button to 0.
     */
    public static final int ANIMATION_Z_OVER_ALL = 10;
    private static final int ANIMATION_Z_PET_IMAGE = 6;
    private static final int ANIMATION_Z_BEHIND_PET_IMAGE = 3;

    public static final int ANIMATION_INTERVAL_MILLIS = 5000;

    /**
     * Each kind carries an int code. The pending list stores these codes rather than enum values,
     * and they are compared with lastAnimation's code.
     */
    public enum AnimationType {
        ANIMATION_FALL(0),
        ANIMATION_HI_FROM_BUTTON(1),
        ANIMATION_WALK(2),
        ANIMATION_HI_SIDE(3);

        private int animationType;

        private AnimationType(int animationType) {
            this.animationType = animationType;
        }

        public int getAnimationType() {
            return animationType;
        }
    }

    /**
     * appearAnimations must be a mutable list kept by the caller between calls. lastAnimation must
     * not be null, because its code is read. Pass the returned kind back as lastAnimation on the
     * next call.
     */
    public static AnimationType startRandomAnimation(ViewGroup parentViewGroup,
                                            View buttonLayout,
                                            List<Integer> appearAnimations,
                                            AnimationType lastAnimation) {

        if (appearAnimations.size() == 0) {
            appearAnimations.add(AnimationType.ANIMATION_FALL.getAnimationType());
            appearAnimations.add(AnimationType.ANIMATION_HI_FROM_BUTTON.getAnimationType());
            appearAnimations.add(AnimationType.ANIMATION_WALK.getAnimationType());
            appearAnimations.add(AnimationType.ANIMATION_HI_SIDE.getAnimationType());
        }

        // Until the list is empty, let's select an animation at random,
        // remove that selected animation from the list, run it and return
        Random random = new Random(new Date().getTime());
        int animationIndex = random.nextInt(appearAnimations.size());

        int currentAnimationType = appearAnimations.get(animationIndex);
        // If the draw repeats the previous kind, the next entry is taken instead, wrapping to
        // index 0. Example: list [0, 1, 2, 3], last WALK (2), draw index 2. Index 3 is taken, so
        // HI_SIDE plays and [0, 1, 2] remains. If the list holds a single entry equal to the last
        // kind, the wrap lands on that same entry and it repeats.
        if (currentAnimationType == lastAnimation.getAnimationType()) {
            animationIndex = animationIndex + 1;
            if (animationIndex >= appearAnimations.size()) {
                animationIndex = 0;
            }

            currentAnimationType = appearAnimations.get(animationIndex);
        }
        // A primitive int argument selects List.remove(int index), so exactly the chosen entry is
        // dropped rather than a matching value.
        appearAnimations.remove(animationIndex);

        if (currentAnimationType == AnimationType.ANIMATION_FALL.getAnimationType()) {
            fallAnimation(parentViewGroup, buttonLayout);
            return AnimationType.ANIMATION_FALL;
        } else if (currentAnimationType == AnimationType.ANIMATION_HI_FROM_BUTTON.getAnimationType()) {
            hiFromButtonAnimation(parentViewGroup, buttonLayout);
            return AnimationType.ANIMATION_HI_FROM_BUTTON;
        } else if (currentAnimationType == AnimationType.ANIMATION_WALK.getAnimationType()) {
            walkAnimation(parentViewGroup, buttonLayout);
            return AnimationType.ANIMATION_WALK;
        } else if (currentAnimationType == AnimationType.ANIMATION_HI_SIDE.getAnimationType()) {
            hiSideAnimation(parentViewGroup, buttonLayout);
            return AnimationType.ANIMATION_HI_SIDE;
        }

        // Reached only if the list held a code outside 0 to 3. That entry is still removed, and no
        // animation runs.
        return AnimationType.ANIMATION_FALL;
    }

    private static void resetZPos(View buttonLayout) {
        ViewCompat.setZ(buttonLayout, 0);
    }

    /**
     * End and cancel both undo the setup: the image leaves the parent and the button's z returns
     * to 0.
     */
    private static Animator.AnimatorListener getAnimationListener(final ViewGroup parentViewGroup, final View buttonLayout, final ImageView petImageView) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                parentViewGroup.removeView(petImageView);
                resetZPos(buttonLayout);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                parentViewGroup.removeView(petImageView);
                resetZPos(buttonLayout);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }

    private static ImageView getPetImageView(ViewGroup parentViewGroup, int drawableId, RelativeLayout.LayoutParams layoutParams) {
        ImageView petImageView = new ImageView(parentViewGroup.getContext());
        petImageView.setImageResource(drawableId);
        petImageView.setLayoutParams(layoutParams);
        ViewCompat.setZ(petImageView, ANIMATION_Z_PET_IMAGE);

        return petImageView;
    }

    /**
     * Drops the image from above the top edge. It bounces from -h to -h/2 in 200 ms, shakes three
     * times (300 ms each, 900 ms), then moves to parent height plus 2h in 1500 ms, 2.6 s in all.
     * With h = 120 px, the bounce runs from -120 to -60.
     */
    public static void fallAnimation(ViewGroup parentViewGroup, View buttonLayout) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ImageView petImageView = getPetImageView(parentViewGroup, R.drawable.animation_falling_img, layoutParams);

        ViewCompat.setZ(buttonLayout, ANIMATION_Z_OVER_ALL);

        float petImageViewHeightInPixels = parentViewGroup.getContext().getResources().getDimension(R.dimen.animation_falling_img_height);

        ObjectAnimator animationBounce = ObjectAnimator.ofFloat(petImageView, "translationY", -(int)petImageViewHeightInPixels, -(int)petImageViewHeightInPixels / 2);
        animationBounce.setRepeatCount(0);
        animationBounce.setDuration(200);

        ObjectAnimator animationHorizontalShake = ObjectAnimator.ofFloat(petImageView, "rotation", 0, ANIMATION_FALL_ROTATION_DEGREES, 0, -ANIMATION_FALL_ROTATION_DEGREES, 0);
        animationHorizontalShake.setRepeatCount(2);
        animationHorizontalShake.setDuration(300);

        ObjectAnimator animationFall = ObjectAnimator.ofFloat(petImageView, "translationY", parentViewGroup.getHeight() + (2 * (int)petImageViewHeightInPixels));
        animationFall.setRepeatCount(0);
        animationFall.setDuration(1500);

        AnimatorSet animatorSet = new AnimatorSet();

        // The two chained before calls give the strict order bounce, shake, fall.
        animatorSet.play(animationBounce).before(animationHorizontalShake);
        animatorSet.play(animationHorizontalShake).before(animationFall);

        animatorSet.addListener(getAnimationListener(parentViewGroup, buttonLayout, petImageView));

        animatorSet.start();

        parentViewGroup.addView(petImageView);
    }

    /**
     * Makes the image jump up from the button's y position by two thirds of its height, then drop
     * back. The offset uses integer arithmetic: h = 90 px gives 60, h = 100 px gives 66. The jump
     * and the return take 400 ms each, with a 400 ms start delay between them.
     */
    public static void hiFromButtonAnimation(ViewGroup parentViewGroup, View buttonLayout) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ImageView petImageView = getPetImageView(parentViewGroup, R.drawable.animation_hiding_img, layoutParams);

        // With the button at z 10 above the image's 6, any part of the image overlapping the
        // button is hidden behind it.
        ViewCompat.setZ(buttonLayout, ANIMATION_Z_OVER_ALL);

        float buttonY = buttonLayout.getY();
        float petImageViewHeightInPixels = parentViewGroup.getContext().getResources().getDimension(R.dimen.animation_hiding_img_height);

        ObjectAnimator animationJump = ObjectAnimator.ofFloat(petImageView, "translationY", buttonY, (buttonY - (2 * (int)petImageViewHeightInPixels / 3)));
        animationJump.setRepeatCount(0);
        animationJump.setDuration(400);

        ObjectAnimator animationReverseJump = ObjectAnimator.ofFloat(petImageView, "translationY", (buttonY - (2 * (int)petImageViewHeightInPixels / 3)), buttonY);
        animationReverseJump.setRepeatCount(0);
        animationReverseJump.setStartDelay(400);
        animationReverseJump.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animationJump).before(animationReverseJump);

        animatorSet.addListener(getAnimationListener(parentViewGroup, buttonLayout, petImageView));

        animatorSet.start();

        parentViewGroup.addView(petImageView);

    }

    /**
     * Moves the image across the parent: translationX goes from +w to -(parent width + w) in 2500
     * ms while the image rocks through six 500 ms tilt cycles. playTogether waits for both
     * animations, so the cleanup runs after the rotation's 3000 ms.
     */
    public static void walkAnimation(ViewGroup parentViewGroup, View buttonLayout) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        ImageView petImageView = getPetImageView(parentViewGroup, R.drawable.animation_walking_img, layoutParams);

        ViewCompat.setZ(buttonLayout, ANIMATION_Z_OVER_ALL);

        // Sets the image a third of the way down the button. getHeight returns an int, so the
        // third is rounded down.
        petImageView.setY(buttonLayout.getY() + (buttonLayout.getHeight() / 3));

        int petImageViewWidthInPixels = (int) parentViewGroup.getContext().getResources().getDimension(R.dimen.animation_walking_img_width);

        ObjectAnimator animationWalk = ObjectAnimator.ofFloat(petImageView, "translationX", petImageViewWidthInPixels, -parentViewGroup.getWidth() - petImageViewWidthInPixels);
        animationWalk.setRepeatCount(0);
        animationWalk.setDuration(2500);

        ObjectAnimator animationRotation = ObjectAnimator.ofFloat(petImageView, "rotation", 0, -ANIMATION_WALK_ROTATION_DEGREES, ANIMATION_WALK_ROTATION_DEGREES, 0);
        animationRotation.setRepeatCount(5);
        animationRotation.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(animationWalk, animationRotation);

        animatorSet.addListener(getAnimationListener(parentViewGroup, buttonLayout, petImageView));

        animatorSet.start();

        parentViewGroup.addView(petImageView);
    }

    /**
     * Slides the image in from the start edge, waves, and slides back, one step after another. The
     * steps are a 100 ms approach, two 200 ms tilt cycles, a 500 ms delay, then a 100 ms return.
     * Starting at -w, the slide stops at -w/3: with w = 150 px, at -50.
     */
    public static void hiSideAnimation(ViewGroup parentViewGroup, View buttonLayout) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        ImageView petImageView = getPetImageView(parentViewGroup, R.drawable.animation_hi_two_img, layoutParams);

        // Here the button sits below the image (z 3 under 6), so the waving pet is drawn in front
        // of it.
        ViewCompat.setZ(buttonLayout, ANIMATION_Z_BEHIND_PET_IMAGE);

        petImageView.setY(buttonLayout.getY() + (buttonLayout.getHeight() / 3));

        int hiTwoImageViewWidthInPixels = (int) parentViewGroup.getContext().getResources().getDimension(R.dimen.animation_hi_two_img_width);

        long animationDuration = 100;

        ObjectAnimator animationApproach = ObjectAnimator.ofFloat(petImageView, "translationX", -hiTwoImageViewWidthInPixels, -hiTwoImageViewWidthInPixels / 3);
        animationApproach.setRepeatCount(0);
        animationApproach.setDuration(animationDuration);

        ObjectAnimator animationRotation = ObjectAnimator.ofFloat(petImageView, "rotation", 0, -ANIMATION_HI_ROTATION_DEGREES, ANIMATION_HI_ROTATION_DEGREES, 0);
        animationRotation.setRepeatCount(1);
        animationRotation.setDuration(animationDuration * 2);

        ObjectAnimator animationReverseApproach = ObjectAnimator.ofFloat(petImageView, "translationX", -hiTwoImageViewWidthInPixels / 3, -hiTwoImageViewWidthInPixels);
        animationReverseApproach.setRepeatCount(0);
        animationReverseApproach.setStartDelay(500);
        animationReverseApproach.setDuration(animationDuration);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playSequentially(animationApproach, animationRotation, animationReverseApproach);

        animatorSet.addListener(getAnimationListener(parentViewGroup, buttonLayout, petImageView));

        animatorSet.start();

        parentViewGroup.addView(petImageView);
    }
}
