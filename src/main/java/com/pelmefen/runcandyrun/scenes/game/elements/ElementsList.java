/*
 * Holds the game's live elements in a fixed array of 24 slots. add() builds an element for a KIND_
 * constant and places it in the first free slot. update() advances each element, or frees its slot
 * once allowRemove() is true, and redraw() asks every element to draw for one layer. Slots are
 * always walked in index order, so draw order follows slot position, not kind or age.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.scenes.game.Game;

public class ElementsList {

    public static final int KIND_HERO_ITEM = 0;
    public static final int KIND_BOMB = 1;
    public static final int KIND_THISTLE = 2;
    public static final int KIND_ICICLES = 3;
    public static final int KIND_GROUND_PEACE = 4;
    public static final int KIND_WORM_BOY = 5;
    public static final int KIND_WORM_HAND = 6;
    public static final int KIND_BUBBLE = 7;
    public static final int KIND_FIRE_BALL = 8;
    public static final int KIND_VOLCANO_RED = 9;
    public static final int KIND_VOLCANO_GREEN = 10;
    public static final int KIND_BOY_LEVEL_END = 11;
    public static final int KIND_BOY_LEVEL_START = 12;
    public static final int KIND_FIRST_LEVEL_START = 13;
    public static final int KIND_FIRE = 14;

    /**
     * Once all 24 slots are taken, add() drops new elements without notice.
     */
    private static final int MAX_ELEMENTS_COUNT = 24;
    private Game game;
    private IElement[] elementsList;

    public ElementsList(Game game) {
        this.game = game;
        clear();
    }

    public void clear() {
        // Replacing the array discards every current element at once.
        elementsList = new IElement[MAX_ELEMENTS_COUNT];
    }

    public void add(int kind, double x, double y, float scale) {
        // The short form passes rotation 0 and both params as 0.
        add(kind, x, y, scale, 0, 0, 0);
    }

    /**
     * Only some kinds read rotation, param1 or param2; ElementFireBall takes only param2, and the
     * two volcano kinds differ only by the 0 or 1 passed in.
     */
    public void add(int kind, double x, double y, float scale, float rotation, int param1, int param2) {
        BaseElement item;
        switch (kind) {
            case KIND_BOMB:
                item = new ElementBomb(game, x, y);
                break;
            case KIND_THISTLE:
                item = new ElementThistle(game, x, y);
                break;
            case KIND_ICICLES:
                item = new ElementIcicles(game, x, y);
                break;
            case KIND_GROUND_PEACE:
                item = new ElementGroundPeace(game, x, y, scale, rotation, param1, param2);
                break;
            case KIND_HERO_ITEM:
                item = new ElementHeroItem(game, x, y, scale, rotation, param1, param2);
                break;
            case KIND_WORM_BOY:
                item = new ElementWormBoy(game, x, y, scale, rotation);
                break;
            case KIND_WORM_HAND:
                item = new ElementWormHand(game, x, y, scale, rotation);
                break;
            case KIND_BUBBLE:
                item = new ElementBubble(game, x, y);
                break;
            case KIND_FIRE_BALL:
                item = new ElementFireBall(game, x, y, param2);
                break;
            case KIND_VOLCANO_RED:
                item = new ElementVolcano(game, x, y, rotation, 0);
                break;
            case KIND_VOLCANO_GREEN:
                item = new ElementVolcano(game, x, y, rotation, 1);
                break;
            case KIND_BOY_LEVEL_END:
                item = new ElementBoyLevelEnd(game, x, y);
                break;
            case KIND_BOY_LEVEL_START:
                item = new ElementBoyLevelStart(game, x, y);
                break;
            case KIND_FIRST_LEVEL_START:
                item = new ElementFirstLevelStart(game, x, y);
                break;
            case KIND_FIRE:
                item = new ElementFire(game, x, y, rotation);
                break;

            default:
                // An unknown kind adds nothing.
                item = null;
        }
        if (item != null) {
            // Takes the first empty slot, which may be one that update() just freed.
            for (int n=0; n<elementsList.length; n++) {
                if (elementsList[n] == null) {
                    elementsList[n] = item;
                    break;
                }
            }
        }
    }

    public void update() {
        for (int n=0; n<elementsList.length; n++) {
            IElement item = elementsList[n];
            if (item != null) {
                // A removable element is dropped without a last update. Elements that add() during
                // this loop, such as worms spawning ground pieces, put the new element into a free
                // slot. If that slot lies later, the new element is updated in the same pass;
                // otherwise it waits for the next one.
                if (!item.allowRemove())
                    item.update();
                else
                    elementsList[n] = null;
            }
        }
    }

    public void redraw(Canvas canvas, int currentLayerId) {
        // Each element checks currentLayerId itself, so this is called once per layer.
        for (int n=0; n<elementsList.length; n++) {
            IElement item = elementsList[n];
            if (item != null) {
                item.redraw(canvas, currentLayerId);
            }
        }
    }
}
