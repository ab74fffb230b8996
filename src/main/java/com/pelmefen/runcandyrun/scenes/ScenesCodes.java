/*
 * Integer scene codes passed to IScene.close and on to the ScenesManager. Each value from 0 to 10
 * is used once.
 */
package com.pelmefen.runcandyrun.scenes;

public class ScenesCodes
{
    //SCENES
    public static final int SCENE_INTRO_LOGO = 0;
    public static final int SCENE_INTRO_MAIN = 1;
    public static final int SCENE_INTRO_WELCOME = 2;
    public static final int SCENE_INTRO_GAME_OVER = 3;
    public static final int SCENE_INTRO_HERO_UNLOCKED = 4;
    public static final int SCENE_INTRO_ABOUT = 5;
    public static final int SCENE_INTRO_TUTOR = 6;
    public static final int SCENE_MENU_CHARACTERS = 7;
    public static final int SCENE_MENU_POWERUPS = 8;
    public static final int SCENE_MENU_SETTINGS = 9;
    public static final int SCENE_GAME = 10;


}
