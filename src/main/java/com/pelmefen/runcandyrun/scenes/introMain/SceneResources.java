/*
 * Loads the title screen images into public Sprites read by IntroMain. All are single frames
 * except clouds, split into the three frames the scene draws, and controlsMain, split into six and
 * handed to MainControls. The sky and wall images are tiled across the screen width by the scene,
 * while the ground is stretched to fit.
 */
package com.pelmefen.runcandyrun.scenes.introMain;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {

    public Sprite blue;
    public Sprite wall;
    public Sprite ground;
    public Sprite character1;
    public Sprite character2;
    public Sprite logo;
    public Sprite clouds;

    /**
     * Passed to MainControls, which draws the Settings and Intro buttons from it.
     */
    public Sprite controlsMain;

    public SceneResources(ResourcesManager manager) {
        blue = new Sprite(manager.getImage(R.drawable.bg_blue_0), 1, 1);
        wall = new Sprite(manager.getImage(R.drawable.bg_wall_0), 1, 1);
        ground = new Sprite(manager.getImage(R.drawable.bg_ground_0), 1, 1);
        character1 = new Sprite(manager.getImage(R.drawable.intro_character_0), 1, 1);
        character2 = new Sprite(manager.getImage(R.drawable.intro_character_1), 1, 1);
        logo = new Sprite(manager.getImage(R.drawable.logo), 1, 1);
        clouds = new Sprite(manager.getImage(R.drawable.bg_clouds_0), 1, 3);
        controlsMain = new Sprite(manager.getImage(R.drawable.controls_main), 6, 1);
    }
}
