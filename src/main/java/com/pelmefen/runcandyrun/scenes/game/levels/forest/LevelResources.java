/*
 * Loads the forest level's bitmaps into Sprite objects once per ForestLevelSettings. The sky, tree
 * strip, ground strip and clouds are read by the forest LevelBackground, and one ground sprite and
 * four level-item sprites are handed out by the settings.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.forest;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    private final int GROUND_SPRITES_COUNT = 1;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 4;

    public Sprite background;
    public Sprite tree;
    public Sprite ground;
    public Sprite clouds;
    public Sprite[] grounds;
    public Sprite[] levelItems;

    public LevelResources(ResourcesManager resourcesManager) {
        this.background = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);
        // The tree sprite is built with (3, 1), and the background picks tree index 0 to 2 through
        // a % 3 for each tree.
        this.tree = new Sprite(resourcesManager.getImage(R.drawable.bg_forest_0), 3, 1);
        this.ground = new Sprite(resourcesManager.getImage(R.drawable.bg_ground_1), 1, 1);
        this.clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_0), 1, 3);

        this.grounds = new Sprite[GROUND_SPRITES_COUNT];
        this.grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_green_1), 1, 1);

        this.levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        this.levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_0), 1, 1);
        this.levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_8), 1, 1);
        this.levelItems[2] = new Sprite(resourcesManager.getImage(R.drawable.level_item_9), 1, 1);
        this.levelItems[3] = new Sprite(resourcesManager.getImage(R.drawable.level_item_10), 1, 1);
    }
}
