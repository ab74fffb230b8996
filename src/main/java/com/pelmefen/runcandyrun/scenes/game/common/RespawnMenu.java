/*
 * Countdown shown after the hero loses: respawn after a video ad or by paying 50 coins, otherwise
 * the game ends. activate resets the 300-update timer, colors each button by whether its option is
 * available and starts the lose music. update ticks the timer, playing sounds and closing the
 * scene at zero, while releaseTouch handles the skip control and the two buttons.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class RespawnMenu extends SIngameMenu{

    private final int RESPAWN_TIME = 300;
    private int respawnTime;

    public RespawnMenu(Game scene){
        super(scene, 2);

        // Only the third control slot shows a button, the next button that skips the countdown.
        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.NONE, MainControls.BUTTON_NEXT});

        // Centres the pair: the first button sits half a step left of GAME_WIDTH/2 and the second
        // half a step right.
        int firstButtonX = (GameManager.GAME_WIDTH - sceneResources.menuButtons.width - 10) / 2;
        for(int i = 0; i<buttonsCount; i++){
            buttonsPositions[i] = new Point(firstButtonX+(sceneResources.menuButtons.width+10)*i, 320);
        }

        buttonsTitle[0] = resourcesManager.getText(R.string.respawn_free);
        buttonsTitle[1] = resourcesManager.getText(R.string.pause_restart);
        buttonsIcons[0] = 8;
        buttonsIcons[1] = 8;
    }
    
    /**
     * True when either way to respawn is possible: at least 50 coins or a loaded video.
     */
    public boolean isRespawnAvailable(){
        return game.coinsCollected>=50 || game.videoAdManager.isVideoLoaded(true);
    }

    @Override
    public void activate() {
       super.activate();

       // Color 4 marks an option that cannot be used right now.
       buttonsColors[0] = game.videoAdManager.isVideoLoaded(true)?1:4;
       buttonsColors[1] = game.coinsCollected>=50?3:4;

       respawnTime = RESPAWN_TIME;

       game.gameSounds.playMusic(R.raw.music_lose);
    }

    //click menu buttons
    public void releaseTouch(){
        if(mainControls.isButtonClicked(MainControls.BUTTON_NEXT)){
            game.gameSounds.playSound(game.gameSounds.soundClick);
            // Setting 1 rather than 0 lets the next update decrement it to 0 and take the normal
            // end-of-countdown path.
            respawnTime = 1;
        }else {
            if (clickedButton != -1) game.gameSounds.playSound(game.gameSounds.soundClick);

            switch (clickedButton) {
                case 0:
                    // This only starts the video; the countdown in update is paused while the
                    // video is open.
                    game.videoAdManager.showVideo(true);
                    break;
                case 1:
                    // With fewer than 50 coins the press only plays the click sound.
                    if (game.coinsCollected >= 50) {
                        game.coinsCollected -= 50;
                        game.respawnHero();
                        close();
                    }
                    break;
            }
        }
    }

    public void update(){
        super.update();

        // Starting from 300, tick sounds play at 270, 240 and on down to 30, and an alarm plays at
        // 15. At 0 the scene closes to the hero-unlocked screen when heroUnlocked is not -1,
        // otherwise to game over.
        if(active && !game.videoAdManager.isVideoOpened(true)){
            respawnTime--;

            if(respawnTime == 15){
                game.gameSounds.playSound(game.gameSounds.soundAlarmClock);
            }else if(respawnTime == 0){
                if(game.heroUnlocked != -1){
                    game.close(ScenesCodes.SCENE_INTRO_HERO_UNLOCKED);
                }else {
                    game.close(ScenesCodes.SCENE_INTRO_GAME_OVER);
                }
            }else if(respawnTime % 30 == 0){
                game.gameSounds.playSound(game.gameSounds.soundTick);
            }
        }
    }

    //draw button icon
    protected void drawButtonIcon(Canvas canvas, int index){
        sceneResources.respawnIcon.draw(canvas, buttonsPositions[index].x, buttonsPositions[index].y, 0, new PointF(buttonsScale[index], buttonsScale[index]), 0, null, new PointF(0.5f, 0.5f), 0);
    }

    //draw button title
    protected void drawButtonText(Canvas canvas, int index){
        //draw text
        if(index == 1){
            String coins = String.valueOf(50);
            // The price is centred on a point 10 left of the button centre: the goldFont width at
            // the 0.5 print scale, halved. For text 40 wide that is 10, so textX = x - 20, with
            // the coin icon drawn there and the digits 25 to its right.
            int textX = buttonsPositions[index].x-10-(int)(game.resourcesManager.goldFont.getTextWidth(coins)*0.5f)/2;
            int textY = buttonsPositions[index].y+sceneResources.menuButtons.height/2+5;

            //draw coin icon
            game.sceneResources.bonusesSprites[0].draw(canvas, textX, textY+13, 0, new PointF(0.7f, 0.7f), 0, null, new PointF(0.5f, 0.5f), 0);

            //draw respawn price
            game.resourcesManager.goldFont.singleLineOut(canvas, textX+25, textY, coins, 0, 0.5f);
        }else{
            super.drawButtonText(canvas, index);
        }
    }


    //additional redraw method
    @Override
    public void redraw(Canvas canvas){
        super.redraw(canvas);

        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.respawn_title), 1, 1.0f);
        // respawnTime/30 is integer division, so 300 shows 10 and 299 through 270 show 9.
        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 110, String.valueOf(Math.round(respawnTime/30)), 1, 1.2f);
    }
}
