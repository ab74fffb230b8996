/*
 * Represents a collectible on the level: a plain coin or one of the magnet, rocket and multiplier
 * powerups, chosen by the kind passed in. The constructor picks the sprite frame from the kind.
 * update animates the bonus each frame, take applies its effect to the shared Game state, and
 * redraw paints it at world position minus the camera offset levelX/levelY. Coins follow the
 * multiplier powerup: while it runs they show frame 1 and take adds 2 coins instead of 1.
 */
package com.pelmefen.runcandyrun.scenes.game.bonuses;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class BaseBonus extends PhysicsObject implements IBonus{

    protected int sourceId, sourceFrame;
    protected int rotation;
    protected float scale, extraScale;
    protected int radius;

    protected boolean showRotator;
    protected Game game;

    /**
     * Bonus kinds (KIND_*) are what the constructor takes, while powerup types (POWERUP_*) are
     * what Game's powerup calls expect. Each powerup kind maps to its type by subtracting one,
     * e.g. KIND_ROCKET 2 becomes POWERUP_ROCKET 1.
     */
    public int kind;
    public static final int KIND_COIN = 0;
    public static final int KIND_MAGNET = 1;
    public static final int KIND_ROCKET = 2;
    public static final int KIND_MULTIPLIER = 3;
    public static final int KIND_COIN_10 = 4;

    //powerups types
    public static final int POWERUP_MAGNET = 0;
    public static final int POWERUP_ROCKET = 1;
    public static final int POWERUP_MULTIPLIER = 2;
    public static final int POWERUP_GOD_MODE = 3;

    public BaseBonus(Game scene, int bonusKind, PhysicsObject start) {
        super(start.x, start.y, 0.0f);
        game = scene;
        kind = bonusKind;

        rotation = 0;
        scale = 1;
        extraScale = 1;
        radius = 20;
        sourceId = 0;

        if(kind == KIND_COIN){
            angle = (int)(Math.random()*360.0d);
            showRotator = false;
            // A coin created while the multiplier runs starts on frame 1, so update has no frame
            // swap to animate for it.
            sourceFrame = game.getPowerupTime(BaseBonus.POWERUP_MULTIPLIER)>0?1:0;
        }else{
            angle = 0;
            showRotator = true;
            // Powerups use the frames after the two coin frames: magnet 2, rocket 3, multiplier 4.
            sourceFrame = kind+1;
        }
    }

    //main methods
    @Override
    public void take() {
        game.explosionsList.add(1, (int)x, (int)y, 0.5f);
        if(kind == KIND_COIN) {
            game.gameSounds.playRandomSound(game.gameSounds.soundsCoin);
            game.coinsCollected += game.getPowerupTime(BaseBonus.POWERUP_MULTIPLIER)>0?2:1;
        }else if(kind == KIND_MAGNET || kind == KIND_MULTIPLIER || kind == KIND_ROCKET){
            // kind-1 turns the bonus kind into the matching powerup type.
            game.takePowerup(kind-1);
        }
    }

    @Override
    public void update() {
        //bobble coin
        if(kind == KIND_COIN || kind == KIND_COIN_10){
            if(game.getPowerupTime(BaseBonus.POWERUP_MULTIPLIER)>0){
                // The frame is swapped only at zero scale. The coin shrinks by 0.1 per update for
                // about ten updates, switches to frame 1, then grows back to 1.0; the branch below
                // runs the same swap in reverse when the multiplier ends.
                if(sourceFrame == 0){
                    scale -= 0.1f;
                    if(scale <= 0.0f){
                        sourceFrame = 1;
                    }
                }else if(scale < 1.0f){
                    scale += 0.1f;
                }
            }else{
                if(sourceFrame == 1){
                    scale -= 0.1f;
                    if(scale <= 0.0f){
                        sourceFrame = 0;
                    }
                }else if(scale < 1.0f){
                    scale += 0.1f;
                }
            }
        }else{//rotate powerup
            // Only the rotator behind a powerup turns, 10 per update; the powerup sprite itself
            // keeps its fixed angle.
            rotation+=10;
        }
    }

    //getters and setters
    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setX(double _x) {
        x = _x;
    }

    @Override
    public void setY(double _y) {
        y = _y;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    //get bonus type
    @Override
    public int getKind(){
        return kind;
    }

    @Override
    public void redraw(Canvas canvas) {
        if(showRotator){
            // The rotator is drawn first from sprite 1, so it sits behind the bonus sprite; both
            // use a centred anchor.
            game.sceneResources.bonusesSprites[1].draw(canvas, (int)(x-game.levelX), (int)(y-game.levelY), 0, null, rotation, null, new PointF(0.5f, 0.5f), 0);
        }

        game.sceneResources.bonusesSprites[sourceId].draw(canvas, (int)(x-game.levelX), (int)(y-game.levelY), sourceFrame, new PointF(scale*extraScale, scale*extraScale), angle, null, new PointF(0.5f, 0.5f), 0);
    }
}
