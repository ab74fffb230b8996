/*
 * Makes a worm that rises out of the ground once its x is less than GAME_WIDTH ahead of
 * game.gameX, scatters ground pieces as it comes up, and hits a hero that touches its head. bodyY
 * is the body's offset from the fully raised position: it starts at height (fully buried), falls
 * toward 0 while active, and climbs back toward height once inactive. Each update first moves
 * bodyY, then rotates the hit-zone offset by the worm's angle to test heroes. Subclasses set
 * radius, height and the hit-zone offsets, and draw the body at the same rotated bodyY offset.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.hero.HeroList;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

public class ElementWormBase extends BaseElement {

    protected int maxGroundParts;
    protected float bodyY;
    protected float bodySpeed;
    protected AnimatedElement animation;
    protected float angle;
    protected int hitZoneXOffset;
    protected int hitZoneYOffset;

    public ElementWormBase(Game game, double x, double y, float scale, float rotation) {
        super(game, x, y);
        this.scale = scale;
        this.rotation = rotation;
        // Converts the rotation from degrees to radians for Math.cos, Math.sin and
        // Common.rotatePoint.
        angle = (float) (rotation * Math.PI / 180.0);

        animation = new AnimatedElement();
        animation.totalFrames = 3;

        height = 240;
        // The worm starts fully buried; a subclass that changes height must reset bodyY as well.
        bodyY = height;
        bodySpeed = 10;
        // Caps the ground pieces at one per update while rising: height 240 at speed 10 takes 24
        // updates, so only the first 15 spawn a piece.
        maxGroundParts = 15;
    }

    @Override
    public void update() {
        super.update();
        animation.updateFramesRound();

        if (x - game.gameX < GameManager.GAME_WIDTH) {
            if (state == STATE_ACTIVE && bodyY > 0) {
                bodyY -= bodySpeed;
                if (maxGroundParts > 0) {
                    maxGroundParts--;
                    // The offset is in [-100, 100] and is laid along the worm's rotated base line,
                    // 50 above the anchor.
                    int groundPartOffset = (int) (100 - Math.random() * 200);
                    game.elementsList.add(ElementsList.KIND_GROUND_PEACE, x + groundPartOffset * Math.cos(angle), y - 50 + groundPartOffset * Math.sin(angle), (float) (0.80f + Math.random() * 0.20f), (float) (Math.random() * 360), 3, 0);
                }
                // Clamps in case height is not a multiple of bodySpeed.
                if (bodyY < 0)
                    bodyY = 0;
            }
            else if (state == STATE_INACTIVE) {
                // After it has hit, the worm sinks back by bodySpeed per update until bodyY
                // reaches height.
                if (bodyY < height)
                    bodyY += bodySpeed;
            }
        }

        // The hit zone rides on the body, so it uses the scaled bodyY plus the subclass offsets,
        // rotated with the worm.
        PointF hitZonePoint = Common.rotatePoint(hitZoneXOffset * scale, scale * (bodyY + hitZoneYOffset), angle);
        if (state == STATE_ACTIVE) {
            HeroList heroList = game.heroList;
            IHero nearestHero = heroList.getNearestHero(x + hitZonePoint.x, y + hitZonePoint.y);
            // Only the first hero in range gets hit(true); the worm then turns inactive, so it
            // strikes this way only once.
            if (nearestHero != null && heroList.getHeroDistance(nearestHero, x + hitZonePoint.x, y + hitZonePoint.y) < scale * radius) {
                nearestHero.hit(true);
                state = STATE_INACTIVE;
            }
        }
        else {
            // While inactive, every hero inside the radius gets hit(false) on each update.
            for (IHero hero : game.heroList.getList()) {
                if (hero == null)
                    continue;
                if (game.heroList.getHeroDistance(hero, x + hitZonePoint.x, y + hitZonePoint.y) < scale * radius) {
                    hero.hit(false);
                }
            }
        }
    }
}
