/*
 * Builds and scrolls an endless run of ground segments, filling them with bonuses, heroes and
 * obstacles as the camera moves. Each update() calls updateParts(), which keeps a window of at
 * most three LevelPart objects ahead of game.gameX, places pattern items and finally the end
 * element, then advances parts and bonuses. Ground and roof are pre-rendered into a ring of
 * fixed-width bitmap strips by checkRenderLevelParts(), which redraw() blits and
 * hitTestGround()/hitTestRoof() sample by pixel alpha. initParts() must run before the first
 * update so the first part exists and every strip is painted.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.bonuses.BaseBonus;
import com.pelmefen.runcandyrun.scenes.game.bonuses.BonusCoin10;
import com.pelmefen.runcandyrun.scenes.game.bonuses.IBonus;
import com.pelmefen.runcandyrun.scenes.game.elements.ElementsList;
import com.pelmefen.runcandyrun.scenes.game.hero.HeroList;

public class GameLevel {
    /**
     * Fixed slot count for live bonuses; when every slot is taken, new bonuses are dropped.
     */
    static final int MAX_BONUSES_COUNT = 50;
    /**
     * Base pull radius for coins; checkCollisions adds 20 per magnet powerup level.
     */
    static final int MAGNET_DISTANCE = 300;
    /**
     * Size of the sliding window of ground parts; the oldest is dropped and the rest shift left.
     */
    static final int MAX_PARTS_COUNT = 3;
    /**
     * Width of one pre-rendered strip; a sixth of it (50) is the horizontal draw and hit-test
     * offset.
     */
    static final int LEVEL_BITMAP_WIDTH = 300;

    private Game game;
    private ILevelSettings levelSettings;

    private LevelPart[] levelParts;
    private IBonus[] bonusesList;

    /**
     * Start x of the next pattern; it is advanced by levelPatternDistance each time a new pattern
     * is fetched.
     */
    private double levelPatternX;
    private double levelPatternDistance;
    /**
     * Stays -1 until the end element is placed, then holds its x; updateParts tests -1 to keep
     * retrying.
     */
    public double levelLength;

    /**
     * MAX_HEIGHT plus the roof offset when the roof is on, otherwise -1.
     */
    public int levelHeight;

    private Bitmap[] levelGroundBitmaps;
    private Bitmap[] levelRoofBitmaps;
    /**
     * Screen-relative top-left of each strip, recomputed every checkRenderLevelParts call.
     */
    private Point[] levelBitmapsPositions;
    private boolean roofEnabled;
    private int roofYPosition;

    public GameLevel(Game game) {
        this.game = game;
        levelSettings = this.game.levelSettings;

        bonusesList = new IBonus[MAX_BONUSES_COUNT];

        levelPatternX = 0;
        levelPatternDistance = 0;
        levelLength = -1;
        levelHeight = -1;

        levelParts = new LevelPart[MAX_PARTS_COUNT];

        // Roof settings come from the level info at x 0 only and stay fixed for the level.
        LevelInfo levelInfo = levelSettings.getLevelInfo(0);
        roofEnabled = levelInfo.roofEnabled;
        if (roofEnabled) {
            roofYPosition = levelInfo.roofYPosition;
            levelHeight = LevelInfo.MAX_HEIGHT + roofYPosition;
        }

        this.game.resourcesManager.initLevelBitmaps(LEVEL_BITMAP_WIDTH, 550);

        levelGroundBitmaps = this.game.resourcesManager.levelGroundBitmaps;
        levelRoofBitmaps = this.game.resourcesManager.levelRoofBitmaps;

        levelBitmapsPositions = new Point[levelGroundBitmaps.length];
        for (int i = 0; i < levelBitmapsPositions.length; i++) {
            // Starting positions lay the strips side by side; y puts the strip top MAX_HEIGHT
            // above the ground line, shifted by the camera.
            levelBitmapsPositions[i] = new Point(i * LEVEL_BITMAP_WIDTH, -LevelInfo.MAX_HEIGHT - this.game.levelY);
        }
    }

    public void destroy() {

    }

    public void initParts() {
        updateParts();
        checkRenderLevelParts(true);
    }

    /**
     * Sets up the first part, drops parts well behind the camera, appends parts until the last one
     * reaches past the screen, places the next pattern and finally the end element.
     */
    private void updateParts() {
        LevelInfo levelInfo = levelSettings.getLevelInfo(game.gameX);

        if (levelParts[0] == null) {
            LevelPartInfo partInfo = game.levelSettings.getPartInfo(game.gameTime, -500);
            // The first part starts 500 left of the origin with start height 100, so the hero has
            // ground under it at x 0.
            levelParts[0] = new LevelPart(game, -500, partInfo, 100);
            if (levelSettings.getStartElementId() > -1) {
                addLevelElement(levelSettings.getStartElementId(), 0, 0);
            }
        }

        // A part is dropped once its right end is more than 100 behind gameX.
        if (levelParts[0].x + levelParts[0].levelLength - game.gameX < -100) {
            levelParts[0].destroy();
            for (int i = 1; i < levelParts.length; i++) {
                levelParts[i - 1] = levelParts[i];
            }
            levelParts[levelParts.length - 1] = null;
        }

        for (int i = 1; i < levelParts.length; i++) {
            LevelPart part = levelParts[i - 1];
            // Stops appending once the previous part already ends more than maxDistance beyond the
            // right edge of the screen.
            if (part.levelLength - game.gameX + part.x - levelInfo.maxDistance > GameManager.GAME_WIDTH) {
                break;
            }

            if (levelParts[i] == null) {
                double minDistance = levelInfo.minDistance;
                double difDistance = levelInfo.maxDistance - levelInfo.minDistance;
                // Gap before the new part grows with speed; with minDistance 300, maxDistance 600,
                // random 0.5 and gameSpeed 20 it is 300 + 150 + 25 = 475.
                int distance = (int) (minDistance + Math.random() * difDistance + (game.gameSpeed - 15) * 5);

                LevelPartInfo partInfo = game.levelSettings.getPartInfo(game.gameTime, part.x + part.levelLength + distance);

                int outsideElementId = game.levelSettings.getOutsideElementId();
                if (outsideElementId != -1) {
                    // The outside element sits over the middle of the gap, at the previous part's
                    // end height.
                    addOutsideElement(outsideElementId, part.x + part.levelLength + distance / 2, part.endHeight);
                }
                // The new part starts at the previous end height so the ground stays continuous
                // across the gap.
                levelParts[i] = new LevelPart(game, part.x + part.levelLength + distance, partInfo, part.endHeight);
            }
        }

        // Fetches the next pattern once the current one ends within GAME_WIDTH + 200 of gameX;
        // getPatternInfo gets the old x, and items are laid out from the advanced x.
        if (levelPatternX + levelPatternDistance - game.gameX < GameManager.GAME_WIDTH + 200) {
            LevelPatternInfo patternInfo = game.levelSettings.getPatternInfo(game.gameTime, levelPatternX);
            levelPatternX += levelPatternDistance;
            if (patternInfo != null) {
                // Row i of the map sits (offset + 1 + i) cells above the ground.
                int patternItemOffset = patternInfo.getOffset() + 1;
                for (int i = 0; i < patternInfo.map.length; i++) {
                    for (int j = 0; j < patternInfo.map[i].length; j++) {
                        int itemId = patternInfo.map[i][j];
                        if (itemId > 0) {
                            // Items falling beyond the level length plus one screen are skipped so
                            // nothing lands past the end element.
                            if (levelPatternX + j * LevelPatternInfo.CELLS_X_DISTANCE < game.levelSettings.getLevelLength() + GameManager.GAME_WIDTH) {
                                addPatternItem(itemId, levelPatternX + j * LevelPatternInfo.CELLS_X_DISTANCE, (patternItemOffset + i) * LevelPatternInfo.CELLS_Y_DISTANCE);
                            }
                        }
                    }
                }
                levelPatternDistance = patternInfo.totalLength;
            } else {
                // A null pattern leaves an empty stretch of EMPTY_DISTANCE before the next fetch.
                levelPatternDistance = LevelPatternInfo.EMPTY_DISTANCE;
            }

        }

        // After the camera passes the configured length, the end element waits for solid ground at
        // six points around the right screen edge; until then this check repeats every update.
        if (levelLength == -1 && game.levelX > levelSettings.getLevelLength()) {
            if (checkGround(game.levelX + GameManager.GAME_WIDTH + 600) != null
                    && checkGround(game.levelX + GameManager.GAME_WIDTH + 300) != null
                    && checkGround(game.levelX + GameManager.GAME_WIDTH - 100) != null
                    && checkGround(game.levelX + GameManager.GAME_WIDTH - 300) != null
                    && checkGround(game.levelX + GameManager.GAME_WIDTH - 600) != null
                    && checkGround(game.levelX + GameManager.GAME_WIDTH - 1000) != null) {
                if (addLevelElement(levelSettings.getEndElementId(), game.levelX + GameManager.GAME_WIDTH + 400, 0)) {
                    // levelLength is set only when the element was placed, so a failed placement
                    // is retried.
                    levelLength = game.levelX + GameManager.GAME_WIDTH + 400;
                }
            }
        }
    }

    /**
     * Ids below HERO are bonuses, HERO spawns a hero, and larger ids are level elements.
     */
    private void addPatternItem(int id, double x, double y) {
        int patternItemType = id;
        if (id < LevelPatternInfo.HERO) {
            if (id == LevelPatternInfo.BONUS_RANDOM) {
                // Item 5 is replaced by a randomly chosen bonus kind
                switch ((int) (Math.random() * 3)) {
                    case 0:
                        patternItemType = LevelPatternInfo.BONUS_MAGNET;
                        break;
                    case 1:
                        patternItemType = LevelPatternInfo.BONUS_MULTIPLIER;
                        break;
                    case 2:
                        patternItemType = LevelPatternInfo.BONUS_ROCKET;
                        break;
                }
            } else {
                patternItemType = id;
            }
            addBonus(patternItemType, x, y);
        } else if (id == LevelPatternInfo.HERO) {
            addHero(x);
        } else {
            addLevelElement(id, x, y);
        }
    }

    /**
     * Uses the first free slot only; if there is no ground at x, nothing is added and the search
     * ends anyway.
     */
    private void addBonus(int kind, double x, double y) {
        for (int i = 0; i < MAX_BONUSES_COUNT; i++) {
            if (bonusesList[i] == null) {
                PhysicsObject checkPoint = checkGround(x);
                if (checkPoint != null) {
                    // y is a height above ground, so it is subtracted to move the point up.
                    checkPoint.y -= y;
                    if (kind == LevelPatternInfo.BONUS_COIN_10) {
                        bonusesList[i] = new BonusCoin10(game, checkPoint);
                    } else {
                        // Bonus kinds are one-based here and zero-based in BaseBonus.
                        bonusesList[i] = new BaseBonus(game, kind - 1, checkPoint);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns true when placement succeeded, false when there is no element list or ground is
     * missing; an id matching no case still returns true once the ground checks pass.
     */
    private boolean addLevelElement(int id, double x, double y) {
        if (game.elementsList == null)
            return false;

        // Ground must exist at x and 100 to each side, so elements are not set at a part's edge.
        PhysicsObject leftPoint = checkGround(x - 100);
        PhysicsObject rightPoint = checkGround(x + 100);
        PhysicsObject checkPoint = checkGround(x);

        if (checkPoint == null || leftPoint == null || rightPoint == null)
            return false;

        // Converts the ground angle from radians to a sprite rotation in degrees measured from
        // 180.
        float rotation = (float) (180 - checkPoint.angle * 180 / Math.PI);

        boolean isSpecial = false;
        switch (id) {
            case LevelPatternInfo.ELEMENT_BOY_LEVEL_START:
                // Uses the smaller y of the centre and right point, so the marker rests on the
                // higher ground.
                game.elementsList.add(ElementsList.KIND_BOY_LEVEL_START, checkPoint.x, Math.min(rightPoint.y, checkPoint.y) - y, 1);
                isSpecial = true;
                break;
            case LevelPatternInfo.ELEMENT_BOY_LEVEL_END:
                game.elementsList.add(ElementsList.KIND_BOY_LEVEL_END, checkPoint.x, Math.min(leftPoint.y, checkPoint.y) - y, 1);
                isSpecial = true;
                break;
            case LevelPatternInfo.ELEMENT_FIRST_LEVEL_START:
                game.elementsList.add(ElementsList.KIND_FIRST_LEVEL_START, checkPoint.x, checkPoint.y - y, 1);
                isSpecial = true;
                break;
        }

        // Start and end markers skip the wider ground check below.
        if (isSpecial) return true;

        // Regular elements need ground 600 to each side, keeping them away from gaps.
        PhysicsObject farLeftPoint = checkGround(x - 600);
        PhysicsObject farRightPoint = checkGround(x + 600);

        if (farLeftPoint == null || farRightPoint == null) {
            return false;
        }

        switch (id) {
            case LevelPatternInfo.ELEMENT_WORM_BOY:
                // Worms are drawn at a random scale of 0.6 to 0.8, hands 0.8 to 1.0.
                game.elementsList.add(ElementsList.KIND_WORM_BOY, checkPoint.x, checkPoint.y, 0.6f + (float) (Math.random() * 0.2f), rotation, 0, 0);
                break;
            case LevelPatternInfo.ELEMENT_WORM_HAND:
                game.elementsList.add(ElementsList.KIND_WORM_HAND, checkPoint.x, checkPoint.y, 0.8f + (float) (Math.random() * 0.2f), rotation, 0, 0);
                break;
            case LevelPatternInfo.ELEMENT_BUBBLE:
                game.elementsList.add(ElementsList.KIND_BUBBLE, checkPoint.x, checkPoint.y - y, 1);
                break;
            case LevelPatternInfo.ELEMENT_VOLCANO_RED:
                game.elementsList.add(ElementsList.KIND_VOLCANO_RED, checkPoint.x, checkPoint.y, 1, rotation, 0, 0);
                break;
            case LevelPatternInfo.ELEMENT_VOLCANO_GREEN:
                game.elementsList.add(ElementsList.KIND_VOLCANO_GREEN, checkPoint.x, checkPoint.y, 1, rotation, 0, 0);
                break;
            case LevelPatternInfo.ELEMENT_BOMB:
                game.elementsList.add(ElementsList.KIND_BOMB, checkPoint.x, checkPoint.y - y, 1);
                break;
            case LevelPatternInfo.ELEMENT_THISTLE:
                game.elementsList.add(ElementsList.KIND_THISTLE, checkPoint.x, checkPoint.y - y, 1);
                break;
            case LevelPatternInfo.ELEMENT_ICICLES:
                game.elementsList.add(ElementsList.KIND_ICICLES, checkPoint.x, checkPoint.y - y, 1);
                break;
            case LevelPatternInfo.ELEMENT_FIRE:
                game.elementsList.add(ElementsList.KIND_FIRE, checkPoint.x, checkPoint.y - y, 1, rotation, 0, 0);
                break;
        }

        return true;
    }

    private void addOutsideElement(int id, double x, double y) {
        switch (id) {
            case LevelPatternInfo.ELEMENT_FIRE_BALL:
                // y is negated because callers pass a positive ground height; the last argument 0
                // or 1 picks the variant of the same kind.
                game.elementsList.add(ElementsList.KIND_FIRE_BALL, x, -y, 1, 0, 0, 0);
                break;
            case LevelPatternInfo.ELEMENT_GREEN_BALL:
                game.elementsList.add(ElementsList.KIND_FIRE_BALL, x, -y, 1, 0, 0, 1);
                break;

        }
    }


    private void addHero(double x) {
        if (game.heroList == null)
            return;

        PhysicsObject checkPoint = checkGround(x);
        if (checkPoint != null) {
            // Picks a random available hero id and places it inactive, 10 above the ground point.
            game.heroList.addHero(game.availableHeroIds[(int) (Math.random() * game.availableHeroIds.length)], HeroList.STATE_INACTIVE, (int) checkPoint.x, (int) checkPoint.y - 10);
        }
    }

    /**
     * Asks parts oldest first and returns the first point found; a point with y exactly 0 counts
     * as no ground.
     */
    public PhysicsObject checkGround(double x) {
        for (int i = 0; i < levelParts.length; i++) {
            LevelPart part = levelParts[i];
            if (part != null) {
                PhysicsObject checkPoint = part.checkGround(x);
                if (checkPoint != null && checkPoint.y != 0) {
                    return checkPoint;
                }
            }
        }
        return null;
    }

    /**
     * x is a world coordinate; subtracting levelX and the strip's screen x gives the column, plus
     * 50 for the draw offset; adding the bitmap height maps world y 0 to its bottom row.
     */
    public boolean hitTestGround(int x, int y) {
        for (int i = 0; i < levelGroundBitmaps.length; i++) {
            int iX = (x - game.levelX - levelBitmapsPositions[i].x + LEVEL_BITMAP_WIDTH / 6);
            int iY = (y + levelGroundBitmaps[i].getHeight());
            if (iX >= 0 && iX < levelGroundBitmaps[i].getWidth() && iY >= 0 && iY < levelGroundBitmaps[i].getHeight()) {
                // Only the first strip containing the point decides; any non-transparent pixel
                // counts as ground.
                return Color.alpha(levelGroundBitmaps[i].getPixel(iX, iY)) > 0;
            }
        }
        return false;
    }

    public boolean hitTestRoof(int x, int y) {
        for (int i = 0; i < levelRoofBitmaps.length; i++) {
            int iX = (x - game.levelX - levelBitmapsPositions[i].x + LEVEL_BITMAP_WIDTH / 6);
            // Matches the roof draw offset, so world y -(MAX_HEIGHT + roofYPosition) maps to the
            // roof bitmap's top row.
            int iY = (y + LevelInfo.MAX_HEIGHT + roofYPosition);
            if (iX >= 0 && iX < levelRoofBitmaps[i].getWidth() && iY >= 0 && iY < levelRoofBitmaps[i].getHeight()) {
                return Color.alpha(levelRoofBitmaps[i].getPixel(iX, iY)) > 0;
            }
        }
        return false;
    }

    /**
     * Pulls coins toward the hero while the magnet is active, then collects any bonus touched by
     * any hero.
     */
    public void checkCollisions() {
        int radius = 0;
        if (game.rocketPowerup.isActive()) {
            // An active rocket widens every pick-up radius by 50.
            radius = 50;
        }
        // For example, magnet level 2 gives 300 + 40 = 340.
        int magnetDistance = MAGNET_DISTANCE + game.getPowerupLevel(BaseBonus.POWERUP_MAGNET) * 20;
        for (int i = 0; i < bonusesList.length; i++) {
            IBonus bonus = bonusesList[i];
            if (bonus != null) {
                if (game.baseHero != null) {
                    int distance = (int) Common.distance(game.baseHero.getX(), game.baseHero.getY(), bonus.getX(), bonus.getY());
                    if (distance < magnetDistance && bonus.getKind() == BaseBonus.KIND_COIN) {
                        if (game.getPowerupTime(BaseBonus.POWERUP_MAGNET) > 0) {
                            float angle = (float) Math.atan2(bonus.getY() - game.baseHero.getY(), bonus.getX() - game.baseHero.getX());
                            // Moves the coin a fifth of the way toward the hero each call, so a
                            // coin 100 away moves 20 and slows as it nears.
                            bonus.setX(bonus.getX() - (float) Math.cos(angle) * distance * 0.2f);
                            bonus.setY(bonus.getY() - (float) Math.sin(angle) * distance * 0.2f);
                        }
                    }
                }

                // Collection uses the nearest of all heroes, not just baseHero.
                if (game.heroList.getNearestHeroDistance((int) bonus.getX(), (int) bonus.getY()) < bonus.getRadius() + radius) {
                    bonus.take();
                    // Clearing the slot frees it for addBonus.
                    bonusesList[i] = null;
                }
            }
        }
    }

    public void update() {
        updateParts();

        for (int i = 0; i < levelParts.length; i++) {
            LevelPart part = levelParts[i];
            if (part != null) {
                part.update();
            }
        }

        for (int i = 0; i < bonusesList.length; i++) {
            IBonus bonus = bonusesList[i];
            if (bonus != null) {
                bonus.update();

                // Bonuses left of the screen's left edge are discarded.
                if (bonus.getX() - game.levelX < 0) {
                    bonusesList[i] = null;
                }
            }
        }
    }

    /**
     * Keeps each strip's screen position and repaints a strip only when force is set or its x
     * rose, which happens when the modulo wraps it from the left end to the right end of the ring.
     */
    public void checkRenderLevelParts(boolean force) {
        int width = levelGroundBitmaps.length * LEVEL_BITMAP_WIDTH;
        for (int i = 0; i < levelGroundBitmaps.length; i++) {
            // With four strips (ring width 1200) and levelX 0, strip 0 sits at 0; at levelX 350 it
            // is at mod(-50, 1200) - 300 = 850, at the right end.
            int partX = Common.mod(i * LEVEL_BITMAP_WIDTH + LEVEL_BITMAP_WIDTH - game.levelX, width) - LEVEL_BITMAP_WIDTH;
            if (force || partX > levelBitmapsPositions[i].x) {
                Canvas partCanvas = new Canvas(levelGroundBitmaps[i]);
                // The strip is cleared first because it is reused for a new stretch of ground.
                levelGroundBitmaps[i].eraseColor(Color.TRANSPARENT);

                Canvas roofCanvas = null;
                if (roofEnabled) {
                    roofCanvas = new Canvas(levelRoofBitmaps[i]);
                    levelRoofBitmaps[i].eraseColor(Color.TRANSPARENT);
                }

                for (int j = 0; j < levelParts.length; j++) {
                    LevelPart part = levelParts[j];
                    if (part != null) {
                        // Each part paints whatever of itself falls in the strip's window of
                        // LEVEL_BITMAP_WIDTH starting at partX.
                        part.renderPart(partCanvas, roofCanvas, partX, LEVEL_BITMAP_WIDTH);
                    }
                }
            }
            levelBitmapsPositions[i].x = partX;
            // y follows the camera on every call, even when nothing is repainted.
            levelBitmapsPositions[i].y = -LevelInfo.MAX_HEIGHT - game.levelY;
        }
    }

    /**
     * Parts draw their items first, so bonuses appear on top.
     */
    public void redrawItems(Canvas canvas) {
        for (int i = 0; i < levelParts.length; i++) {
            LevelPart part = levelParts[i];
            if (part != null) {
                part.redraw(canvas);
            }
        }

        for (int i = 0; i < bonusesList.length; i++) {
            IBonus bonus = bonusesList[i];
            if (bonus != null) {
                bonus.redraw(canvas);
            }
        }
    }


    public void redraw(Canvas canvas) {
        for (int i = 0; i < levelGroundBitmaps.length; i++) {

            Matrix matrix = new Matrix();
            // Shift by 50 matches the hit-test offset; the ground bitmap's top sits 150 above the
            // strip position. Translating before scaling keeps coordinates in game units.
            matrix.postTranslate(levelBitmapsPositions[i].x - LEVEL_BITMAP_WIDTH / 6, levelBitmapsPositions[i].y - 150);
            matrix.postScale(GameManager.GAME_SCALE, GameManager.GAME_SCALE);
            canvas.drawBitmap(levelGroundBitmaps[i], matrix, null);

            if (roofEnabled) {
                matrix = new Matrix();
                matrix.postTranslate(levelBitmapsPositions[i].x - LEVEL_BITMAP_WIDTH / 6, levelBitmapsPositions[i].y - roofYPosition);
                matrix.postScale(GameManager.GAME_SCALE, GameManager.GAME_SCALE);
                canvas.drawBitmap(levelRoofBitmaps[i], matrix, null);
            }
        }
    }
}
