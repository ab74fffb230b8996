/*
 * Loads the cave level's bitmaps into Sprite objects: a background, a water sprite, one ground
 * sprite and one level-item sprite, the last two returned or indexed by CaveLevelSettings.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.cave;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    private final int GROUND_SPRITES_COUNT = 1;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 1;

    public Sprite background;
    public Sprite water;
    public Sprite[] grounds;
    public Sprite[] levelItems;

    public LevelResources(ResourcesManager resourcesManager) {
        this.background = new Sprite(resourcesManager.getImage(R.drawable.bg_brown_0), 1, 1);
        this.water = new Sprite(resourcesManager.getImage(R.drawable.bg_water_1), 1, 1);

        this.grounds = new Sprite[GROUND_SPRITES_COUNT];
        this.grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_brown_1), 1, 1);

        // Only index 0 exists, matching createLevelItem's special case for type 0.
        this.levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        this.levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_5), 1, 1);
    }
}
