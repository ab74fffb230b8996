/*
 * Animates the figure that peeks over the wall: a two-state timer alternates hiding and showing,
 * and each tick the figure's offset climbs by 2 toward a random minY while showing or drops by 3
 * back to TOP_Y while hiding. EyeAnimation supplies the eye offsets and the overlay frame. The
 * owner calls update each tick and redraw with the wall's anchor.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.wall;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.common.EyeAnimation;

public class BoyAnimation {
    protected int TOP_Y = 160;
    protected final int STATE_HIDE = 0;
    protected final int STATE_SHOW = 1;

    private EyeAnimation eyeAnimation;
    private LevelResources levelResources;
    private float boyY;
    private int state;
    private int idleTime;
    private int minY;

    public BoyAnimation(LevelResources levelResources) {
        this.levelResources = levelResources;
        this.eyeAnimation = new EyeAnimation(6,3);

        this.boyY = TOP_Y;
        this.state = STATE_HIDE;
        this.minY = (int)(Math.random() * 30);
        this.idleTime = (int)(Math.random() * 300) + 300;
    }

    public void update() {
        this.eyeAnimation.update();

        this.idleTime--;
        // When a hidden phase ends, the next showing phase gets 300 to 599 ticks; when a showing
        // phase ends, the hidden one gets 100 to 199. Each switch also picks a new minY from 0 to
        // 29.
        if (this.idleTime ==0) {
            if (this.state == STATE_HIDE) {
                this.idleTime = (int)(Math.random() * 300) + 300;
            } else {
                this.idleTime = (int)(Math.random() * 100) + 100;
            }

            this.minY = (int)(Math.random() * 30);
            this.state = 1 - this.state;
        }

        if (this.state == STATE_SHOW && this.boyY > this.minY) {
            this.boyY -= 2;
        } else if (this.state == STATE_HIDE && this.boyY < this.TOP_Y) {
            this.boyY += 3;
        }
    }

    public void redraw(Canvas canvas, int anchorX, int anchorY) {
        // Once boyY reaches TOP_Y the figure is fully down behind the wall and nothing is drawn;
        // dropping 3 per tick from minY 0 takes about 54 ticks.
        if (this.boyY >= TOP_Y) return;

        this.levelResources.boy.draw(canvas, anchorX - 80, (int)(anchorY + this.boyY - 120), 0);

        this.levelResources.eye.draw(canvas, (int)(anchorX - 80 + 59 + eyeAnimation.x), (int)(anchorY + this.boyY - 120 + 72 + Math.max(0, eyeAnimation.y)), 0,  new PointF(0.5f, 0.5f), 0, null, new PointF(0.5f, 0.5f), 0);
        this.levelResources.eye.draw(canvas, (int)(anchorX - 80 + 100 + eyeAnimation.x), (int)(anchorY + this.boyY - 120 + 74 + Math.max(0, eyeAnimation.y)), 0,  new PointF(0.5f, 0.5f),0, null, new PointF(0.5f, 0.5f), 0);

        this.levelResources.eyeOverlay.draw(canvas, anchorX - 80 + 48, (int)(anchorY + this.boyY - 120 + 62), eyeAnimation.currentFrame);
    }
}
