/*
 * Loads every sprite the winter level needs from the shared ResourcesManager in one constructor
 * call and exposes them as public fields. LevelBackground draws background and snow, and
 * WinterLevelSettings hands out grounds and levelItems to the shared level code.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.winter;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {

    private final int GROUND_SPRITES_COUNT = 2;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 4;
    public Sprite background;
    public Sprite snow;
    public Sprite[] grounds;
    public Sprite[] levelItems;

    public LevelResources(ResourcesManager resourcesManager) {
        background = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_1), 1, 1);
        snow = new Sprite(resourcesManager.getImage(R.drawable.bg_snow_0), 1, 1);

        // WinterLevelSettings.getGroundSprites returns this array as it is.
        grounds = new Sprite[GROUND_SPRITES_COUNT];
        grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_white), 1, 1);
        grounds[1] = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_2), 1, 1);

        // The indices are the item types passed to WinterLevelSettings.createLevelItem, so only
        // types 0 to 3 are valid there. Index 3 is the item whose angle is reset to 0.
        levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_7), 1, 1);
        levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_13), 1, 1);
        levelItems[2] = new Sprite(resourcesManager.getImage(R.drawable.level_item_14), 1, 1);
        levelItems[3] = new Sprite(resourcesManager.getImage(R.drawable.level_item_11), 1, 1);
    }
}
