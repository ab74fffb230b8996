/*
 * Makes an AnimatedHero jump on cue for the tutorial. The built-in scale, idle and jump behaviour
 * is turned off. startJump sets an upward speed, a mouth frame and a sound. Each update then adds
 * gravity and keeps yOffset at or above ground level (0). redraw copies x and y into the draw
 * position before the base class draws.
 */
package com.pelmefen.runcandyrun.scenes.introTutor;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.scenes.common.AnimatedHero;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;

public class TutorHero extends AnimatedHero {
    /**
     * Set by IntroTutor before each redraw and copied into drawX/drawY there.
     */
    protected int x, y;
    protected SceneResources sceneResources;
    protected IntroTutor scene;

    protected boolean longJump;

    public TutorHero(IntroTutor scene, int x, int y, HeroInfo heroInfo) {
        super(scene.sceneResources.heroResources, scene.gameSounds, scene.sceneResources.fartExplosion, heroInfo);

        this.scene = scene;
        this.x = x;
        this.y = y;

        sceneResources = scene.sceneResources;

        // Animations settings
        scale = heroInfo.scale*1.1f;
        scaleAnimationEnabled = false;
        idleAnimationEnabled = false;
        // The base jump is disabled because jumps come only from startJump and this class's own
        // gravity in update.
        jumpEnabled = false;
    }

    public void startJump(boolean longJump) {
        this.longJump = longJump;

        // Jump speed
        jumpSpeed = -(longJump ? 12 : 10);
        // Mouth
        mouthFrame = 2;
        mouthTime = 30;
        // Play sound
        gameSounds.playRandomSound(gameSounds.soundsJump);
    }

    @Override
    public void update() {
        super.update();
        // Gravity force
        jumpSpeed += longJump ? 0.35f : 0.8f;
        yOffset += jumpSpeed;
        // Clamping at 0 makes the hero land on its base position instead of falling below it.
        if(yOffset>0){
            yOffset = 0;
        }
    }

    @Override
    public void redraw(Canvas canvas) {
        drawX = x;
        drawY = y;
        super.redraw(canvas);
    }
}
