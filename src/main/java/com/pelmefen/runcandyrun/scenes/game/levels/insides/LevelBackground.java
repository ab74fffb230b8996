/*
 * Paints the inside level's backdrop as one background sprite covering the whole game area,
 * scrolled at a fifth of the level offset for parallax. update does nothing, so the picture
 * changes only as levelX and levelY move.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.insides;

import android.graphics.Canvas;
import android.graphics.Point;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;

public class LevelBackground implements ILevelBackground {
    private Game game;
    private LevelResources levelResources;

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;
    }

    @Override
    public void update() {
    }

    @Override
    public void redraw(Canvas canvas) {
        levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(
                (int) (-game.levelX * 0.2f),
                (int) (-game.levelY * 0.2f)));
    }
}
