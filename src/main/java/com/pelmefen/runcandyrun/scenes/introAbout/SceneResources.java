/*
 * Loads the About screen's sprites (sky, cloud strip and main controls) from ResourcesManager
 * once, when the scene is created. IntroAbout reads the fields directly and uses clouds' width and
 * height for its tap tests.
 */
package com.pelmefen.runcandyrun.scenes.introAbout;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {

    public Sprite blue, clouds, controlsMain;

    public SceneResources(ResourcesManager resourcesManager) {
        blue = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_0), 1, 3);
        controlsMain = new Sprite(resourcesManager.getImage(R.drawable.controls_main), 6, 1);
    }
}
