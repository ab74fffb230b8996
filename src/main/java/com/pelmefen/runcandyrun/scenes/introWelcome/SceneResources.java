/*
 * Loads the welcome scene's background, cloud, intro frame, border and control sprites once for
 * IntroWelcome to draw.
 */
package com.pelmefen.runcandyrun.scenes.introWelcome;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.Sprite;

public class SceneResources {
    public Sprite clouds, blue;
    public Sprite introFrames, border;
    public Sprite controlsMain;


    public SceneResources(ResourcesManager resourcesManager) {
        // Backgrounds
        blue = new Sprite(resourcesManager.getImage(R.drawable.bg_blue_0), 1, 1);
        // Three frames, drawn by IntroWelcome with indices 0 to 2 as separate clouds.
        clouds = new Sprite(resourcesManager.getImage(R.drawable.bg_clouds_0), 1, 3);
        // Intro
        introFrames = new Sprite(resourcesManager.getImage(R.drawable.intro_frames_0), 1, 3);
        border = new Sprite(resourcesManager.getImage(R.drawable.intro_border), 1, 1);

        // Main Controls
        controlsMain = new Sprite(resourcesManager.getImage(R.drawable.controls_main), 6, 1);
    }
}
