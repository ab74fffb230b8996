/*
 * Loads the night level's sprites once at construction through ResourcesManager: a black backdrop,
 * a star and a moon for LevelBackground, one ground sprite and two level-item sprites.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.night;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    public Sprite background;
    public Sprite[] grounds;
    public Sprite[] levelItems;

    public Sprite star;
    public Sprite moon;

    private final int GROUND_SPRITES_COUNT = 1;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 2;

    public LevelResources(ResourcesManager resourcesManager) {
        background = new Sprite(resourcesManager.getImage(R.drawable.bg_black), 1, 1);
        star = new Sprite(resourcesManager.getImage(R.drawable.bg_stars_0), 1, 1);
        moon = new Sprite(resourcesManager.getImage(R.drawable.bg_moon), 1, 1);

        grounds = new Sprite[GROUND_SPRITES_COUNT];
        grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_green_1), 1, 1);

        // Level items exist at index 0 and 1 only; createLevelItem reads this array directly by
        // the index it is given.
        levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_0), 1, 1);
        levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_2), 1, 1);
    }
}
