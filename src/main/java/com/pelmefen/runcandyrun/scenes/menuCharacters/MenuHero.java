/*
 * Draws one hero in a horizontally scrolling row that wraps around, placing it from the scene's
 * groundX and heroListWidth. Locked heroes are drawn in a dark tint with their price and a coin
 * icon above them; the unlocked hero whose id equals scene.selectedCharacter gets a bobbing arrow.
 * Each update marks the hero active when its drawn x is within 100 px of the screen centre. redraw
 * is what sets drawX, so update always tests the position from the previous redraw.
 */
package com.pelmefen.runcandyrun.scenes.menuCharacters;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.common.AnimatedHero;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;

public class MenuHero extends AnimatedHero {
    protected SceneResources sceneResources;
    protected MenuCharacters scene;

    protected int x, y;

    protected boolean active;
    protected boolean unlocked;

    public MenuHero(MenuCharacters scene, int x, int y, HeroInfo heroInfo) {
        super(scene.sceneResources.heroResources, scene.gameSounds, scene.sceneResources.fartExplosion, heroInfo);

        this.x = x;
        this.y = y;
        this.scene = scene;
        sceneResources = scene.sceneResources;
        jumpEnabled = true;
        scaleAnimationEnabled = true;
        unlocked = false;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        // Idle animation needs the hero to be both unlocked and centred; setting it here too means
        // a hero unlocked while centred starts idling without waiting for active to change.
        idleAnimationEnabled = unlocked && active;
    }

    public int getPrice() {
        return heroInfo.price;
    }

    protected void setActive(boolean active) {
        // The guard makes idleTime reset only when active changes, not on every frame that update
        // calls this.
        if (this.active != active) {
            this.active = active;
            idleAnimationEnabled = unlocked && active;
            idleTime = IDLE_TIME_RANGE.lower;
        }
    }

    @Override
    public void update() {
        super.update();
        // For example, if GAME_WIDTH were 1280 the centre is 640, so a drawX of 560 (distance 80)
        // is active and 520 (distance 120) is not.
        setActive(Math.abs(GameManager.GAME_WIDTH / 2 - drawX) < 100);
    }

    public boolean touch(int cx, int cy, boolean isClick) {
        // The hit box is 200 by 200, starting 80 px left of the drawn x and 160 px above y, so it
        // reaches 40 px below y.
        boolean isClicked = Common.checkPointCollision(cx, cy, getDrawX() - 80,
                y - 160, 200, 200);
        if (isClicked && isClick)
            playTouchAction();
        return isClicked;
    }

    public void playTouchAction() {
        // A negative yOffset draws the hero above its resting y, so taps are ignored until yOffset
        // is back at zero or more.
        if (yOffset >= 0.0f)
            startIdleAction();
    }

    public int getDrawX() {
        int offset = (int) scene.groundX;
        // Adding 100 before wrapping and taking it off afterwards puts the wrap seam at x = -100,
        // the same margin redraw uses to skip heroes off screen.
        return Common.mod(x - offset + 100, scene.heroListWidth) - 100;
    }

    @Override
    public void redraw(Canvas canvas) {
        drawX = getDrawX();
        if (drawX < -100 || drawX > GameManager.GAME_WIDTH + 100)
            return;
        drawY = y + (int) (yOffset - yScale * scale * heroInfo.radius) - 5;
        // The tint is stored on the sprite from heroResources, so it is set again on every draw
        // for both the locked and the unlocked case.
        if (unlocked)
            heroResources.heroSprites[heroInfo.sourceId].setPaint(null);
        else
            heroResources.heroSprites[heroInfo.sourceId].setTintColor(0xff111111);
        allowShowItems = unlocked;
        super.redraw(canvas);
        if (!unlocked) {
            int price = getPrice();
            // This is half the combined width of the price text at scale 0.4 and the coin icon,
            // used to centre the pair on drawX.
            int strWidth = (int) (scene.resourcesManager.goldFont.getTextWidth(String.valueOf(price)) * 0.4f + sceneResources.bonuses.width) / 2;
            int offset = (int) (heroInfo.radius * 2 * scale) + 80;
            sceneResources.bonuses.draw(canvas, drawX - strWidth + 20, y - offset + 20, 0, new PointF(0.7f,
                    0.7f), 0, null, new PointF(0.5f,
                    0.5f), 0);
            scene.resourcesManager.goldFont.singleLineOut(canvas, drawX - strWidth + 45, y - offset + 7, String.valueOf(price), 0, 0.4f);
        } else if (scene.selectedCharacter == heroInfo.id) {
            // The arrow sits 200 px above the hero and moves up and down by 10 px, following
            // cos(scaleTime * 0.2).
            sceneResources.menuArrow.draw(canvas, drawX - sceneResources.menuArrow.width / 2, drawY + (int) yOffset - 200 - (int) (Math.cos(scaleTime * 0.2f) * 10), 0);
        }
    }
}
