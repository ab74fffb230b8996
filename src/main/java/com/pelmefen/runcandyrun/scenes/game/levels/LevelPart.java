/*
 * Generates one randomly shaped stretch of terrain, with an optional ceiling, and answers surface
 * queries and drawing calls for it. The constructor builds raw step points from the level settings
 * and passes them through CurvedLine.calc to get groundPoints. It then reshapes the same raw array
 * and passes it through CurvedLine.calc again to get roofPoints. Items are placed only after each
 * curve exists, because placement probes the surface through checkGround and checkRoof. update and
 * redraw drive the placed items each frame, while renderPart paints the fill and edge lines into
 * snapshot canvases positioned against game.levelX.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.CurvedLine;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levelSmallItems.LevelSmallItemsList;

public class LevelPart {

    /**
     * Subtracted from the inner raw step heights to build the ceiling curve.
     */
    public static final int ROOF_Y_OFFSET = 50;
    /**
     * Margin added above each step height when tracking maxHeight.
     */
    public static final int SNAPSHOT_Y_BORDER = 150;
    /**
     * Horizontal margin, in pixels, that renderPart adds to the snapshot so line caps near the
     * strip edges are not cut off.
     */
    public static final int SNAPSHOT_X_BORDER = 50;

    private Game game;
    private LevelInfo levelInfo;
    private LevelPartInfo partInfo;

    /**
     * World x where this part starts; every point and item x in the part is relative to it.
     */
    public double x;
    /**
     * Vertical offset passed to item redraw; the constructor sets it to 0 and nothing here changes
     * it.
     */
    public double y;
    /**
     * Height of the last step, which matches the role previousHeight plays at the start of the
     * part.
     */
    public int endHeight;
    public int startHeight;

    /**
     * Sum of the step lengths, which is the part's width in world units.
     */
    public int levelLength;

    /**
     * Highest step height plus SNAPSHOT_Y_BORDER.
     */
    private int maxHeight;

    public Point[] groundPoints;
    public Point[] roofPoints;

    private Sprite[] groundSprites;

    /**
     * Items placed along the ground; empty when the part info has no ground ids.
     */
    private ILevelItem[] groundItemsList;
    /**
     * Assigned only when the roof is enabled and stays null otherwise, so every reader checks
     * partInfo.roofEnabled first.
     */
    private ILevelItem[] roofItemsList;

    public LevelPart(Game game, double levelX, LevelPartInfo partInfo, int previousHeight) {

        this.game = game;
        this.x = levelX;
        this.partInfo = partInfo;
        startHeight = previousHeight;
        y = 0;

        //Level Info
        levelInfo = game.levelSettings.getLevelInfo(levelX);
        //Sprites
        groundSprites = game.levelSettings.getGroundSprites();

        // levelInfo is reassigned for each step below, so after construction it holds the settings
        // at the last step's x, which checkRoof then uses.
        maxHeight = 0;
        //Level Length
        int stepsCount = levelInfo.minStepsCount + (int)((levelInfo.maxStepsCount - levelInfo.minStepsCount) * Math.random());
        // Grows by one stepLength per step and is read by getLevelInfo, so later steps can pick up
        // settings for further along the level.
        levelLength = 0;
        //World
        Point[] groundPoints = new Point[stepsCount + 5];
        // The lead-in goes from below zero, through half the previous height, up to the previous
        // height, closing the shape at the left edge.
        groundPoints[0] = new Point(30, -20);
        groundPoints[1] = new Point(0, previousHeight / 2);
        groundPoints[2] = new Point(0, previousHeight);
        for (int i = 0; i < stepsCount; i++) {
            levelInfo = game.levelSettings.getLevelInfo(levelLength + levelX);
            int offset = 0;
            // The first and last steps keep offset 0, so the part starts at previousHeight and its
            // final step does not jump.
            if (i != 0 && i != stepsCount - 1)
                offset = levelInfo.minHeightStep + (int)((levelInfo.maxHeightStep - levelInfo.minHeightStep) * Math.random());
            if (Math.random() > 0.5)
                previousHeight += offset;
            else
                previousHeight -= offset;
            // Clamping after the random up or down move keeps every step height within
            // [MIN_HEIGHT, MAX_HEIGHT].
            previousHeight = Math.min(LevelInfo.MAX_HEIGHT, Math.max(LevelInfo.MIN_HEIGHT, previousHeight));
            //
            maxHeight = Math.max(maxHeight, previousHeight + SNAPSHOT_Y_BORDER);
            levelLength += levelInfo.stepLength;
            // Each step point sits at the end of its step, so point i + 3 has x equal to the
            // running length.
            groundPoints[i + 3] = new Point(levelLength, previousHeight);
        }
        endHeight = previousHeight;
        // The closing points mirror the lead-in and bring the outline back below zero at the right
        // edge.
        groundPoints[stepsCount + 3] = new Point(levelLength, previousHeight / 2);
        groundPoints[stepsCount + 4] = new Point(levelLength - 30, -20);
        // Must run before setupItems, because checkGround reads this field.
        this.groundPoints = CurvedLine.calc(groundPoints);
        //Items
        int[] groundItemsIds = partInfo.groundItemsIds;
        int groundItemsMinDistance = partInfo.groundMinItemsDistance;
        int groundItemsMaxDistance = partInfo.groundMaxItemsDistance;
        groundItemsList = setupItems(false, groundItemsIds, groundItemsMinDistance, groundItemsMaxDistance);
        //Roof
        if (partInfo.roofEnabled) {
            // Reshapes the raw ground points in place: the outer ends are pinned at 440 and 400,
            // and the first and last step points are averaged with 400. The inner points 2 through
            // stepsCount + 1 are lowered by ROOF_Y_OFFSET. For example, a step at 200 becomes 150.
            groundPoints[0].y = 440;
            groundPoints[1].y = 400;
            groundPoints[2].y = (groundPoints[2].y + 400) / 2;
            groundPoints[stepsCount + 2].y = (groundPoints[stepsCount + 2].y + 400) / 2;
            groundPoints[stepsCount + 3].y = 400;
            groundPoints[stepsCount + 4].y = 440;
            for (int i = 0; i < stepsCount; i++)
                groundPoints[i + 2].y -= ROOF_Y_OFFSET;
            // Set before the roof items are placed, because checkRoof reads it.
            this.roofPoints = CurvedLine.calc(groundPoints);
            //Items
            int[] roofItemsIds = partInfo.roofItemsIds;
            int roofItemsMinDistance = partInfo.roofMinItemsDistance;
            int roofItemsMaxDistance = partInfo.roofMaxItemsDistance;
            roofItemsList = setupItems(true, roofItemsIds, roofItemsMinDistance, roofItemsMaxDistance);
        }
        //Small Items
        if (partInfo.smallItemsIds != null)
            setupSmallItems(partInfo.smallItemsIds, partInfo.smallItemsMinDistance, partInfo.smallItemsMaxDistance);
    }

    private ILevelItem[] setupItems(boolean isRoof, int[] itemsIds, int minItemsDistance, int maxItemsDistance) {

        // With no ids the result is an empty array, so update and redraw can loop without a null
        // check.
        if (itemsIds == null)
            return new ILevelItem[0];

        int[] itemsPositions = calcItemsPositions(minItemsDistance, maxItemsDistance);
        int count = itemsPositions.length;
        ILevelItem[] items = new ILevelItem[count];
        for (int i = 0; i < count; i++) {
            int levelX = itemsPositions[i];
            PhysicsObject physicsObject;
            if (isRoof)
                physicsObject = this.checkRoof(this.x + levelX);
            else
                physicsObject = this.checkGround(this.x + levelX);
            // The probe uses world x, but the item stores the part-relative x, since redraw adds
            // this.x back.
            physicsObject.x = levelX;
            // Picks an id uniformly at random from the list.
            int itemId = itemsIds[(int)(Math.random() * itemsIds.length)];
            items[i] = game.levelSettings.createLevelItem(itemId, physicsObject);
        }
        return items;
    }

    private void setupSmallItems(int[] itemsIds, int minItemsDistance, int maxItemsDistance) {

        int[] itemsPositions = calcItemsPositions(minItemsDistance, maxItemsDistance);
        for (int levelX : itemsPositions) {
            //Find Object
            PhysicsObject physicsObject = this.checkGround(this.x + levelX);
            //Add Items
            int itemId = itemsIds[(int)(Math.random() * itemsIds.length)];
            LevelSmallItemsList levelSmallItemsList = game.levelSmallItemsList;
            // Small items go into the shared game list at world x, 20 units off the probed surface
            // y, with a random scale in [0.7, 1.0).
            levelSmallItemsList.add(itemId, this.x + levelX, physicsObject.y - 20, (float)(Math.random() * 0.3f) + 0.7f);
        }

    }

    private int[] calcItemsPositions(int minItemsDistance, int maxItemsDistance) {
        // Capacity is one slot per 150 units of length, so a part shorter than 150 gets no items.
        int count = levelLength / 150;
        int x = 50 + (int)(Math.random() * 50);
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = x;
            x += (int)(minItemsDistance + (maxItemsDistance - minItemsDistance) * Math.random());
            // The loop stops as soon as the advanced position passes levelLength - 50, and the
            // entry just stored is dropped. With levelLength 600, a start of 70 and a distance of
            // 200, it stores 70, 270 and 470; the jump to 670 leaves [70, 270].
            if (x > levelLength - 50) {
                count = i;
                break;
            }
        }
        int[] result = new int[count];
        for (int i = 0; i < count; i++)
            result[i] = positions[i];
        return result;
    }

    public PhysicsObject checkGround(double levelX) {
        float angle = 0;
        double maxY = 0;
        // Outside the part's x span the result is height 0 and angle 0.
        if (levelX >= x && levelX <= x + levelLength) {
            for (int i = 0; i < groundPoints.length - 1; i++) {
                // Segments of zero width are skipped to avoid dividing by zero. Where several
                // segments cover levelX, the highest interpolated y wins.
                if (levelX >= x + groundPoints[i].x && levelX <= x + groundPoints[i + 1].x && groundPoints[i + 1].x != groundPoints[i].x) {
                    double lineX = levelX - groundPoints[i].x - x;
                    // Linear interpolation: between (0,100) and (100,200), a point 25 into the
                    // segment gives 125.
                    double y = groundPoints[i].y + lineX * (groundPoints[i + 1].y - groundPoints[i].y) / (groundPoints[i + 1].x - groundPoints[i].x);
                    if (y > maxY) {
                        maxY = y;
                        double deltaX = groundPoints[i].x - groundPoints[i + 1].x;
                        double deltaY = groundPoints[i].y - groundPoints[i + 1].y;
                        // The vector runs from point i + 1 back to point i. For the example
                        // segment, that gives atan2(-100, -100), about -2.36 radians.
                        angle = (float)Math.atan2(deltaY, deltaX);
                    }
                }
            }
        }
        // Height is negated in the returned y.
        return new PhysicsObject(levelX, -maxY, angle);
    }

    public PhysicsObject checkRoof(double levelX) {
        float angle = 0;
        double height = 0;
        if (partInfo.roofEnabled)
            if (levelX >= x && levelX <= x + levelLength) {
                for (int i = 0; i < roofPoints.length - 1; i++) {
                    if (levelX >= x + roofPoints[i].x && levelX <= x + roofPoints[i + 1].x && roofPoints[i + 1].x != roofPoints[i].x) {
                        double lineX = levelX - roofPoints[i].x - x;
                        double y = roofPoints[i].y + lineX * (roofPoints[i + 1].y - roofPoints[i].y) / (roofPoints[i + 1].x - roofPoints[i].x);
                        // height starts at 0, so only positive roof heights are picked up.
                        if (y > height) {
                            height = y;
                            // Unlike checkGround, the angle follows the forward segment direction.
                            angle = (float)Math.atan2(roofPoints[i + 1].y - roofPoints[i].y, roofPoints[i + 1].x - roofPoints[i].x);
                        }
                    }
                }
                // The roof offset is added whenever levelX is inside the part, even if no segment
                // matched.
                height += levelInfo.roofYPosition;
            }
        return new PhysicsObject(levelX, -height, angle);
    }

    public void update() {
        for (int i = 0; i < groundItemsList.length; i++)
            groundItemsList[i].update();
        // The guard keeps the null roofItemsList from being read when there is no roof.
        if (partInfo.roofEnabled)
            for (int i = 0; i < roofItemsList.length; i++)
                roofItemsList[i].update();
    }

    public void redraw(Canvas canvas) {
        //Не рисуем если не попадаем в экран
        if (x + levelLength - game.levelX + 250 < 0 || x - game.levelX - 250 > GameManager.GAME_WIDTH)
            return;
        //Items
        for (int i = 0; i < groundItemsList.length; i++)
            groundItemsList[i].redraw(canvas, this.x, this.y);
        if (partInfo.roofEnabled)
            for (int i = 0; i < roofItemsList.length; i++)
                roofItemsList[i].redraw(canvas, this.x, this.y);
    }
    /**
     * Paints the ground fill and edge lines into a snapshot strip starting at beginX, plus the
     * ceiling into roofCanvas when enabled. Everything is shifted right by SNAPSHOT_X_BORDER.
     */
    public void renderPart(Canvas canvas, Canvas roofCanvas, int beginX, int width) {

        //Don't render if we not visible
        if (beginX > x + levelLength - game.levelX + SNAPSHOT_X_BORDER * 2 ||
                beginX + width < x - game.levelX)
            return;
        int groundColorSourceId = partInfo.groundColorSourceId;

        //Generate points
        Point[] points = new Point[groundPoints.length];
        for (int i = 0; i < points.length; i++) {
            double pointX = groundPoints[i].x + SNAPSHOT_X_BORDER - beginX + this.x - game.levelX;
            // Screen y grows downward, so heights are flipped against a baseline of 550.
            points[i] = new Point((int)pointX, 550 - groundPoints[i].y);
        }
        //Draw by shape
        groundSprites[groundColorSourceId].drawShape(canvas, 0, 0, false, points, 0, 1);
        //Draw Lines
        float levelLineSpriteWidth = game.sceneResources.levelLineSprite.width;
        for (int i = 0; i < points.length - 1; i++) {
            // The x difference is reversed, so a flat left-to-right segment gets angle pi. The
            // sprite rotation 180 - degrees then comes out as 0.
            float angle = (float)Math.atan2(points[i + 1].y - points[i].y, points[i].x - points[i + 1].x);
            float length = Common.distance(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y);
            // Each line is extended by r at both ends so neighbouring segments overlap. For a
            // length of 100, r is about 14.3, the start moves 14.3 before the first point, and the
            // sprite spans about 128.6.
            float r = Math.max(5, length / 7);
            game.sceneResources.levelLineSprite.draw(canvas,
                    (int)(points[i].x + r * Math.cos(angle)),
                    (int)(points[i].y - r * Math.sin(angle)),
                    partInfo.groundLineSourceId,
                    new PointF((length + r * 2) / levelLineSpriteWidth, 1.5f),
                    180 - angle * 180 / (float)Math.PI,
                    null,
                    new PointF(0f, 0.5f),
                    1
            );
        }

        // The roof pass reuses the points array sized from groundPoints, so roofPoints must have
        // at least that many entries.
        if (partInfo.roofEnabled) {
            int roofColorSourceId = partInfo.roofColorSourceId;
            //Generate points
            for (int i = 0; i < points.length; i++) {
                double pointX = roofPoints[i].x + SNAPSHOT_X_BORDER - beginX + this.x - game.levelX;
                // Roof heights are flipped against a baseline of 400 instead of 550.
                points[i] = new Point((int) pointX, 400 - roofPoints[i].y);
            }
            //Draw by shape
            groundSprites[roofColorSourceId].drawShape(roofCanvas, 0, 0, false, points, 0, 1);
            //Draw Lines
            for (int i = 0; i < points.length - 1; i++) {
                float angle = (float)Math.atan2(points[i + 1].y - points[i].y, points[i].x - points[i + 1].x);
                float length = Common.distance(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y);
                float r = Math.max(5, length / 7);
                game.sceneResources.levelLineSprite.draw(roofCanvas,
                        (int)(points[i].x + r * Math.cos(angle)),
                        (int)(points[i].y - r * Math.sin(angle)),
                        partInfo.roofLineSourceId,
                        new PointF((length + r * 2) / levelLineSpriteWidth, 1.5f),
                        180 - angle * 180 / (float)Math.PI,
                        null,
                        new PointF(0f, 0.5f),
                        1
                );
            }
        }
    }

    public void destroy() {

    }

}
