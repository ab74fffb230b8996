/*
 * A ten-coin bonus built as a coin kind with sprite 2 and radius 30. Taking it adds 10 coins, or
 * 20 under the multiplier, and update adds a pulse on top of the inherited coin frame animation.
 */
package com.pelmefen.runcandyrun.scenes.game.bonuses;

import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class BonusCoin10 extends BaseBonus {

    protected float extraScaleTime = 0;

    public BonusCoin10(Game scene, PhysicsObject start) {
        super(scene, BaseBonus.KIND_COIN, start);

        sourceId = 2;
        sourceFrame = 0;
        radius = 30;
    }

    @Override
    public void take() {
        game.explosionsList.add(1, (int)x, (int)y, 0.7f);
        game.coinsCollected += game.getPowerupTime(BaseBonus.POWERUP_MULTIPLIER)>0?20:10;
        game.gameSounds.playSound(game.gameSounds.soundBonusCoin);
    }

    @Override
    public void update() {
        super.update();

        extraScaleTime+=0.2f;
        // extraScale swings between 0.8 and 1.2, one cycle about every 31 updates (2π / 0.2).
        extraScale = (float)(1+0.2f*Math.cos(extraScaleTime));

    }
}
