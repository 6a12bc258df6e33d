package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the splash layout (res/layout/activity_splash.xml). SplashScreenActivity looks the
 * views up itself and hands them over in id order; the logo, its pulsing character and the six
 * intro views are the names its animation listeners read.
 */
public final class SplashBinding implements z1.b_2 {

    public final ConstraintLayout rootView;

    public final ImageView imgMigii;

    public final ImageView ivBgLogo;

    public final ImageView ivLogoMytestBg;

    public final ImageView ivLogoMytestCharacter;

    public final ImageView ivStar1;

    public final ImageView ivStar2;

    public final ImageView ivStar3;

    public final ImageView tvMigii;

    public final View viewTop;

    /** The logo background, slid in first. */
    public final ImageView logo;

    /** The logo character, pulsed once the logo is in place. */
    public final ImageView logoView;

    /** The views faded in after the pulse, in order. */
    public final ImageView firstIntroView;
    public final ImageView secondIntroView;
    public final ImageView thirdIntroView;
    public final ImageView fourthIntroView;
    public final ImageView fifthIntroView;
    public final ImageView sixthIntroView;

    public SplashBinding(ConstraintLayout rootView, ImageView imgMigii, ImageView ivBgLogo,
                         ImageView ivLogoMytestBg, ImageView ivLogoMytestCharacter, ImageView ivStar1,
                         ImageView ivStar2, ImageView ivStar3, ImageView tvMigii, View viewTop) {
        this.rootView = rootView;
        this.imgMigii = imgMigii;
        this.ivBgLogo = ivBgLogo;
        this.ivLogoMytestBg = ivLogoMytestBg;
        this.ivLogoMytestCharacter = ivLogoMytestCharacter;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.tvMigii = tvMigii;
        this.viewTop = viewTop;
        this.logo = ivLogoMytestBg;
        this.logoView = ivLogoMytestCharacter;
        this.firstIntroView = ivBgLogo;
        this.secondIntroView = ivStar1;
        this.thirdIntroView = ivStar2;
        this.fourthIntroView = ivStar3;
        this.fifthIntroView = imgMigii;
        this.sixthIntroView = tvMigii;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
