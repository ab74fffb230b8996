/*
 * Loads every sprite the character menu draws from the ResourcesManager once and exposes them as
 * public fields for MenuHero and its scene. The two numbers given to each Sprite set its frame
 * grid; for example, bonuses (5 by 1) is drawn with frames 0 to 4 elsewhere.
 */
package com.pelmefen.runcandyrun.scenes.menuCharacters;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {
    public Sprite blue, clouds, controlsMain, star, ground, bonuses, menuArrow, fartExplosion;
    public HeroResources heroResources;

    public SceneResources(ResourcesManager manager) {
        blue = new Sprite(manager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(manager.getImage(R.drawable.bg_clouds_0), 1, 3);
        controlsMain = new Sprite(manager.getImage(R.drawable.controls_main), 6, 1);
        star = new Sprite(manager.getImage(R.drawable.menu_star), 1, 1);
        ground = new Sprite(manager.getImage(R.drawable.menu_ground), 1, 1);
        bonuses = new Sprite(manager.getImage(R.drawable.bonuses_0), 5, 1);
        menuArrow = new Sprite(manager.getImage(R.drawable.menu_arrow_0), 1, 1);
        fartExplosion = new Sprite(manager.getImage(R.drawable.explosion_3), 5, 1);
        // Hero sprites are taken from the manager's HeroResources rather than built here; MenuHero
        // passes them to AnimatedHero.
        heroResources = manager.getHeroResources();
    }
}
