/*
 * Loads the images for the hero-unlocked scene once, wrapping each in a Sprite held in a public
 * field that IntroHeroUnlocked and UnlockedHero read directly. The two counts split an image into
 * frames: clouds is split into three, matching the frame indexes 0 to 2 that the scene draws.
 */
package com.pelmefen.runcandyrun.scenes.introHeroUnlocked;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {

    public HeroResources heroResources;

    public Sprite blue;
    public Sprite clouds;
    public Sprite light;
    public Sprite ground;

    public Sprite controlsMain;
    /**
     * Not drawn by the scene itself; it is handed to the AnimatedHero base class.
     */
    public Sprite fartExplosion;

    public SceneResources(ResourcesManager manager) {
        blue = new Sprite(manager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(manager.getImage(R.drawable.bg_clouds_0), 1, 3);
        light = new Sprite(manager.getImage(R.drawable.intro_light_0), 1, 1);
        ground = new Sprite(manager.getImage(R.drawable.menu_ground), 1, 1);
        controlsMain = new Sprite(manager.getImage(R.drawable.controls_main), 6, 1);
        fartExplosion = new Sprite(manager.getImage(R.drawable.explosion_3), 5, 1);

        // Hero images come from the manager's shared set rather than being loaded here.
        heroResources = manager.getHeroResources();
    }
}
