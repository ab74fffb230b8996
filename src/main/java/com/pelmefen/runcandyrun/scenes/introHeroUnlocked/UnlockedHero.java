/*
 * Adapts AnimatedHero for the unlocked screen: the hero is drawn 1.5 times its normal size, with
 * scale, idle and jump animations switched on. Its position lives in x and y, which the scene
 * rewrites each frame, and redraw copies them into drawX/drawY before the base class draws.
 */
package com.pelmefen.runcandyrun.scenes.introHeroUnlocked;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.scenes.common.AnimatedHero;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;

public class UnlockedHero extends AnimatedHero {

    protected IntroHeroUnlocked scene;
    protected SceneResources sceneResources;
    protected int x;
    protected int y;

    public UnlockedHero(IntroHeroUnlocked scene, int x, int y, HeroInfo heroInfo) {
        // Reads scene.sceneResources, so the scene must assign that field before creating this
        // hero.
        super(scene.sceneResources.heroResources, scene.gameSounds, scene.sceneResources.fartExplosion, heroInfo);
        this.scene = scene;
        this.x = x;
        this.y = y;
        sceneResources = scene.sceneResources;

        // A hero whose info scale is 1.0 is drawn at 1.5.
        scale = heroInfo.scale * 1.5f;

        scaleAnimationEnabled = true;
        idleAnimationEnabled = true;
        jumpEnabled = true;
    }

    @Override
    public void redraw(Canvas c) {
        drawX = x;
        drawY = y;
        super.redraw(c);
    }

}
