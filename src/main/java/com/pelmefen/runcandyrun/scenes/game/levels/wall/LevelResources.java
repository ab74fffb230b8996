/*
 * Loads each sprite the fence level uses once, at construction, through ResourcesManager.
 * LevelBackground and BoyAnimation draw the scenery sprites, while the level settings read the
 * grounds and levelItems arrays by index through getGroundSprites and createLevelItem.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.wall;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelResources {
    public Sprite wall;
    public Sprite ground;
    public Sprite clouds;
    public Sprite boy;
    public Sprite eye;
    public Sprite eyeOverlay;
    public Sprite background;

    public Sprite[] grounds;
    private final int GROUND_SPRITES_COUNT = 2;

    public Sprite[] levelItems;
    private final int LEVEL_ITEMS_SPRITES_COUNT = 3;

    public LevelResources(ResourcesManager resourcesManager) {
        wall = new Sprite(resourcesManager.getImage(R.drawable.bg_wall_0), 1, 1);
        ground = new Sprite(resourcesManager.getImage(R.drawable.bg_ground_0), 1, 1);
        // The 3 here matches the three frame indices 0, 1 and 2 that LevelBackground passes when
        // drawing clouds.
        clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_0), 1, 3);
        boy = new Sprite(resourcesManager.getImage(R.drawable.bg_boy_0), 1, 1);
        eye = new Sprite(resourcesManager.getImage(R.drawable.eye_3), 1, 1);
        // Built with 3 like clouds; BoyAnimation picks its frame from EyeAnimation.currentFrame.
        eyeOverlay = new Sprite(resourcesManager.getImage(R.drawable.eye_4), 1, 3);

        this.background = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);

        grounds = new Sprite[GROUND_SPRITES_COUNT];
        grounds[0] = new Sprite(resourcesManager.getImage(R.drawable.bg_green_0), 1, 1);
        grounds[1] = new Sprite(resourcesManager.getImage(R.drawable.bg_pink_1), 1, 1);

        // Three item sprites here; createLevelItem indexes this array directly with spriteIndex.
        levelItems = new Sprite[LEVEL_ITEMS_SPRITES_COUNT];
        levelItems[0] = new Sprite(resourcesManager.getImage(R.drawable.level_item_0), 1, 1);
        levelItems[1] = new Sprite(resourcesManager.getImage(R.drawable.level_item_1), 1, 1);
        levelItems[2] = new Sprite(resourcesManager.getImage(R.drawable.level_item_2), 1, 1);
    }
}
