/*
 * Draws the fence level's layered parallax scene back to front: sky, three cloud frames, the
 * peeking figure, a tiled wall and tiled grass. Each layer moves at its own fraction of levelX, so
 * nearer layers slide faster. update only advances BoyAnimation, while redraw reads Game's levelX
 * and levelY and the shared LevelResources sprites.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.wall;

import android.graphics.Canvas;
import android.graphics.Point;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;

public class LevelBackground implements ILevelBackground {
    private Game game;
    private LevelResources levelResources;
    private BoyAnimation boyAnimation;

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;

        this.boyAnimation = new BoyAnimation(this.levelResources);
    }

    @Override
    public void update() {
        this.boyAnimation.update();
    }

    @Override
    public void redraw(Canvas canvas) {
        // Херотень для улицы прочной

        // Статические облака
        int cloudWidth = GameManager.GAME_WIDTH + 300;
        this.levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(
                (int) (-this.game.levelX * 0.2f),
                (int) (-this.game.levelY * 0.2f)));

        // Облака, по цветам.
        int cloudDelta = cloudWidth / 3;
        // The three cloud frames sit a third of cloudWidth apart and wrap over a band 300 wider
        // than the screen; subtracting the sprite width lets each cloud slide fully off the left
        // edge before it reappears.
        this.levelResources.clouds.draw(canvas, Common.mod((int) (-this.game.levelX * 0.3f) + cloudDelta * 1, cloudWidth) - this.levelResources.clouds.width, (int) (-this.game.levelY * 0.2f) - 50, 0);
        this.levelResources.clouds.draw(canvas, Common.mod((int) (-this.game.levelX * 0.3f) + cloudDelta * 2, cloudWidth) - this.levelResources.clouds.width, (int) (-this.game.levelY * 0.2f) - 0, 1);
        this.levelResources.clouds.draw(canvas, Common.mod((int) (-this.game.levelX * 0.3f) + cloudDelta * 3, cloudWidth) - this.levelResources.clouds.width, (int) (-this.game.levelY * 0.2f) - 75, 2);

        // Нарисуем стенку, вверху забора
        int wallY = GameManager.GAME_HEIGHT - this.levelResources.wall.height - (int) (this.game.levelY * 0.4f) - 320;

        // Фрукт, который глаза пялит
        this.boyAnimation.redraw(canvas, Common.mod((int) (-this.game.levelX * 0.3f), GameManager.GAME_WIDTH + 200) - 100, wallY);

        // Сам забор спереди
        int deltaWall = this.levelResources.wall.width;
        // Tiling starts one tile left of the wrapped offset so the first tile covers the left
        // edge, then adds tiles until the screen width is passed; with a 256-wide tile and an
        // offset of 100, tiles land at -156, 100, 356 and on.
        int wall_x = Common.mod((int) (-this.game.levelX * 0.3f), deltaWall) - deltaWall;
        while (wall_x < GameManager.GAME_WIDTH) {
            this.levelResources.wall.draw(canvas, wall_x, wallY, 0);
            wall_x += deltaWall;
        }

        // Нарисуем траву, выше у нее пол и она закрывает ноги парню
        int deltaGround = this.levelResources.ground.width;
        // Grass uses the same tiling at 0.5 of levelX, faster than the wall at 0.3, and is drawn
        // after it so it lies in front.
        int ground_x = Common.mod((int) (-this.game.levelX * 0.5f), deltaGround) - deltaGround;
        while (ground_x < GameManager.GAME_WIDTH) {
            this.levelResources.ground.draw(canvas, ground_x, GameManager.GAME_HEIGHT - this.levelResources.ground.height - (int) (this.game.levelY * 0.5f) - 150, 0);
            ground_x += deltaGround;
        }
    }
}
