/*
 * Loads the tutorial scene's sprites once and holds them in public fields for IntroTutor and
 * TutorHero. Hero art comes from the resource manager's shared hero resources rather than being
 * loaded here.
 */
package com.pelmefen.runcandyrun.scenes.introTutor;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {
    public Sprite blue;
    public Sprite shadow, hand, click;
    public HeroResources heroResources;
    /**
     * Passed by TutorHero to AnimatedHero as the hero's explosion sprite.
     */
    public Sprite fartExplosion;

    public Sprite controlsMain;


    public SceneResources(ResourcesManager resourcesManager) {
        // Backgrounds
        blue = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);

        // Split 2 by 1 so the two frames can be picked by index, as redraw does with holdIndex %
        // 2.
        hand = new Sprite(resourcesManager.getImage(R.drawable.tutor_hand), 2, 1);
        click = new Sprite(resourcesManager.getImage(R.drawable.tutor_click), 2, 1);
        shadow = new Sprite(resourcesManager.getImage(R.drawable.tutor_shadow), 1, 1);

        // Hero
        fartExplosion = new Sprite(resourcesManager.getImage(R.drawable.explosion_3), 5, 1);

        // Main Controls
        controlsMain = new Sprite(resourcesManager.getImage(R.drawable.controls_main), 6, 1);

        // Taken from the resource manager instead of loaded from a drawable like the sprites
        // above.
        heroResources = resourcesManager.getHeroResources();
    }
}
