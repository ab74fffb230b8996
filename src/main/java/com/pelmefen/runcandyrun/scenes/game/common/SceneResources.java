/*
 * Loads every image the game scene draws from and wraps each in a Sprite held in a public field,
 * all at construction time. Other classes read these fields directly. SIngameMenu sizes button hit
 * boxes from menuIcons and places titles from menuButtons. Topbar draws bonusesSprites[0] beside
 * the coin count and the pause button from controlsMain. The hero set is taken from the
 * ResourcesManager, not built here.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class SceneResources {

    // resources
    public HeroResources heroResources;
    /**
     * Each Sprite gets an image from the ResourcesManager plus two counts that differ per sheet,
     * so changing an image's layout means changing its counts here to match.
     */
    public Sprite levelLineSprite;
    public Sprite levelSmallItemsSprite;
    public Sprite dust;
    /**
     * These three arrays are read by index, so a sprite's slot number is part of its meaning and
     * reordering them changes what callers draw.
     */
    public Sprite[] elementsSprites;
    public Sprite[] explosionSprites;
    public Sprite[] bonusesSprites;
    public Sprite rocketSprite;
    public Sprite rocketFireSprite;
    public Sprite controlsMain;
    public Sprite menuButtons;
    public Sprite menuIcons;
    public Sprite respawnIcon;

    /**
     * These constants set the array lengths; each slot from 0 to count-1 is filled below, so no
     * entry stays null.
     */
    private final int EXPLOSION_SPRITES_COUNT = 5;
    private final int ELEMENTS_SPRITES_COUNT = 16;
    private final int BONUSES_SPRITES_COUNT = 3;

    public SceneResources(Game game) {
        super();

        ResourcesManager resourcesManager = game.resourcesManager;
        heroResources = resourcesManager.getHeroResources();
        // Loading is eager: constructing this object reads every image at once, and later access
        // costs nothing more.
        levelLineSprite = new Sprite(resourcesManager.getImage(R.drawable.level_line_0), 1, 7);
        levelSmallItemsSprite = new Sprite(resourcesManager.getImage(R.drawable.level_small_items_0), 5, 3);
        dust = new Sprite(resourcesManager.getImage(R.drawable.dust_0), 1, 1);

        elementsSprites = new Sprite[ELEMENTS_SPRITES_COUNT];
        // Indices 0 to 15 each get a separate drawable; adding an element means raising
        // ELEMENTS_SPRITES_COUNT and adding a line here.
        elementsSprites[0] = new Sprite(resourcesManager.getImage(R.drawable.level_element_0), 1, 1);
        elementsSprites[1] = new Sprite(resourcesManager.getImage(R.drawable.level_element_1), 1, 1);
        elementsSprites[2] = new Sprite(resourcesManager.getImage(R.drawable.level_element_2), 1, 1);

        elementsSprites[3] = new Sprite(resourcesManager.getImage(R.drawable.level_element_3), 3, 1);
        elementsSprites[4] = new Sprite(resourcesManager.getImage(R.drawable.level_element_4), 3, 1);
        elementsSprites[5] = new Sprite(resourcesManager.getImage(R.drawable.level_element_5), 3, 1);
        elementsSprites[6] = new Sprite(resourcesManager.getImage(R.drawable.level_element_6), 2, 1);
        elementsSprites[7] = new Sprite(resourcesManager.getImage(R.drawable.level_element_7), 4, 1);

        elementsSprites[8] = new Sprite(resourcesManager.getImage(R.drawable.level_element_8), 1, 1);
        elementsSprites[9] = new Sprite(resourcesManager.getImage(R.drawable.level_element_9), 1, 1);
        elementsSprites[10] = new Sprite(resourcesManager.getImage(R.drawable.level_element_10), 1, 1);
        elementsSprites[11] = new Sprite(resourcesManager.getImage(R.drawable.level_element_11), 1, 1);
        elementsSprites[12] = new Sprite(resourcesManager.getImage(R.drawable.level_element_12), 2, 1);

        elementsSprites[13] = new Sprite(resourcesManager.getImage(R.drawable.level_element_13), 4, 1);
        elementsSprites[14] = new Sprite(resourcesManager.getImage(R.drawable.level_element_14), 4, 1);
        elementsSprites[15] = new Sprite(resourcesManager.getImage(R.drawable.level_element_15), 1, 1);

        explosionSprites = new Sprite[EXPLOSION_SPRITES_COUNT];
        // All five explosion sheets share the same counts and differ only in image.
        explosionSprites[0] = new Sprite(resourcesManager.getImage(R.drawable.explosion_0), 5, 1);
        explosionSprites[1] = new Sprite(resourcesManager.getImage(R.drawable.explosion_1), 5, 1);
        explosionSprites[2] = new Sprite(resourcesManager.getImage(R.drawable.explosion_2), 5, 1);
        explosionSprites[3] = new Sprite(resourcesManager.getImage(R.drawable.explosion_3), 5, 1);
        explosionSprites[4] = new Sprite(resourcesManager.getImage(R.drawable.explosion_4), 5, 1);

        bonusesSprites = new Sprite[BONUSES_SPRITES_COUNT];
        // Slot 0 is the sheet Topbar draws with frame 0 next to the coin total.
        bonusesSprites[0] = new Sprite(resourcesManager.getImage(R.drawable.bonuses_0), 5, 1);
        bonusesSprites[1] = new Sprite(resourcesManager.getImage(R.drawable.bonuses_1), 1, 1);
        bonusesSprites[2] = new Sprite(resourcesManager.getImage(R.drawable.bonuses_2), 2, 1);

        rocketSprite = new Sprite(resourcesManager.getImage(R.drawable.powerup_rocket_0), 1, 1);
        rocketFireSprite = new Sprite(resourcesManager.getImage(R.drawable.fire_1), 3, 1);

        // controlsMain frame 0 is the pause button drawn by Topbar.
        controlsMain = new Sprite(resourcesManager.getImage(R.drawable.controls_main), 6, 1);
        // menuButtons is drawn with a button's colour value as its frame argument, and its height
        // places menu titles.
        menuButtons = new Sprite(resourcesManager.getImage(R.drawable.menu_buttons), 5, 1);
        // One frame of menuIcons sets the width and height of each menu button's hit box.
        menuIcons = new Sprite(resourcesManager.getImage(R.drawable.menu_icons), 9, 1);
        respawnIcon = new Sprite(resourcesManager.getImage(R.drawable.respawn_icon), 1, 1);
    }
}
