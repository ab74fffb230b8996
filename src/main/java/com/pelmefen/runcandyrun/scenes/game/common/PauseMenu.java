/*
 * Pause overlay with home, restart and continue buttons built on SIngameMenu. The constructor lays
 * out the buttons and sets their titles, icons and colors. releaseTouch acts on the button the
 * base class marked as clicked, and redraw adds the title above the base menu.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.Point;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class PauseMenu extends SIngameMenu{

    public PauseMenu(Game scene){
        super(scene, 3);

        // Buttons are spaced width+10 apart, starting one step left of centre, so the middle
        // button lands on GAME_WIDTH/2.
        int firstButtonX = (GameManager.GAME_WIDTH / 2) - sceneResources.menuButtons.width - 10;
        for(int i = 0; i<buttonsCount; i++){
            buttonsPositions[i] = new Point(firstButtonX+(sceneResources.menuButtons.width+10)*i, 320);
        }

        buttonsTitle[0] = resourcesManager.getText(R.string.pause_home);
        buttonsTitle[1] = resourcesManager.getText(R.string.pause_restart);
        buttonsTitle[2] = resourcesManager.getText(R.string.pause_continue);
        buttonsIcons[0] = 0;
        buttonsIcons[1] = 2;
        buttonsIcons[2] = 1;
        buttonsColors[0] = 0;
        buttonsColors[1] = 2;
        buttonsColors[2] = 1;
    }

    //click menu buttons
    public void releaseTouch(){
        // clickedButton is -1 when the release hit no button, so no sound or action follows.
        if(clickedButton != -1) game.gameSounds.playSound(game.gameSounds.soundClick);

        switch(clickedButton){
            case 0:
                // Each choice closes the menu first; home and restart then close the game scene
                // with the code of the next scene.
                close();
                game.close(ScenesCodes.SCENE_INTRO_MAIN);
                break;
            case 1:
                close();
                game.close(ScenesCodes.SCENE_GAME);
                break;
            case 2:
                close();
                break;
        }
    }


    //additional redraw method
    @Override
    public void redraw(Canvas canvas){
        super.redraw(canvas);

        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.pause_title), 1, 1.0f);
    }
}
