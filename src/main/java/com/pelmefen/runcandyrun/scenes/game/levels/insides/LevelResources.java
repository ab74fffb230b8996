/*
 * Loads each image the inside level uses once, at construction, through the given
 * ResourcesManager, and exposes them as public sprites. These are a backdrop and water sprite plus
 * two arrays that the level settings read by index.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.insides;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    public Sprite background;
    public Sprite water;

    public Sprite[] grounds;
    private final int GROUND_SPRITES_COUNT = 2;

    public Sprite[] levelItems;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 2;

    public LevelResources(ResourcesManager resourcesManager) {
        background = new Sprite(resourcesManager.getImage(R.drawable.bg_red), 1, 1);
        water = new Sprite(resourcesManager.getImage(R.drawable.bg_water_0), 1, 1);

        grounds = new Sprite[GROUND_SPRITES_COUNT];
        grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_pink_0), 1, 1);
        grounds[1] = new Sprite(resourcesManager.getImage(R.drawable.bg_pink_1), 1, 1);

        // createLevelItem indexes this array directly with its spriteIndex, so only indices 0 and
        // 1 have a sprite here.
        levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_3), 1, 1);
        levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_4), 1, 1);
    }
}
