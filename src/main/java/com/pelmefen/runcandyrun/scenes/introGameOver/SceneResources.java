/*
 * Loads the game-over screen's sprites from ResourcesManager once: sky, clouds, main controls, a
 * bonus icon strip and the video button. IntroGameOver uses bonuses' width to centre the coin
 * count and rewardButton's size for its tap test.
 */
package com.pelmefen.runcandyrun.scenes.introGameOver;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {

    public Sprite blue, clouds, controlsMain, bonuses, rewardButton;

    public SceneResources(ResourcesManager resourcesManager) {
        blue = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_0), 1, 3);
        controlsMain = new Sprite(resourcesManager.getImage(R.drawable.controls_main), 6, 1);
        bonuses = new Sprite(resourcesManager.getImage(R.drawable.bonuses_0), 5, 1);
        rewardButton = new Sprite(resourcesManager.getImage(R.drawable.menu_video_button), 1, 1);
    }
}
