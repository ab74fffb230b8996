/*
 * One hero in the running group, driven frame by frame by update through the HeroList states. A
 * waiting hero joins when another hero comes near. A level-start hero waits through a delay, then
 * moves under speed, gravity, jumps and ground, wall and roof collisions. It trails the game's
 * base hero by a random offset and can ride the rocket powerup. It dies by scattering its face
 * items as elements, or completes once it passes the level end. redraw and the death scatter both
 * use the drawX/drawY snapshot from saveRedrawPositions, not the live position.
 */
package com.pelmefen.runcandyrun.scenes.game.hero;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.bonuses.BaseBonus;
import com.pelmefen.runcandyrun.scenes.game.common.SceneResources;
import com.pelmefen.runcandyrun.scenes.game.levels.GameLevel;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

public class BaseHero implements IHero {
    protected static final int ROCKET_STATE_OFF = 0;
    protected static final int ROCKET_STATE_JUMP = 1;
    protected static final int ROCKET_STATE_ON = 2;
    protected final static int JUMP_TIME = 15;
    protected final static int MIN_JUMP_SPEED = 15;
    protected final static int MAX_JUMP_SPEED = 20;
    protected final static int MIN_UPDATE_HERO_OFFSET_TIME = 60;
    protected static final int MAX_UPDATE_HERO_OFFSET_TIME = 150;
    protected final static int MIN_HERO_OFFSET = 25;
    protected final static int MAX_HERO_OFFSET = 150;
    protected final static int EYE_TIME = 120;
    protected final static int MOUTH_TIME = 30;
    protected Game game;

    protected double x;
    protected double y;
    protected int state;
    protected HeroInfo heroInfo;
    protected float xSpeed;
    protected float ySpeed;
    protected float offsetX;
    protected int startAnimationTime;
    protected int startAnimationKind;
    protected int startAnimationIndex;
    protected float rotation;
    protected float yOffset;
    protected float yScale;
    protected float scale;
    protected IHero targetHero;
    protected int targetOffsetX;
    protected int updateOffsetTime;


    protected double drawX;
    protected double drawY;

    protected int inGroundTime;
    protected GameLevel gameLevel;
    protected SceneResources sceneResources;
    protected AnimatedElement[] eyeAnimations;
    protected int[] eyeTime;
    protected int jumpSpeed;
    protected int jumpingTime;
    protected int mouthFrame;
    protected int mouthTime;
    protected boolean runMode;
    protected int rocketState;

    /**
     * gY is taken as the hero's bottom, so y is raised by the scaled radius to hold the centre.
     */
    public BaseHero(Game gGameScene, int gState, double gX, double gY, HeroInfo gHeroInfo) {
        game = gGameScene;
        state = gState;
        x = gX;
        y = gY - gHeroInfo.radius * gHeroInfo.scale;
        heroInfo = gHeroInfo;
        offsetX = 0f;
        xSpeed = 0f;
        ySpeed = 0f;
        yScale = 1f;
        scale = gHeroInfo.scale;
        rotation = 0f;
        inGroundTime = 0;
        updateOffsetTime = 0;

        gameLevel = gGameScene.gameLevel;
        sceneResources = gGameScene.sceneResources;

        // Only a hero created active starts running. Others keep runMode false until they land or
        // board the rocket.
        if (state == HeroList.STATE_ACTIVE)
            runMode = true;

        // items of kind 1 are eyes
        int eyesCount = 0;
        for (int i = heroInfo.itemsKind.length - 1; i >= 0; i--)
            if (heroInfo.itemsKind[i] == 1)
                eyesCount++;
        eyeAnimations = new AnimatedElement[eyesCount];
        eyeTime = new int[eyesCount];
        for (int i = 0; i < eyesCount; i++) {
            eyeAnimations[i] = new AnimatedElement();
            eyeAnimations[i].totalFrames = 3;

            // Blink interval is 120 to 179 updates. MIN_UPDATE_HERO_OFFSET_TIME only serves as the
            // random span here.
            eyeTime[i] = (int) (Math.random() * MIN_UPDATE_HERO_OFFSET_TIME) + EYE_TIME;
        }
        // Integer cast gives a jump speed of 15 to 19.
        jumpSpeed = (int) (Math.random() * (MAX_JUMP_SPEED - MIN_JUMP_SPEED)) + MIN_JUMP_SPEED;

        mouthFrame = heroInfo.defaultMouth;
        mouthTime = 0;
    }

    @Override
    public boolean allowSetAsBase() {
        return (state == HeroList.STATE_ACTIVE && runMode) || state == HeroList.STATE_ACTIVE_START;
    }

    @Override
    public void fixStartAnimation(int gStartAnimationIndex, int gStartAnimationKind) {
        // Only a hero already in STATE_ACTIVE gets a start animation. A scale of 0 hides it in
        // redraw until it grows back.
        if (state != HeroList.STATE_ACTIVE) return;
        startAnimationKind = gStartAnimationKind;
        startAnimationIndex = gStartAnimationIndex;
        if (startAnimationKind == LevelPatternInfo.ELEMENT_BOY_LEVEL_START) {
            scale = 0f;
            state = HeroList.STATE_ACTIVE_START;
            // Later indices wait longer, using integer division. Index 0 waits 50 updates, index 5
            // waits 50/5+50 = 60, and index 9 waits 90/1+50 = 140.
            startAnimationTime = startAnimationIndex * 10 / Math.max(1, 10 - startAnimationIndex) + 50;
            x = 220;
            y = -250;
        } else if (startAnimationKind > 0) {
            scale = 0f;
            state = HeroList.STATE_ACTIVE_START;
        }
    }

    @Override
    public void update() {
        // An eye advances only while its frame is nonzero. When its timer expires, a blink starts
        // by jumping to frame 1.
        for (int i = 0; i < eyeAnimations.length; i++) {
            if (eyeAnimations[i].currentFrame > 0)
                eyeAnimations[i].updateFramesRound();
            if (--eyeTime[i] == 0) {
                eyeTime[i] = (int) (Math.random() * MIN_UPDATE_HERO_OFFSET_TIME) + EYE_TIME;
                eyeAnimations[i].setFrameDir(1);
                eyeAnimations[i].setFrame(1);
            }
        }
        // A mouthTime of 0 means no pending reset. The short-circuit keeps it from going below
        // zero.
        if (mouthTime > 0 && --mouthTime == 0)
            mouthFrame = heroInfo.defaultMouth;

        if (state == HeroList.STATE_ACTIVE_START) {
            if (--startAnimationTime <= 0) {
                state = HeroList.STATE_ACTIVE;

                jumpingTime = JUMP_TIME / 2;
                mouthFrame = 2;
                mouthTime = MOUTH_TIME;

                // Only the first hero of a boy level start gets the explosion and sound when it
                // appears.
                if (startAnimationIndex == 0 && startAnimationKind == LevelPatternInfo.ELEMENT_BOY_LEVEL_START) {
                    game.explosionsList.add(3, (int) (x + offsetX), (int) y, 0.5f);
                    game.gameSounds.playRandomSound(game.gameSounds.soundsFart);
                }
            }
        } else if (state == HeroList.STATE_ACTIVE || state == HeroList.STATE_PRECOMPLETE) {
            // Grows back by 0.05 per update until it reaches at least the configured scale. For
            // example, from 0 to 1.0 takes 20 updates.
            if (scale < heroInfo.scale)
                scale += 0.05f;

            if (runMode)
                xSpeed = Math.min(game.getGameSpeed(), xSpeed + 2f);

            // Near completion, a jump is cancelled and upward speed is limited to 10.
            if (state == HeroList.STATE_PRECOMPLETE) {
                if (jumpingTime > 0)
                    jumpingTime = 0;
                if (ySpeed < -10f)
                    ySpeed = -10f;
            }
            // Holding a jump forces an upward speed every update until jumpingTime runs out.
            // jump(false) zeroes it early, so hold time sets the jump height.
            if (jumpingTime > 0) {
                if (game.rocketPowerup.isActive())
                    ySpeed = -20f;
                else
                    ySpeed = -jumpSpeed;
                jumpingTime--;
            }

            ySpeed += heroInfo.mass;

            x += xSpeed;
            y += ySpeed;

            if (rocketState != ROCKET_STATE_OFF) {
                // Screen y grows downward. The hero boards when it falls below the rocket's y,
                // then is pinned each update onto the rocket's sloped line, 30 px plus half a
                // radius above it.
                if (ySpeed > 0 && y > game.rocketPowerup.y || rocketState == ROCKET_STATE_ON) {

                    ySpeed = 0f;

                    y = game.rocketPowerup.y + (x - game.rocketPowerup.x) * (float) Math.sin(game.rocketPowerup.angle) - heroInfo.radius * scale * 0.5f - 30;
                    mouthFrame = 6;
                    mouthTime = MOUTH_TIME;
                    rocketState = ROCKET_STATE_ON;
                    runMode = true;
                } else if (ySpeed < 0) {
                    // While rising but still below the rocket, the jump keeps getting refreshed so
                    // the hero can reach it.
                    if (y > game.rocketPowerup.y)
                        jumpingTime = 5;
                }

                // When the rocket ends, the hero is thrown off with a 10-update jump.
                if (!game.rocketPowerup.isActive()) {
                    mouthFrame = 1;
                    jumpingTime = 10;
                    rocketState = ROCKET_STATE_OFF;
                }
            } else if (game.rocketPowerup.isActive()) {
                rocketState = ROCKET_STATE_JUMP;
                if (inGroundTime > 0) {
                    jumpingTime = JUMP_TIME;
                    mouthFrame = 5;
                    mouthTime = MOUTH_TIME;
                }
            }

            // Without a separate leader, the offset decays by 90% per update. Otherwise x eases 5%
            // toward the leader's visible x, and the offset eases toward the target offset.
            if (targetHero == null || targetHero == this) {
                offsetX *= 0.1f;
            } else {
                x += (targetHero.getX() - x) * 0.05f;
                offsetX += (targetOffsetX - offsetX) * 0.05f;
            }
            // On a new base hero, the offset is folded into x so the visible position does not
            // jump. A zero timer then picks a fresh offset in the same update.
            if (targetHero != game.baseHero) {
                targetHero = game.baseHero;
                x += offsetX;
                offsetX = 0f;
                updateOffsetTime = 0;
            }
            // The offset timer is frozen while the rocket is active.
            if (!game.rocketPowerup.isActive())
                updateOffsetTime--;
            if (updateOffsetTime <= 0) {
                // Interval of 60 to 269 updates. The target offset is 25 to 149 px behind the
                // leader.
                updateOffsetTime = (int) (Math.random() * (MAX_UPDATE_HERO_OFFSET_TIME + MIN_UPDATE_HERO_OFFSET_TIME)) + MIN_UPDATE_HERO_OFFSET_TIME;
                targetOffsetX = -MIN_HERO_OFFSET - (int) (Math.random() * (MAX_HERO_OFFSET - MIN_HERO_OFFSET));
            }

            boolean hitWall = false;
            if (ySpeed > 0) {
                // Falling into ground lifts the hero 2 px at a time until its bottom is clear, for
                // at most ySpeed+10 steps. For example, a ySpeed of 7 gives up to 17 steps, or 34
                // px.
                if (gameLevel.hitTestGround((int) (x + offsetX), (int) (y + heroInfo.radius * scale))) {
                    for (int s = (int) ySpeed + 10; s > 0; s--) {
                        if (!gameLevel.hitTestGround((int) (x + offsetX), (int) (y + heroInfo.radius * scale)))
                            break;
                        y -= 2;
                    }

                    // Set to 10 and decremented in the same update. inGround and jump therefore
                    // stay true for nine more updates after leaving the ground.
                    inGroundTime = 10;
                    ySpeed = 0f;
                    runMode = true;
                }
            }
            inGroundTime--;
            // Walls are probed half a radius ahead, at centre height, in the direction of motion.
            if (xSpeed > 0 && (gameLevel.hitTestGround((int) (x + offsetX + heroInfo.radius * scale / 2), (int) y)))
                hitWall = true;
            if (xSpeed < 0 && (gameLevel.hitTestGround((int) (x + offsetX - heroInfo.radius * scale / 2), (int) y)))
                hitWall = true;
            // A hit undoes the move and bounces back at half speed. It also stops running so that
            // acceleration does not push back into the wall until the next landing.
            if (hitWall) {
                x -= xSpeed;
                xSpeed = xSpeed * -0.5f;

                runMode = false;
            }
            if (ySpeed < 0) {
                boolean hitRoof = false;
                // The roof is probed straight up and diagonally forward-up at 0.7 radius. A hit
                // reverses vertical speed and cancels the jump.
                if (gameLevel.hitTestRoof((int) (x + offsetX), (int) (y - heroInfo.radius * scale)))
                    hitRoof = true;
                else if (gameLevel.hitTestRoof((int) (x + offsetX + heroInfo.radius * scale * 0.7f), (int) (y - heroInfo.radius * scale * 0.7f)))
                    hitRoof = true;
                if (hitRoof) {
                    ySpeed = -ySpeed;
                    jumpingTime = 0;
                }
            }

            // The hero dies once its bottom passes below y 0, except when near completion. hit
            // still ignores this while riding the rocket or in god mode.
            if (y + heroInfo.radius * scale > 0 && state != HeroList.STATE_PRECOMPLETE)
                hit(true);

            // A levelLength of -1 means the level has no end. Otherwise the hero completes once
            // its left edge passes the end.
            if (game.gameLevel.levelLength != -1 && x + offsetX - getRadius() > game.gameLevel.levelLength) {
                state = HeroList.STATE_COMPLETE;
            }
        } else if (state != HeroList.STATE_COMPLETE) {
            // a waiting hero joins when another hero comes close enough
            int joinDistance = getRadius() + (game.rocketPowerup.isActive() ? 100 : 0);
            if (game.heroList.getNearestHeroDistance((int) (x + offsetX), (int) y) < joinDistance) {
                state = HeroList.STATE_ACTIVE;
                // Joins 5 below game speed, then catches up at 2 per update.
                xSpeed = game.getGameSpeed() - 5f;
                jumpingTime = JUMP_TIME / 2;
                mouthFrame = 5;
                mouthTime = MOUTH_TIME;
                game.gameSounds.playRandomSound(game.gameSounds.soundsHero);
                // Records a hero not yet unlocked in settings so the game can unlock it.
                if (!game.settingsManager.isHeroUnlocked(heroInfo.id))
                    game.heroUnlocked = heroInfo.id;
            }
        }
    }

    @Override
    public boolean allowRemove() {
        return state == HeroList.STATE_REMOVE;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getSettingsId() {
        return heroInfo.id;
    }

    @Override
    public void setState(int gState) {
        if (state != gState) {
            state = gState;
            // Entering near-completion shows mouth frame 0 for MOUTH_TIME updates.
            if (state == HeroList.STATE_PRECOMPLETE) {
                mouthFrame = 0;
                mouthTime = MOUTH_TIME;
            }
        }
    }

    @Override
    public double getX() {
        return x + offsetX;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public int getRadius() {
        return (int) (heroInfo.radius * scale);
    }

    @Override
    public void hit(boolean mustDie) {
        // Any rocket state, including the jump toward it, or active god mode ignores every hit.
        if (rocketState != ROCKET_STATE_OFF || game.getPowerupTime(BaseBonus.POWERUP_GOD_MODE) > 0)
            return;

        // A non-fatal hit restores full game speed and gives a half-length jump.
        if (!mustDie) {
            xSpeed = game.getGameSpeed();
            jumpingTime = JUMP_TIME / 2;
            mouthFrame = 5;
            mouthTime = MOUTH_TIME;
        } else {
            // Same squash offset as redraw, so the scattered items start exactly where they were
            // drawn.
            int _yOffset = (int) (yOffset + (1f - yScale) * scale * heroInfo.radius);

            state = HeroList.STATE_REMOVE;
            for (int i = heroInfo.itemsKind.length - 1; i >= 0; i--) {
                float angle = (float) Math.atan2(heroInfo.itemsY[i], heroInfo.itemsX[i]);
                float itemRadius = Common.distance(0, 0, heroInfo.itemsX[i], heroInfo.itemsY[i]) * scale;
                // Each face item is turned into a level element at its rotated, scaled drawn
                // position. Mouth items, kind 0, pass 4 as the last argument and all others pass
                // 0.
                game.elementsList.add(
                        0,
                        (int) (drawX + itemRadius * Math.cos(angle + rotation * Math.PI / 180.0)),
                        (int) (drawY + itemRadius * Math.sin(angle + rotation * Math.PI / 180.0) * yScale) + _yOffset,
                        scale * heroInfo.itemsScale[i],
                        rotation + heroInfo.itemsRotation[i],
                        heroInfo.itemsSourceId[i],
                        heroInfo.itemsKind[i] == 0 ? 4 : 0
                );
            }

            game.respawnHeroId = heroInfo.id;

            game.explosionsList.add(0, (int) (x + offsetX), (int) y, 0.5f);
            game.gameSounds.playRandomSound(game.gameSounds.soundsDie);
        }
    }

    @Override
    public boolean jump(boolean isDown) {
        // Releasing the button cuts the jump short. Pressing starts one only when not already
        // jumping, within the ground grace window, and not rising. True is returned only when a
        // jump starts.
        if (state == HeroList.STATE_ACTIVE || state == HeroList.STATE_PRECOMPLETE) {
            if (!isDown)
                jumpingTime = 0;
            else if (jumpingTime == 0 && inGroundTime > 0 && ySpeed >= 0) {
                jumpingTime = JUMP_TIME;
                mouthFrame = Math.random() < 0.5 ? 2 : 3;
                mouthTime = MOUTH_TIME;

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean inGround() {
        return inGroundTime > 0;
    }

    @Override
    public void saveRedrawPositions() {
        drawX = x + offsetX;
        drawY = y;
    }

    @Override
    public void redraw(Canvas canvas) {
        if (scale == 0)
            return;
        if (state == HeroList.STATE_COMPLETE)
            return;

        // Pushes the body down by the squashed height so its bottom stays put. For example, a
        // yScale of 0.8 with scale 1 and radius 40 gives 8 px.
        int _yOffset = (int) (yOffset + (1f - yScale) * scale * heroInfo.radius);

        Sprite sprite = sceneResources.heroResources.heroSprites[heroInfo.sourceId];
        sprite.draw(canvas, (int) (drawX - game.levelX), (int) (drawY - game.levelY) + _yOffset, heroInfo.sourceFrame, new PointF(scale, scale), rotation, new PointF(1f, yScale), new PointF(0.5f, 0.5f), 0f);

        // item kind 0 is the mouth, kind 1 an eye
        int eyePos = 0;
        // Eyes are counted in the same reverse order as in the constructor, so the n-th eye found
        // uses eyeAnimations[n]. Items other than mouth and eye use frame 0.
        for (int i = heroInfo.itemsKind.length - 1; i >= 0; i--) {
            int itemFrame = 0;
            if (heroInfo.itemsKind[i] == 0) {
                itemFrame = mouthFrame;
            } else if (heroInfo.itemsKind[i] == 1) {
                itemFrame = eyeAnimations[eyePos].currentFrame;
                eyePos++;
            }

            // Item offsets are converted to polar form and rotated by the body rotation, given in
            // degrees. This keeps items attached as the body turns.
            float angle = (float) Math.atan2(heroInfo.itemsY[i], heroInfo.itemsX[i]);
            float itemRadius = Common.distance(0, 0, heroInfo.itemsX[i], heroInfo.itemsY[i]) * scale;
            sceneResources.heroResources.heroItemsSprites[heroInfo.itemsSourceId[i]].draw(
                    canvas,
                    (int) (drawX - game.levelX + itemRadius * Math.cos(angle + rotation * Math.PI / 180.0)),
                    (int) (drawY - game.levelY + itemRadius * Math.sin(angle + rotation * Math.PI / 180.0) * yScale) + _yOffset,
                    itemFrame,
                    new PointF(this.scale * heroInfo.itemsScale[i], this.scale * heroInfo.itemsScale[i]),
                    rotation + heroInfo.itemsRotation[i],
                    null,
                    new PointF(0.5f, 0.5f),
                    0f
            );
        }
    }
}
