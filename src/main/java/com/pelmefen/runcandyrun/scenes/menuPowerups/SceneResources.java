/*
 * Loads the sprites the powerup shop draws from the ResourcesManager once and exposes them as
 * public fields for MenuPowerups. The numbers given to each Sprite set its frame grid; for
 * example, clouds (1 by 3) is drawn with frames 0 to 2.
 */
package com.pelmefen.runcandyrun.scenes.menuPowerups;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {
    public Sprite blue, clouds, powerupPanel, powerupButton, powerupLevels, controlsMain, bonuses;

    public SceneResources(ResourcesManager manager) {
        blue = new Sprite(manager.getImage(R.drawable.bg_blue_0), 1, 1);
        clouds = new Sprite(manager.getImage(R.drawable.bg_clouds_0), 1, 3);
        powerupPanel = new Sprite(manager.getImage(R.drawable.menu_powerup_panel), 1, 1);
        powerupButton = new Sprite(manager.getImage(R.drawable.menu_powerup_button), 1, 1);
        // MenuPowerups draws frames 0 to 3 of this sprite for filled level pips and frame 4 for
        // empty ones.
        powerupLevels = new Sprite(manager.getImage(R.drawable.menu_powerup_level), 5, 1);
        controlsMain = new Sprite(manager.getImage(R.drawable.controls_main), 6, 1);
        bonuses = new Sprite(manager.getImage(R.drawable.bonuses_0), 5, 1);
    }
}
