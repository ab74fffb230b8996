/*
 * Loads the autumn level's bitmaps into Sprite objects once, when the settings are built. The
 * background reads background, ground and clouds, while AutumnLevelSettings hands out grounds and
 * indexes levelItems.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.autumn;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    private final int GROUND_SPRITES_COUNT = 1;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 3;

    public Sprite background;
    public Sprite ground;
    public Sprite clouds;
    public Sprite[] grounds;
    public Sprite[] levelItems;

    public LevelResources(ResourcesManager resourcesManager) {
        this.background = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);
        this.ground = new Sprite(resourcesManager.getImage(R.drawable.bg_ground_0), 1, 1);
        this.clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_1), 1, 3);

        this.grounds = new Sprite[GROUND_SPRITES_COUNT];
        this.grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_brown_0), 1, 1);

        // The index in this array is the item type that AutumnLevelSettings.createLevelItem
        // receives.
        this.levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        this.levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_6), 1, 1);
        this.levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_12), 1, 1);
    }
}
